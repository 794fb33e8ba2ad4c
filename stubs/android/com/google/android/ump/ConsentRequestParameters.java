// Stand-in for com.google.android.ump.ConsentRequestParameters (UMP is not served here).
package com.google.android.ump;

/**
 * Unlike UMP, this builder keeps neither the debug settings nor the under-age tag.
 */
public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
