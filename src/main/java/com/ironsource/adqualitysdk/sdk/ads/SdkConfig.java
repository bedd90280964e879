/*
 * Abstract configuration and lifecycle contract for the SDK. Its single shared instance is created
 * lazily as a SdkManagerImpl. Accessors expose an app key, a server URL, timeout, retry and delay
 * integers, a partner map and a set of boolean feature flags. Lifecycle methods are initialize,
 * load and release.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

import java.util.HashMap;

public abstract class SdkConfig
  extends JsonHolder
{
  /**
   * Typed as the concrete SdkManagerImpl, which must extend SdkConfig for getInstance to return
   * it.
   */
  public static SdkManagerImpl InstanceHolder;
  
  /**
   * Synchronized on the class, so concurrent first calls create only one instance. Later calls
   * return that same object.
   */
  public static synchronized SdkConfig getInstance()
  {
    try
    {
      if (InstanceHolder == null) {
        InstanceHolder = new SdkManagerImpl();
      }
      return InstanceHolder;
    }
    finally {}
  }
  
  public abstract String getAppKey();
  
  public abstract int getMaxRetries();
  
  public abstract HashMap getPartnerMap();
  
  public abstract int getRequestTimeout();
  
  public abstract int getRetryDelay();
  
  public abstract String getServerUrl();
  
  public abstract int getTimeoutMillis();
  
  public abstract void initialize(Context context, TrackerHolder trackerHolder, Strings appInfo, ConfigHolder2 serviceParams, boolean debugMode);
  
  public abstract boolean isAnalyticsEnabled();
  
  public abstract boolean isCacheEnabled();
  
  public abstract boolean isClickTracked();
  
  public abstract boolean isCollectingEnabled();
  
  public abstract boolean isDebugEnabled();
  
  public abstract boolean isEventsEnabled();
  
  public abstract boolean isInstallTracked();
  
  public abstract boolean isLogEnabled();
  
  public abstract boolean isPrefetchEnabled();
  
  public abstract boolean isReady();
  
  public abstract boolean isSecureMode();
  
  public abstract boolean isTrackingEnabled();
  
  public abstract void load(Context context, DeviceState deviceState, boolean scheduleTimeout);
  
  public abstract void release();
}
