package com.talroza.apero.languageopen.language

import com.talroza.apero.languageopen.language.extention.getHandleListLanguage
import com.talroza.apero.languageopen.language.listener.LFOListener
import com.talroza.apero.languageopen.language.model.LanguageComponent

/**
 * The entry of the language screens. The host calls setup before it shows LFOFragment (the start
 * of R.navigation.nav_lfo); the screens read the config from here and report to the listener.
 */
object AperoLFO {
    lateinit var lfoConfig: LFOConfig
        private set

    /** The config's languages as the common screens list them (see getHandleListLanguage). */
    var listLanguageValid: List<LanguageComponent> = listOf()
        private set

    private lateinit var listener: LFOListener

    fun setup(config: LFOConfig, listener: LFOListener) {
        lfoConfig = config
        this.listener = listener
        // toMutableList passes a new list, so config.listLanguage keeps its order.
        listLanguageValid = getHandleListLanguage(
            config.listLanguage.toMutableList(),
            config.focusDefaultLanguage,
            config.languageCodeDefault,
            config.positionLanguageDevice
        )
    }

    fun invokeListenerAdCallback(): LFOListener = listener
}
