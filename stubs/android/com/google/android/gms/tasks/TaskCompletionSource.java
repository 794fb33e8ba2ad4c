// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks, not served
// here): completes its task from outside.
package com.google.android.gms.tasks;

/**
 * A repeated setResult throws a plain IllegalStateException, not Play services'
 * DuplicateTaskCompletionException.
 */
public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.trySet(result, null, false)) throw new IllegalStateException("Task is already complete");
    }

    public boolean trySetResult(TResult result) {
        return task.trySet(result, null, false);
    }

    public boolean trySetException(Exception e) {
        return task.trySet(null, e, false);
    }
}
