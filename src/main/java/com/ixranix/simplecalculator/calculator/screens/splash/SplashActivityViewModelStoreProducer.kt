/*
 * Supplies the activity's ViewModelStore, so the ViewModel lasts as long as that store, including
 * across configuration changes.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun SplashActivity.viewModelStoreProducer(activity: ComponentActivity) =
        object : () -> ViewModelStore {
            override fun invoke(): ViewModelStore {
        return activity.viewModelStore
            }
        }
