// Stand-in for com.google.android.gms.tasks.SuccessContinuation (play-services-tasks, not served
// here).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface SuccessContinuation<TResult, TContinuationResult> {
    @NonNull
    Task<TContinuationResult> then(TResult result) throws Exception;
}
