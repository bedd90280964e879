package com.ironsource.adqualitysdk.sdk.ads;

public final class ListenerRegistrar extends SafeTask {
  public final MainHandlerRegistry holder;

  public ListenerRegistrar(MainHandlerRegistry handle) {
    this.holder = handle;
  }

  @Override
  public final void execute() {
    ActivityTracker2 tracker = ActivityTracker2.getInstance();
    ActivityLifecycleListener2 listener = this.holder.pendingState;
    synchronized (tracker) {
      tracker.listeners.add(listener);
    }
    TaskExecutor.submit(new SessionRefreshTask(this));
  }
}
