// Stand-in for com.google.firebase.Firebase (Firebase is not served here): the receiver of the
// Kotlin accessors such as Firebase.remoteConfig.
package com.google.firebase

object Firebase
