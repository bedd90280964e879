package com.cymevia.general.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs doInBackground on a background thread, then onPostExecute with its result on the main thread. */
public abstract class KPAsyncTask<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected abstract T doInBackground();

    protected void onPostExecute(T result) {
    }

    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final T result = doInBackground();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }

    /** Nothing cancels a task. */
    public boolean isCancelled() {
        return false;
    }
}
