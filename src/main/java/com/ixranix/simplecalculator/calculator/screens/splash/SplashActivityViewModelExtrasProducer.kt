/*
 * Supplies ViewModel creation extras lazily: the given producer's result, or the activity's
 * defaultViewModelCreationExtras when the producer is null, as SplashActivity passes it.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

fun SplashActivity.viewModelExtrasProducer(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity) =
        object : () -> CreationExtras {
            override fun invoke(): CreationExtras {
                return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
            }

        }
