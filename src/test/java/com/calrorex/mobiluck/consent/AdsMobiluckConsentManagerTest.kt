/*
 * Checks that the consent result is read from IABTCF_PurposeConsents in the default shared
 * preferences and depends only on the string's first character.
 */
package com.calrorex.mobiluck.consent

import android.app.Application
import android.preference.PreferenceManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsMobiluckConsentManagerTest {

    @Test
    fun consentResultFollowsFirstPurposeStoredByTheConsentForm() {
        val context = RuntimeEnvironment.getApplication()
        // The consent form writes the IAB TCF string into the app's default preferences.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // With no string stored yet, the result is true.
        assertTrue(AdsMobiluckConsentManager.getConsentResult(context))

        preferences.edit().putString("IABTCF_PurposeConsents", "1011").commit()
        // "1011": the first purpose is granted, so the result is true even though purpose 2 is 0.
        assertTrue(AdsMobiluckConsentManager.getConsentResult(context))

        preferences.edit().putString("IABTCF_PurposeConsents", "0111").commit()
        // "0111": the first purpose is refused, so the result is false even though every later
        // purpose is 1.
        assertFalse(AdsMobiluckConsentManager.getConsentResult(context))
    }
}
