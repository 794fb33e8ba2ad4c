/*
 * Holds the settings for the language selection screen and carries them between Android components
 * as a Parcelable. The valid language list is built lazily from the raw list and the defaults in
 * AperoLFO.lfoConfig. writeToParcel and createFromParcel must use the same field order: utils,
 * flag, count, items, toolbar layout.
 */
package com.talroza.apero.languageopen.language

import android.os.Parcel
import android.os.Parcelable
import com.talroza.apero.languageopen.language.extention.getHandleListLanguage
import com.talroza.apero.languageopen.language.model.LanguageComponent
import com.talroza.apero.languageopen.language.utils.LFONativeLocalizationUtils

data class LocalizationConfig(
    val lfoNativeUtils: LFONativeLocalizationUtils,
    val showLFO2: Boolean = false,
    val listLanguage: List<LanguageComponent>,
    val layoutToolbar: Int
) : Parcelable {

    /**
     * Built on first access using the global config at that moment, not when the object is
     * created, and never written to the parcel.
     */
    val listLanguageValid: List<LanguageComponent> by lazy {
        getHandleListLanguage(
            listLanguage.toMutableList(),
            AperoLFO.lfoConfig.focusDefaultLanguage,
            AperoLFO.lfoConfig.languageCodeDefault,
            AperoLFO.lfoConfig.positionLanguageDevice
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(lfoNativeUtils, flags)
        parcel.writeInt(if (showLFO2) 1 else 0)
        // The count goes before the items so the reader knows how many to read back.
        parcel.writeInt(listLanguage.size)
        listLanguage.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(layoutToolbar)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocalizationConfig> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LocalizationConfig {
            return LocalizationConfig(
                parcel.readParcelable(LocalizationConfig::class.java.classLoader)!!,
                parcel.readInt() != 0,
                ArrayList<LanguageComponent?>().apply {
                    // The stored count drives the loop, so a count of 3 gives three reads.
                    repeat(parcel.readInt()) {
                        add(parcel.readParcelable(LocalizationConfig::class.java.classLoader))
                    }
                } as List<LanguageComponent>,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LocalizationConfig?> {
            return arrayOfNulls(size)
        }
    }

}
