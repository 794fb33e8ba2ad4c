/*
 * Reads two options from the fragment arguments when the view is set up.
 */
package com.talroza.apero.languageopen.language.fragment.common

import com.talroza.apero.languageopen.language.BaseLFOCommonFragment

class LFOAccessFragment : BaseLFOCommonFragment() {

    private var openFromMain = false
    private var positionSelect = 1

    override fun initView() {
        openFromMain = arguments?.getBoolean("open_from_main") ?: false
        // The value 1 applies only when arguments are null; a Bundle missing this key gives 0.
        positionSelect = arguments?.getInt("select_position") ?: 1
    }
}
