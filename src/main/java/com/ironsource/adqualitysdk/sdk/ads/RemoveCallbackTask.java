/*
 * Removes one task from the registry's requests. When nothing is left, it clears
 * registry.dispatching.
 */
package com.ironsource.adqualitysdk.sdk.ads;

// Takes a task off the main thread's frame loop.
public final class RemoveCallbackTask extends SafeTask {
    public final MainHandlerRegistry registry;
    public final Task task;

    public RemoveCallbackTask(MainHandlerRegistry registry, Task task) {
        this.registry = registry;
        this.task = task;
    }

    @Override
    public final void execute() {
        // Removing a task that is absent changes nothing, but the emptiness check below still
        // runs.
        registry.requests.remove(task);
        if (registry.requests.isEmpty()) {
            registry.dispatching = false;
        }
    }
}
