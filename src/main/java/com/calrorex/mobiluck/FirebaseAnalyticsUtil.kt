/*
 * Sends one named analytics event, with optional parameters, to Firebase.
 */
package com.calrorex.mobiluck

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object FirebaseAnalyticsUtil {
    /**
     * Lets Java code call it on the class without going through INSTANCE.
     */
    @JvmStatic
    fun logEventTracking(context: Context, eventName: String, bundle: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle)
    }
}
