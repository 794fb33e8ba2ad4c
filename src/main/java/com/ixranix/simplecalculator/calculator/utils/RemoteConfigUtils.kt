/*
 * Holds ad-related feature flags with local starting values and refreshes them from Firebase
 * Remote Config. applyRemoteValue applies fetch settings and XML defaults, then starts an
 * asynchronous fetch-and-activate; only on success does its callback overwrite each field from the
 * key of the same name. Code that reads the fields before that callback runs sees the starting
 * values.
 */
package com.ixranix.simplecalculator.calculator.utils

import com.ixranix.simplecalculator.calculator.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class RemoteConfigUtils {
    companion object {
        @Volatile
        private var instance: RemoteConfigUtils? = null
    }
    /**
     * Creates the shared object on first call and returns that same object afterwards; being a
     * member, it needs an existing object to be called on.
     */
    fun getInstance(): RemoteConfigUtils? {
        if (instance == null) {
            instance = RemoteConfigUtils()
        }
        return instance
    }
    /**
     * Starting value is a JSON text with start 3 and step 3; the remote value replaces it as a raw
     * string, unparsed here.
     */
    var times_show_ads_func = "{\"start\":3, \"step\": 3}"
    var ads_banner = true
    var ads_open_app = true
    var appopen_resume = true
    var inter_function = true
    var inter_tutorial = true
    var native_home = true
    var native_language = true
    var reward_function = true
    fun applyRemoteValue() {
        val configSettings = remoteConfigSettings {
            // Fetches are allowed at most every 10 seconds and abandoned after 2 seconds.
            minimumFetchIntervalInSeconds = 10L
            fetchTimeoutInSeconds = 2L
        }
        Firebase.remoteConfig.setConfigSettingsAsync(configSettings)
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Local defaults are kept unless the fetch and activation succeed
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // After activation, a key absent remotely falls back to the XML defaults, then to
                // false for booleans.
                ads_banner = Firebase.remoteConfig.getBoolean("ads_banner")
                ads_open_app = Firebase.remoteConfig.getBoolean("ads_open_app")
                appopen_resume = Firebase.remoteConfig.getBoolean("appopen_resume")
                inter_function = Firebase.remoteConfig.getBoolean("inter_function")
                inter_tutorial = Firebase.remoteConfig.getBoolean("inter_tutorial")
                native_home = Firebase.remoteConfig.getBoolean("native_home")
                native_language = Firebase.remoteConfig.getBoolean("native_language")
                reward_function = Firebase.remoteConfig.getBoolean("reward_function")
                times_show_ads_func = Firebase.remoteConfig.getString("times_show_ads_func")
            }
        }
    }
}
