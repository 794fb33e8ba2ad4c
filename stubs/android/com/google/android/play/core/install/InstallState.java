// Stand-in for com.google.android.play.core.install.InstallState (Play Core is not served here).
package com.google.android.play.core.install;

public final class InstallState {
    private final int installStatus;

    InstallState(int installStatus) {
        this.installStatus = installStatus;
    }

    public int installStatus() {
        return installStatus;
    }
}
