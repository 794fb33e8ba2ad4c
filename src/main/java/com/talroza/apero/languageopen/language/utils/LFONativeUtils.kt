package com.talroza.apero.languageopen.language.utils

import android.os.Parcel
import com.talroza.apero.languageopen.language.AperoLFO

/**
 * The native-ad utils of the common screens (LFONativeCommonUtils): the API of
 * LFONativeLocalizationUtils, its LFO1 id from AperoLFO.lfoConfig. The common screens hold it as
 * an object and never put it in a Parcel.
 */
abstract class LFONativeUtils : LFONativeLocalizationUtils() {
    override val idNativeLFO1: String
        get() = AperoLFO.lfoConfig.idNativeLFO1

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0
}
