/*
 * When run, moves the session stored under key in a RequestParams store into STATUS_4 with the
 * given failure reason, then notifies the store. It does this only when the session's current
 * status is STATUS_1, STATUS_2 or STATUS_3.
 */
package com.ironsource.adqualitysdk.sdk.ads;

public final class ApplyStateTask
  extends SafeTask
{
  public final RequestParams store;
  public final String key;
  public final InitFailureReason value;
  
  public ApplyStateTask(RequestParams store, String key, InitFailureReason value)
  {
    this.store = store;
    this.key = key;
    this.value = value;
  }
  
  @Override
  public final void execute()
  {
    // An unknown key makes the task do nothing.
    TrackingSession session = store.getState(key);
    if (session != null)
    {
      StatusType status = session.status;
      // Any other status, including STATUS_4 itself, is left alone. A repeated run therefore
      // neither overwrites the reason nor sends a second notification.
      if ((status == StatusType.STATUS_2) || (status == StatusType.STATUS_3) || (status == StatusType.STATUS_1))
      {
        session.reason = value;
        session.setStatus(StatusType.STATUS_4);
        RequestParams.onStateChanged(store, key, session);
      }
    }
  }
}
