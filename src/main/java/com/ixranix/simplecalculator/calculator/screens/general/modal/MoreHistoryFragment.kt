package com.ixranix.simplecalculator.calculator.screens.general.modal

import dagger.hilt.android.AndroidEntryPoint

/**
 * The fragment that the component's MoreHistoryFragment injector names; it has no members to
 * inject.
 */
@AndroidEntryPoint
class MoreHistoryFragment : Hilt_MoreHistoryFragment()
