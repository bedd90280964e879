package com.ironsource.adqualitysdk.sdk.ads;

public final class ListenerRegistrar extends RunnableTask {
  public final Context2 holder;

  public ListenerRegistrar(Context2 handle) {
    this.holder = handle;
  }

  @Override
  public final void execute() {
    ActivityTracker2 tracker = ActivityTracker2.getInstance();
    ActivityLifecycleListener2 listener = this.holder.sdk.lifecycleListener;
    synchronized (tracker) {
      tracker.listeners.add(listener);
    }
    TaskExecutor.submit(new SessionRefreshTask(this));
  }
}
