/*
 * Kotlin property delegate that stores a Parcelable in a BaseLFOLocalizationFragment's arguments
 * Bundle under a fixed key and reads it back.
 */
package com.talroza.apero.languageopen.language.utils

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import com.talroza.apero.languageopen.language.BaseLFOLocalizationFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ArgumentsParcelableDelegate<CLAZZ : Parcelable>(
    private  val key: String,
    private val clazz: Class<CLAZZ>
)
    : ReadWriteProperty<BaseLFOLocalizationFragment, CLAZZ>{
    override fun setValue(thisRef: BaseLFOLocalizationFragment, property: KProperty<*>, value: CLAZZ) {
        // The Bundle is created first because the null-safe put below would otherwise drop the
        // first assignment.
        if (thisRef.arguments == null){
            thisRef.arguments = Bundle()
        }
        thisRef.arguments?.putParcelable(key,value)
    }

    /**
     * Needs a value stored under key beforehand, since a missing entry is null and the cast to
     * non-null CLAZZ throws.
     */
    override fun getValue(thisRef: BaseLFOLocalizationFragment, property: KProperty<*>): CLAZZ {
        // The class-typed getParcelable is only available from API 33
        return (if (Build.VERSION.SDK_INT >= 33) thisRef.arguments?.getParcelable(key,clazz)
        else thisRef.arguments?.getParcelable<Parcelable>(key))
                as CLAZZ
    }
}
