/*
 * Wraps two Android handlers: one on a HandlerThread started when the class loads, and one on the
 * main looper. The many named entry points funnel into execute, or into postDelayed for the
 * delayed variants. Tasks queued through any of them therefore run one at a time, in due-time
 * order, on that single background thread. executeOnMain targets the main thread instead. run,
 * executeNow and submitNow call the task synchronously on the caller's thread, bypassing the
 * queue, so they can run ahead of tasks posted earlier.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;


/**
 * The SDK's threads: its work runs in order on one background thread; view work runs on the main thread.
 */
public abstract class TaskExecutor {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Handler defaultExecutor;

    static {
        // The thread is named after the class and is never quit here, so its looper serves the
        // whole process.
        HandlerThread thread = new HandlerThread(TaskExecutor.class.getSimpleName());
        thread.start();
        defaultExecutor = new Handler(thread.getLooper());
    }

    public static void execute(Runnable task) {
        defaultExecutor.post(task);
    }

    public static void post(Runnable task) {
        execute(task);
    }

    public static void post(Runnable task, long delayMillis) {
        // Delayed tasks are ordered by due time, so a task posted with 500 ms can run after an
        // immediate post made later.
        defaultExecutor.postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task) {
        execute(task);
    }

    public static void schedule(Runnable task, long delayMillis) {
        post(task, delayMillis);
    }

    public static void postTask(Runnable task) {
        execute(task);
    }

    public static void submit(Runnable task) {
        execute(task);
    }

    public static void submitTask(Runnable task) {
        execute(task);
    }

    public static void submitLater(Runnable task) {
        execute(task);
    }

    public static void enqueue(Runnable task) {
        execute(task);
    }

    public static void executeAsync(Runnable task) {
        execute(task);
    }

    public static void runAsync(Runnable task) {
        execute(task);
    }

    public static void runTask(Runnable task) {
        execute(task);
    }

    public static void dispatch(Runnable task) {
        execute(task);
    }

    public static void dispatchTask(Runnable task) {
        execute(task);
    }

    public static void release(Runnable task) {
        execute(task);
    }

    public static void executeOnMain(Runnable task) {
        mainHandler.post(task);
    }

    // Runs the task on the calling thread.
    public static void run(Runnable task) {
        task.run();
    }

    public static void executeNow(Runnable task) {
        task.run();
    }

    public static void submitNow(Runnable task) {
        task.run();
    }
}
