// Stand-in for com.google.android.gms.tasks.Continuation (play-services-tasks, not served here).
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(@NonNull Task<TResult> task) throws Exception;
}
