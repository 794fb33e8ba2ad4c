// Stand-in for com.google.android.play.core.appupdate.AppUpdateOptions (Play Core is not served
// here): no update flow ever starts, so the options carry nothing.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private AppUpdateOptions() {
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
