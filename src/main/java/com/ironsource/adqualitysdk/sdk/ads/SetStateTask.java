package com.ironsource.adqualitysdk.sdk.ads;

public final class SetStateTask
  extends SafeTask
{
  public final RequestParams store;
  public final String key;
  public final StatusType state;
  
  public SetStateTask(RequestParams paramRequestParams, String paramString, StatusType paramStatusType)
  {
    store = paramRequestParams;
    key = paramString;
    state = paramStatusType;
  }
  
  @Override
  public final void execute()
  {
    Object localObject = store.getState(key);
    if (localObject != null)
    {
      ((TrackingSession)localObject).setStatus(state);
      RequestParams.onStateChanged(store, key, (TrackingSession)localObject);
    }
  }
}
