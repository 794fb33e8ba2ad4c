// Stand-in for com.google.android.ump.ConsentDebugSettings (UMP is not served here).
package com.google.android.ump;

import android.content.Context;

/**
 * Unlike UMP, this builder ignores the debug geography and test device IDs, so the built settings
 * change nothing.
 */
public final class ConsentDebugSettings {
    private ConsentDebugSettings() {
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;

        private DebugGeography() {
        }
    }

    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
