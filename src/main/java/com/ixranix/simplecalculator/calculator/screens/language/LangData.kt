/*
 * Keeps the app-wide language catalogue and the current language selection in one singleton
 * object. Each catalogue entry pairs a numeric id, a display name, a flag drawable and a language
 * code, and some entries also set displayComma and displayDecimal. The two MutableStateFlow fields
 * let screens that collect them see a new selection as soon as it is assigned. LanguageActivity
 * reads the catalogue and writes both flows.
 */
package com.ixranix.simplecalculator.calculator.screens.language

import com.ixranix.simplecalculator.calculator.R

import kotlinx.coroutines.flow.MutableStateFlow

object LangData {
    /**
     * This order is the default display order, but LanguageActivity works on a copy it may
     * reorder, so rows map to positions in that copy, not to this list. Ids are neither sorted nor
     * contiguous (16, 0, 7, 4, ...), so an id is never a list index. Three entries share the ic_in
     * flag.
     */
    var langList: MutableList<LanguageModel> = mutableListOf(
        LanguageModel(
            16,
            "Tiếng Việt",
            R.drawable.vi,
            "vi"
        ),
        LanguageModel(
            0,
            "English",
            R.drawable.en,
            "en",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            7,
            "Português",
            R.drawable.pt,
            "pt"
        ),
        LanguageModel(
            4,
            "Español",
            R.drawable.es,
            "es",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            5,
            "Français",
            R.drawable.fr,
            "fr"
        ),
        LanguageModel(
            6,
            "Русский",
            R.drawable.ru,
            "ru",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            9,
            "Deutsch",
            R.drawable.de,
            "de"
        ),
        LanguageModel(
            10,
            "日本語",
            R.drawable.ja,
            "ja",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            8,
            "বাংলা",
            R.drawable.bn,
            "bn",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            11,
            "मराठी",
            R.drawable.ic_in,
            "mr"
        ),
        LanguageModel(
            12,
            "తెలుగు",
            R.drawable.ic_in,
            "te"
        ),
        LanguageModel(
            13,
            "Türkçe",
            R.drawable.tr,
            "tr",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            17,
            "Italiano",
            R.drawable.it,
            "it",
            displayComma = ",",
            displayDecimal = "."
        ),
        LanguageModel(
            14,
            "தமிழ்",
            R.drawable.ic_in,
            "ta"
        ),
        LanguageModel(
            18,
            "ไทย",
            R.drawable.th,
            "th",
            displayComma = ",",
            displayDecimal = "."
        ),
    )

    /**
     * Starts false and is set to true when a language is applied in LanguageActivity; nothing here
     * sets it back to false.
     */
    var isUpdatedLang: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Starts as a separately built English model with the same fields as the English catalogue
     * entry, and is replaced by the chosen entry on apply; it is not loaded from saved preferences
     * here.
     */
    var currentLanguage =  MutableStateFlow( LanguageModel(
        0,
        "English",
        R.drawable.en,
        "en",
        displayComma = ",",
        displayDecimal = "."
    ))

}
