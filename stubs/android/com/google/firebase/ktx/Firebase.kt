// Stand-in for com.google.firebase.ktx.Firebase (Firebase KTX is not served here): the receiver of
// the KTX accessors such as Firebase.remoteConfig and Firebase.analytics.
package com.google.firebase.ktx

object Firebase
