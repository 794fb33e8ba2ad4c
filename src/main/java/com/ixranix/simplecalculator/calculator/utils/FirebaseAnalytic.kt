/*
 * Gates analytics events behind one process-wide switch. getInstance lazily creates a single
 * FirebaseAnalytic, setIsDisabledAnalytic sets its flag, and logEvent checks that flag before
 * passing the event to Firebase Analytics.
 */
package com.ixranix.simplecalculator.calculator.utils

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's single entry for analytics events. While disabled, events are dropped.
 */
class FirebaseAnalytic private constructor() {

    /**
     * Starts false, so events are logged until setIsDisabledAnalytic(true) is called.
     */
    private var isDisabledAnalytic = false

    fun setIsDisabledAnalytic(isDisabled: Boolean) {
        isDisabledAnalytic = isDisabled
    }

    fun logEvent(eventName: String, bundle: Bundle?) {
        if (isDisabledAnalytic) return
        Firebase.analytics.logEvent(eventName, bundle)
    }

    companion object {
        @Volatile
        private var instance: FirebaseAnalytic? = null

        @JvmStatic
        fun getInstance(): FirebaseAnalytic =
            instance ?: synchronized(this) {
                // Second check inside the lock: a thread that waited while another thread created
                // the instance reuses it instead of making a second one.
                instance ?: FirebaseAnalytic().also { instance = it }
            }
    }
}
