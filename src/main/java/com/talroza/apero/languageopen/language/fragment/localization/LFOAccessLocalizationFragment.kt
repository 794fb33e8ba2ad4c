/*
 * Copies the launch arguments into two fields in initView. With no arguments Bundle,
 * positionSelect is 1, but a Bundle without the key gives 0, Bundle.getInt's default.
 */
package com.talroza.apero.languageopen.language.fragment.localization

import com.talroza.apero.languageopen.language.BaseLFOLocalizationFragment

class LFOAccessLocalizationFragment : BaseLFOLocalizationFragment() {
    private var openFromMain: Boolean = false
    private var positionSelect: Int = 1
    override fun initView() {
        openFromMain = arguments?.getBoolean("open_from_main") ?: false
        positionSelect = arguments?.getInt("select_position") ?:  1
    }
}
