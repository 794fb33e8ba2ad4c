/*
 * Reacts to real-time Remote Config updates during splash. When any key has changed, it activates
 * the fetched values and has the activity save them locally. If appopen_resume is among the
 * changed keys, it also turns the ad library's app-resume ads on or off to match the new boolean.
 * Updates with no changed keys are ignored.
 */
package com.ixranix.simplecalculator.calculator.screens.splash

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.calrorex.mobiluck.MobiluckAd

class SplashRemoteConfigListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val activity: SplashActivity
) : ConfigUpdateListener {

        override fun onUpdate(configUpdate: ConfigUpdate) {
            if (configUpdate.updatedKeys.isNotEmpty()) {
                remoteConfig.activate().addOnCompleteListener {
                    activity.saveRemoteConfigToLocal()
                    if(configUpdate.updatedKeys.contains("appopen_resume")){
                        // This is read inside the activate completion listener, after activation
                        // has finished.
                        val isOpenResume = Firebase.remoteConfig.getBoolean("appopen_resume")
                        if (isOpenResume) {
                            MobiluckAd.getInstance().enableAppResume()
                        } else {
                            MobiluckAd.getInstance().disableAppResume()
                        }
                    }
                }
            }
        }

        override fun onError(error: FirebaseRemoteConfigException) {
        }
    }
