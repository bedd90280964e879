package com.ironsource.adqualitysdk.sdk.ads;

public final class ApplyStateTask
  extends SafeTask
{
  public final RequestParams store;
  public final String key;
  public final InitFailureReason value;
  
  public ApplyStateTask(RequestParams paramRequestParams, String paramString, InitFailureReason paramInitFailureReason)
  {
    store = paramRequestParams;
    key = paramString;
    value = paramInitFailureReason;
  }
  
  @Override
  public final void execute()
  {
    Object localObject = store.getState(key);
    if (localObject != null)
    {
      StatusType localStatusType = ((TrackingSession)localObject).status;
      if ((localStatusType == StatusType.STATUS_2) || (localStatusType == StatusType.STATUS_3) || (localStatusType == StatusType.STATUS_1))
      {
        ((TrackingSession)localObject).reason = value;
        ((TrackingSession)localObject).setStatus(StatusType.STATUS_4);
        RequestParams.onStateChanged(store, key, (TrackingSession)localObject);
      }
    }
  }
}
