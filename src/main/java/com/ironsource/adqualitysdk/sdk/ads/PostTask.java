/*
 * SafeTask that puts a new DispatchTask wrapping itself into the registry's requests map, keyed by
 * the wrapped task, and then calls MainHandlerRegistry.flush on that registry.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class PostTask extends SafeTask {

    public final MainHandlerRegistry registry;
    public final Task task;

    public PostTask(MainHandlerRegistry registry, Task task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public void execute() {
        Task currentTask = task;
        DispatchTask dispatchTask = new DispatchTask(this);
        registry.requests.put(currentTask, dispatchTask);
        MainHandlerRegistry.flush(registry);
    }
}
