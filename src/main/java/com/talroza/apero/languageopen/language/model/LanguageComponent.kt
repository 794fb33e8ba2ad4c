/*
 * Models a selectable language entry as a sealed, parcelable hierarchy: either a single Language
 * identified by its code, or a LanguageComposite that groups entries under a label with a default
 * code and a LocalizationConfig. Both subclasses override all five base properties.
 */
package com.talroza.apero.languageopen.language.model

import android.os.Parcel
import android.os.Parcelable
import com.talroza.apero.languageopen.language.LocalizationConfig
import kotlinx.parcelize.Parcelize

/**
 * Subclasses pass only the two names up; because they override every property, reads resolve to
 * subclass values and the base defaults never apply.
 */
sealed class LanguageComponent(
    open var isChoose: Boolean = false,
    open var isSystem: Boolean = false,
    open var internationalName: String,
    open var nationalName: String,
    open var idIcon : Int? = null
): Parcelable {
    @Parcelize
    data class Language(
        var code: String,
        override var internationalName: String,
        override var nationalName: String,
        override var idIcon: Int? = null,
        override var isChoose: Boolean = false,
        override var isSystem: Boolean = false,
    ): LanguageComponent(
        internationalName = internationalName,
        nationalName = nationalName
    ), Parcelable

    /**
     * New composites start enabled through isEnable but unchosen and non-system.
     */
    @Parcelize
    data class LanguageComposite(
        override var idIcon : Int? =null,
        override var internationalName: String,
        override var nationalName: String,
        override var isChoose: Boolean = false,
        override var isSystem: Boolean = false,
        var groupLabel: String,
        var codeLangDefault: String,
        var isEnable: Boolean = true,
        var config: LocalizationConfig,
    ): LanguageComponent(
        internationalName = internationalName,
        nationalName = nationalName
    ), Parcelable


}
