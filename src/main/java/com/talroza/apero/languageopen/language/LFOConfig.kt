package com.talroza.apero.languageopen.language

import com.talroza.apero.languageopen.language.model.LanguageComponent

/**
 * What the host gives AperoLFO.setup: the languages to offer and how the screens and their native
 * ads behave. The defaults of the ad fields match those of LFONativeLocalizationUtils.
 */
data class LFOConfig(
    val listLanguage: List<LanguageComponent>,
    /** The code of the app's current language (a group matches by its codeLangDefault). */
    val languageCodeDefault: String,
    /** Starts with the item of languageCodeDefault chosen. */
    val focusDefaultLanguage: Boolean = false,
    /** Where the item of the device language is moved to; outside the list, it stays put. */
    val positionLanguageDevice: Int = 0,
    /** The most rows a list shows. */
    val itemLimit: Int = Int.MAX_VALUE,
    /** A tap on the first screen opens the second (select) screen. */
    val showLFO2: Boolean = false,
    val layoutNativeAd: Int,
    val layoutNativeAdMeta: Int = layoutNativeAd,
    val isShowNativeLFO1: Boolean = true,
    val idNativeLFO1: String = "",
    val idNativePriorityLFO1: String = "",
    val requestNativePriorityLFO1: Boolean = false,
    val idNativeLFO2: String = "",
    val idNativePriorityLFO2: String = "",
    val requestNativePriorityLFO2: Boolean = false,
    val isShowMeta: Boolean = false,
    val isShowMetaAllPlatform: Boolean = false,
    val lfo1NativeAdClickEventName: String = "",
    val lfo2NativeAdClickEventName: String = "",
)
