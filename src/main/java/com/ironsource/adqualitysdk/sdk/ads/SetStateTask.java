/*
 * Sets the session stored under key to the given status and notifies the store. Unlike
 * ApplyStateTask, it checks no current status and sets no reason.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class SetStateTask
  extends SafeTask
{
  public final RequestParams store;
  public final String key;
  public final StatusType state;
  
  public SetStateTask(RequestParams store, String key, StatusType state)
  {
    this.store = store;
    this.key = key;
    this.state = state;
  }
  
  @Override
  public final void execute()
  {
    // An unknown key does nothing and sends no notification.
    TrackingSession session = store.getState(key);
    if (session != null)
    {
      session.setStatus(state);
      RequestParams.onStateChanged(store, key, session);
    }
  }
}
