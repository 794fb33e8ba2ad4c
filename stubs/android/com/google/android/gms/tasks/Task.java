// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, not served here): a task
// that completes once with a result, an exception or a cancel; listeners are called on the main
// looper, as Play services does, or on the executor given. The stand-ins' own tasks are complete
// from the start (Tasks.forResult); CameraView builds chains of them (TaskCompletionSource,
// continueWithTask, onSuccessTask, Tasks.await).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class Task<TResult> {
    static final Executor MAIN = command -> new Handler(Looper.getMainLooper()).post(command);

    private final List<Runnable> waiting = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    Task() {
    }

    Task(TResult result) {
        this.complete = true;
        this.result = result;
    }

    /** Completes the task once; false when it was complete already. */
    boolean trySet(TResult result, Exception exception, boolean canceled) {
        List<Runnable> actions;
        synchronized (waiting) {
            if (complete) return false;
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
            actions = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : actions) action.run();
        return true;
    }

    public boolean isComplete() {
        synchronized (waiting) {
            return complete;
        }
    }

    public boolean isCanceled() {
        synchronized (waiting) {
            return canceled;
        }
    }

    public boolean isSuccessful() {
        synchronized (waiting) {
            return complete && !canceled && exception == null;
        }
    }

    public TResult getResult() {
        synchronized (waiting) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (waiting) {
            return exception;
        }
    }

    /** Runs the action on the executor once the task is complete (at once if it is). */
    private Task<TResult> whenComplete(Executor executor, Runnable action) {
        synchronized (waiting) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return this;
            }
        }
        executor.execute(action);
        return this;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return whenComplete(MAIN, () -> {
            if (isSuccessful()) listener.onSuccess(result);
        });
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return whenComplete(MAIN, () -> {
            Exception e = getException();
            if (e != null) listener.onFailure(e);
        });
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(MAIN, listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return whenComplete(executor, () -> listener.onComplete(this));
    }

    /** The task that the continuation returns, once this one is complete (whatever its outcome). */
    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            try {
                Task<R> task = continuation.then(this);
                if (task == null) throw new NullPointerException("Continuation returned null");
                task.whenComplete(Runnable::run, () -> next.trySet(task.result, task.exception, task.canceled));
            } catch (Exception e) {
                next.trySet(null, e, false);
            }
        });
        return next;
    }

    /** Like continueWithTask on the main looper, called only on success; a failure or cancel is passed on. */
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        return continueWithTask(MAIN, task -> {
            if (task.canceled) return Tasks.forCanceled();
            if (task.exception != null) return Tasks.forException(task.exception);
            return continuation.then(task.result);
        });
    }
}
