package com.talroza.apero.languageopen.language.listener

import com.talroza.apero.languageopen.language.model.LanguageComponent

/**
 * Told by LFOAdapter when a row is tapped.
 */
interface LFOSelectLanguage {
    fun onSelectLanguage(language: LanguageComponent)
}
