package com.ixranix.simplecalculator.calculator.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Registered for connectivity changes while a screen is resumed; publishes the current state to
 * NetworkState.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        NetworkState.isHasInternet.value = context.isInternetAvailable()
    }
}
