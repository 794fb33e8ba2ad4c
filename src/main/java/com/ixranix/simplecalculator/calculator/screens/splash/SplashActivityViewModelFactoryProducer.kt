/*
 * Supplies the activity's default ViewModel factory, which under Hilt's @AndroidEntryPoint can
 * build @HiltViewModel classes such as SplashViewModel.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun SplashActivity.viewModelFactoryProducer(activity: ComponentActivity) =
        object : () -> ViewModelProvider.Factory {
            override fun invoke(): ViewModelProvider.Factory {
                return activity.defaultViewModelProviderFactory
            }
        }
