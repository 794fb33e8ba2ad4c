package com.talroza.apero.languageopen.language.extention

import com.talroza.apero.languageopen.language.model.LanguageComponent
import java.util.Locale

/**
 * True when this item stands for the language [code]: a language by its code, a group by its
 * default code.
 */
fun LanguageComponent.isLanguageDefault(code: String): Boolean = when (this) {
    is LanguageComponent.Language -> this.code == code
    is LanguageComponent.LanguageComposite -> codeLangDefault == code
}

/**
 * Prepares the list the screens show, in place: the item of the device language is marked as
 * the system one and moved to [positionLanguageDevice] (when that is a position of the list), and
 * with [focusDefaultLanguage] only the item of [languageCodeDefault] is chosen.
 */
fun getHandleListLanguage(
    listLanguage: MutableList<LanguageComponent>,
    focusDefaultLanguage: Boolean,
    languageCodeDefault: String,
    positionLanguageDevice: Int
): List<LanguageComponent> {
    val deviceLanguage = listLanguage.firstOrNull { it.isLanguageDefault(Locale.getDefault().language) }
    if (deviceLanguage != null) {
        deviceLanguage.isSystem = true
        if (positionLanguageDevice in listLanguage.indices) {
            listLanguage.remove(deviceLanguage)
            listLanguage.add(positionLanguageDevice, deviceLanguage)
        }
    }
    if (focusDefaultLanguage) {
        listLanguage.forEach { it.isChoose = it.isLanguageDefault(languageCodeDefault) }
    }
    return listLanguage
}
