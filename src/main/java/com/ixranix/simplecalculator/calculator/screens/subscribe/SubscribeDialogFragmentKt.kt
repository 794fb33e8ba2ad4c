/*
 * Holds the shared purchase callback that the subscribe dialog sets and clears.
 */
@file:JvmName("SubscribeDialogFragmentKt")

package com.ixranix.simplecalculator.calculator.screens.subscribe

var onPurchaseEventListener: OnSubcribeListener? = null
