// Stand-in for com.ads.control.event.FirebaseAnalyticsUtil (the com.ads.control SDK is not served
// here): passes tracking events to the Analytics stand-in, which logs them locally.
package com.ads.control.event;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsUtil {
    private FirebaseAnalyticsUtil() {
    }

    public static void logEventTracking(Context context, String eventName, Bundle params) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params);
    }
}
