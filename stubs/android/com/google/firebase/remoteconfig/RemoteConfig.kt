// Stand-in for the Kotlin accessor com.google.firebase.remoteconfig.remoteConfig (Firebase is not
// served here).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
