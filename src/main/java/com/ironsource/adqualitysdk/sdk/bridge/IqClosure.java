/*
 * Drains a TaskRunner's pending work. runAll copies and clears the collection returned by
 * TaskRunner.access$12200 inside one synchronized block, then runs each copied Runnable in order
 * outside it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class IqClosure implements Task {
    private TaskRunner runner;

    @Override
    public final void runAll() {
        List pending;
        synchronized(this) {
            pending = new ArrayList(TaskRunner.access$12200(runner));
            TaskRunner.access$12200(runner).clear();
        }
        Iterator iterator = pending.iterator();
        Runnable runnable = null;
        while (iterator.hasNext()) {
            runnable = (Runnable) iterator.next();
            runnable.run();
        }
    }

    IqClosure(TaskRunner runner) {
        this.runner = runner;
    }
}
