package com.talroza.apero.languageopen.language.listener

import com.talroza.apero.languageopen.language.model.LanguageComponent

/**
 * The host's side of the language screens, given to AperoLFO.setup: the final pick, or back
 * pressed on the first screen. The screens finish the activity right after either call.
 */
interface LFOListener {
    fun onChangeLanguage(language: LanguageComponent)

    fun onBackPressLanguage()
}
