/*
 * Runs the UMP consent flow for one Activity: it requests a consent info update, shows a consent
 * form when one is needed, then reports the outcome to a UMPResultListener. Both request variants
 * and the form helpers end in notifyResultOnce. That method uses the shared resultDelivered flag
 * so the listener call and MobiluckAd initialization happen at most once per manager instance.
 * Consent is then read from the IAB TCF strings stored in the default SharedPreferences, and each
 * step logs a Firebase analytics event. showPrivacyOption stands apart: it calls the listener on
 * every dismissal and never touches the flag.
 */
package com.calrorex.mobiluck.consent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.calrorex.mobiluck.AppUtil;
import com.calrorex.mobiluck.FirebaseAnalyticsUtil;
import com.calrorex.mobiluck.MobiluckAd;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdsMobiluckConsentManager {

    private static final String TAG = "AdsConsentManager";
    private final Activity activity;
    /**
     * Fetched again by each request method and read back inside that method's update callback.
     */
    private ConsentInformation consentInformation;
    /**
     * Only notifyResultOnce sets this, and nothing resets it, so a second request on the same
     * instance delivers nothing more.
     */
    private final AtomicBoolean resultDelivered;

    public AdsMobiluckConsentManager(Activity activity) {
        this.activity = activity;
        this.resultDelivered = new AtomicBoolean(false);
    }

    /**
     * True only when the first purpose character is '1'. An empty string gives status -1, so it
     * counts as not granted.
     */
    static boolean isConsentGranted(Activity activity) {
        return getConsentResultStatus(activity) == 1;
    }

    /**
     * Handle form dismissal / completion events.
     */
    private void onConsentFormDismissed(FormError formError, UMPResultListener onSuccess) {
        // An error is logged, but the method goes on, so the result event is still logged and the
        // listener still gets a result.
        if (formError != null) {
            logFormError(formError);
            Bundle bundle = buildErrorBundle(formError);
            FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_failed", bundle);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("consent", isConsentGranted(activity));
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_result", bundle);
        notifyResultOnce(resultDelivered, activity, onSuccess);
    }

    /**
     * Handle consent information update or consent form load failure.
     */
    private void onRequestFailed(FormError formError, UMPResultListener onSuccess) {
        logFormError(formError);
        Bundle bundle = buildErrorBundle(formError);
        FirebaseAnalyticsUtil.logEventTracking(activity, "ump_request_failed", bundle);
        notifyResultOnce(resultDelivered, activity, onSuccess);
    }

    /**
     * Log FormError with its error code and message.
     */
    private void logFormError(FormError formError) {
        Log.w(TAG, String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    private Bundle buildErrorBundle(FormError formError) {
        Bundle bundle = new Bundle();
        bundle.putInt("error_code", formError.getErrorCode());
        bundle.putString("error_msg", formError.getMessage());
        return bundle;
    }

    /**
     * Helper to guarantee exactly-once delivery of consent result, then init ads.
     */
    private void notifyResultOnce(AtomicBoolean delivered, Activity activity, UMPResultListener onSuccess) {
        // getAndSet checks and sets in one atomic step. If several callbacks reach this point,
        // only the first delivers and later calls do nothing.
        if (!delivered.getAndSet(true)) {
            onSuccess.onCheckUMPSuccess(getConsentResult(activity));

            // Ad initialization runs only after the listener has been told the result.
            Application application = (Application) activity.getApplicationContext();
            MobiluckAd.Companion.getInstance().init(application, false);
        }
    }

    /**
     * Looks at the first character of IABTCF_PurposeConsents. For example, "1011" gives true and
     * "0111" gives false. An absent or empty value falls back to "", which gives true.
     */
    public static boolean getConsentResult(Context context) {
        String IABTCF_PurposeConsents = "IABTCF_PurposeConsents";
        // The package name plus "_preferences" names the default SharedPreferences file, where the
        // TCF keys are kept.
        String sharePrefName = context.getPackageName() + "_preferences";

        SharedPreferences preferences = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        String consentResult = preferences.getString(IABTCF_PurposeConsents, "");

        Log.d(TAG, "consentResult: " + consentResult);
        return !consentResult.isEmpty() ? String.valueOf(consentResult.charAt(0)).equals("1") : true;
    }

    /**
     * Returns the first purpose character as a number, so "1011" gives 1 and "0011" gives 0, or -1
     * when the string is empty. Before that it logs how many '1's the purpose and vendor strings
     * contain.
     */
    public static int getConsentResultStatus(Context context) {
        String IABTCF_PurposeConsents = "IABTCF_PurposeConsents";
        String IABTCF_VendorConsents = "IABTCF_VendorConsents";
        String sharePrefName = context.getPackageName() + "_preferences";

        SharedPreferences preferences = context.getSharedPreferences(sharePrefName, Context.MODE_PRIVATE);
        String consentResultPurpose = preferences.getString(IABTCF_PurposeConsents, "");
        String consentResultVendor = preferences.getString(IABTCF_VendorConsents, "");

        Bundle bundle = new Bundle();
        bundle.putInt("ump_manage_opt_purpose_consent", AppUtil.countCharInStr(consentResultPurpose, '1'));
        bundle.putInt("ump_manage_opt_vendor_consent", AppUtil.countCharInStr(consentResultVendor, '1'));
        FirebaseAnalyticsUtil.logEventTracking(context, "ump_consent_result_status", bundle);

        String purposeString = !consentResultPurpose.isEmpty() ? String.valueOf(consentResultPurpose.charAt(0)) : null;
        return (purposeString != null ? Integer.parseInt(purposeString) : -1);
    }


    /**
     * Runs the flow with test mode off, an empty test device ID and no reset.
     */
    public void requestUMP(UMPResultListener onSuccess) {
        requestUMP(Boolean.FALSE, "", Boolean.FALSE, onSuccess);
    }

    /**
     * Same defaults as requestUMP, but it uses the variant that checks stored consent first.
     */
    public void requestUMPIfRequired(UMPResultListener onSuccess) {
        requestUMPIfRequired(Boolean.FALSE, "", Boolean.FALSE, onSuccess);
    }

    /**
     * Request consent info update and show the consent form if one is available and required.
     */
    public void requestUMP(Boolean isTestMod, String testDeviceID, Boolean isTestCheckUMP, UMPResultListener onSuccess) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        // The debug settings force the EEA geography for the given hashed test device.
        if (isTestMod) {
            builder.setConsentDebugSettings(new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(testDeviceID)
                    .build());
        }

        ConsentRequestParameters consentRequestParameters = builder
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
        // reset clears the stored consent state before the update request is sent.
        if (isTestCheckUMP) {
            consentInformation.reset();
        }

        // Both callbacks run later. On failure, onRequestFailed still delivers a result so the
        // caller is not left waiting.
        consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                () -> {
                    boolean isFormAvailable = consentInformation.isConsentFormAvailable();
                    Log.i(TAG, "requestUMP: isConsentFormAvailable: " + isFormAvailable);

                    // Only listeners that also implement UMPResultAndAvailableListener learn
                    // whether a form is available, and they hear it before any form loads.
                    if (onSuccess instanceof UMPResultAndAvailableListener) {
                        ((UMPResultAndAvailableListener) onSuccess).onConsentFormAvailable(isFormAvailable);
                    }

                    if (isFormAvailable) {
                        // The SDK decides whether the form must be shown. Its dismissal callback
                        // delivers the result either way.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                formError -> onConsentFormDismissed(formError, onSuccess)
                        );
                    } else {
                        notifyResultOnce(resultDelivered, activity, onSuccess);
                    }
                },
                formError -> onRequestFailed(formError, onSuccess)
        );
    }

    /**
     * Request UMP, to collect Consent
     */
    public void requestUMPIfRequired(Boolean isTestMod, String testDeviceID, Boolean isTestCheckUMP, UMPResultListener onSuccess) {
        ConsentRequestParameters.Builder builder = new ConsentRequestParameters.Builder();
        if (isTestMod) {
            builder.setConsentDebugSettings(new ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(testDeviceID)
                    .build());
        }

        ConsentRequestParameters consentRequestParameters = builder
                .setTagForUnderAgeOfConsent(false)
                .build();

        consentInformation = UserMessagingPlatform.getConsentInformation(activity.getApplicationContext());
        if (isTestCheckUMP) {
            consentInformation.reset();
        }

        consentInformation.requestConsentInfoUpdate(
                activity,
                consentRequestParameters,
                () -> {
                    // This relies only on the stored first-purpose character. If it is granted, no
                    // form is loaded; otherwise the form is loaded and shown without the SDK's
                    // required check.
                    if (isConsentGranted(activity)) {
                        notifyResultOnce(resultDelivered, activity, onSuccess);
                    } else {
                        loadAndShowConsentForm(onSuccess);
                    }
                },
                formError -> onRequestFailed(formError, onSuccess)
        );
    }

    public void showPrivacyOption(final Activity activity, UMPResultListener onSuccess) {
        // Unlike the other paths, this calls the listener on every dismissal, ignores
        // resultDelivered and does not initialize MobiluckAd. Its failure event carries an empty
        // bundle.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> {
            if (formError != null) {
                logFormError(formError);
                Bundle bundle = new Bundle();
                FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_failed", bundle);
            }
            boolean consentGranted = isConsentGranted(activity);
            Bundle bundle = new Bundle();
            bundle.putBoolean("consent", consentGranted);
            FirebaseAnalyticsUtil.logEventTracking(activity, "ump_consent_result", bundle);
            onSuccess.onCheckUMPSuccess(getConsentResult(activity));
        });
    }

    public void loadAndShowConsentForm(UMPResultListener onSuccess) {
        UserMessagingPlatform.loadConsentForm(
                activity,
                consentForm -> {
                    // Consent is checked again once the form has loaded. If it is already granted,
                    // the form is skipped and the result is delivered right away.
                    if (!isConsentGranted(activity)) {
                        consentForm.show(
                                activity,
                                formError -> onConsentFormDismissed(formError, onSuccess)
                        );
                    } else {
                        notifyResultOnce(resultDelivered, activity, onSuccess);
                    }
                },
                formError -> onRequestFailed(formError, onSuccess)
        );
    }
}
