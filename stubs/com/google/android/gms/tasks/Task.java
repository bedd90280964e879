// Stand-in for Google Play services' Tasks API (com.google.android.gms:play-services-tasks): a task that completes
// with a result and hands it to its success listeners on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult>
{
    private final TResult result;

    public Task(TResult result)
    {
        this.result = result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener)
    {
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        return this;
    }
}
