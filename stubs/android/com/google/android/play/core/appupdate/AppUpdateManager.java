// Stand-in for com.google.android.play.core.appupdate.AppUpdateManager (Play Core is not served
// here): there is no store, so the update info says no update is available and no flow starts.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateManager {

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE));
    }

    /** No update is available, so no flow starts (false). */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, IntentSenderForResultStarter starter,
                                            AppUpdateOptions options, int requestCode) {
        return false;
    }

    /** No download ever runs, so the listener is never called and is not kept. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }

    public Task<Void> completeUpdate() {
        return Tasks.forResult(null);
    }
}
