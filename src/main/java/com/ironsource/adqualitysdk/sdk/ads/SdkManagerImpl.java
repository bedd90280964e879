package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkManagerImpl
  extends SdkConfig
{
  public static final String logTag = StringFog.decrypt("", "");
  public static final String CONFIG_KEY = StringFog.decrypt("", "");
  public static final String CACHE_NAME = StringFog.decrypt("", "");
  public static final String CACHE_TAG = StringFog.decrypt("", "");
  public static final String LAST_LOAD_TIME_KEY;
  public DeviceState callback;
  public Strings appInfo;
  public boolean debugMode;
  public boolean loading;
  public ConfigHolder2 serviceParams;
  public ArrayList pendingRequests;
  public ArrayList listeners;
  public FlagCheckTask unusedHolder;
  public JsonConfig reporter;
  public UniqueConfigHolder eventHandler;
  public RemoteConfig deviceInfo;
  public ContextHolder configParser;
  public Handler mainHandler;
  public TrackerHolder eventCallback;
  public CacheHolder cacheStorage;
  public final String trackKey = StringFog.decrypt("", "");
  public final String initTimeoutKey;
  public final String retryDelayKey;
  public final String collectFlagKey;
  public final String settingKey;
  public final String appKeyName;
  public final String maxRetriesKey;
  public final String prefetchKey;
  public final String timeoutKey;
  public final String clickKey;
  public final String installKey;
  public final String debugKey;
  public final String optionKey;
  public final String secureModeKey;
  public final String trackingKey;
  public final String paramKey;
  public final String entryKey;
  public final String fieldKey;
  public final String debugEnabledKey;
  public final String featureKey;
  public final int defaultRetries;
  public final int halfDayMillis;
  public final int defaultTimeout;
  public final int defaultDelay;
  public final String autoLoadKey;
  public final String serverDefault;
  public int retryAttempts;
  public ArrayList cachedList = null;
  public boolean pendingFlag = false;
  public volatile long lastLoadTime = 0L;
  
  static
  {
    StringFog.decrypt("", "");
    LAST_LOAD_TIME_KEY = StringFog.decrypt("", "");
  }
  
  public SdkManagerImpl()
  {
    StringFog.decrypt("", "");
    initTimeoutKey = StringFog.decrypt("", "");
    retryDelayKey = StringFog.decrypt("", "");
    collectFlagKey = StringFog.decrypt("", "");
    settingKey = StringFog.decrypt("", "");
    appKeyName = StringFog.decrypt("", "");
    maxRetriesKey = StringFog.decrypt("", "");
    prefetchKey = StringFog.decrypt("", "");
    timeoutKey = StringFog.decrypt("", "");
    clickKey = StringFog.decrypt("", "");
    installKey = StringFog.decrypt("", "");
    debugKey = StringFog.decrypt("", "");
    optionKey = StringFog.decrypt("", "");
    secureModeKey = StringFog.decrypt("", "");
    trackingKey = StringFog.decrypt("", "");
    paramKey = StringFog.decrypt("", "");
    entryKey = StringFog.decrypt("", "");
    fieldKey = StringFog.decrypt("", "");
    debugEnabledKey = StringFog.decrypt("", "");
    featureKey = StringFog.decrypt("", "");
    TimeUnit localTimeUnit1 = TimeUnit.HOURS;
    localTimeUnit1.toMillis(24L);
    TimeUnit localTimeUnit2 = TimeUnit.SECONDS;
    defaultRetries = (int)localTimeUnit2.toMillis(5L);
    halfDayMillis = (int)localTimeUnit1.toMillis(12L);
    defaultTimeout = (int)localTimeUnit2.toMillis(3L);
    defaultDelay = (int)localTimeUnit2.toMillis(10L);
    autoLoadKey = StringFog.decrypt("", "");
    serverDefault = StringFog.decrypt("", "");
    retryAttempts = 0;
  }
  
  public final synchronized void clearLoading()
  {
    loading = false;
  }
  
  public final synchronized void scheduleRetry()
  {
    Handler localHandler = mainHandler;
    if (localHandler != null) {
      localHandler.post(new ShutdownTask(this));
    }
  }
  
  public final boolean isAutoLoadEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(autoLoadKey, false);
  }
  
  public final synchronized TrackerHolder getEventCallback()
  {
    return eventCallback;
  }
  
  public final int getDefaultRetries()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optInt(StringFog.decrypt("", ""), 3);
  }
  
  public final void initSession()
  {
    if (isDebugEnabled())
    {
      SessionTracker localSessionTracker = SessionTracker.INSTANCE;
      try
      {
        if (localSessionTracker.formatter == null) {
          synchronized (localSessionTracker)
          {
            if (localSessionTracker.formatter != null) {
              return;
            }
            SessionProvider localSessionProvider = ProviderRegistry.INSTANCE.provider;
            ErrorCodeFormatter localSession;
            if (localSessionProvider == null) {
              localSession = null;
            } else {
              localSession = localSessionProvider.createSession();
            }
            if (localSession != null) {
              localSessionTracker.formatter = localSession;
            }
            return;
          }
        }
      }
      catch (Exception localException)
      {
        Log2.log(SessionTracker.TAG, SessionTracker.TAG, StringFog.decrypt("", ""), localException, null, false);
      }
    }
  }
  
  @Override
  public final boolean isCollectingEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(appKeyName);
  }
  
  @Override
  public final synchronized void release()
  {
    mainHandler.removeCallbacksAndMessages(null);
    mainHandler = null;
    TaskExecutor.post(new ClearStateTask(this));
  }
  
  @Override
  public final boolean isSecureMode()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(secureModeKey);
  }
  
  @Override
  public final boolean isTrackingEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(trackingKey);
  }
  
  @Override
  public final boolean isAnalyticsEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final boolean isEventsEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    if (localJSONObject == null) {
      return true;
    }
    return localJSONObject.optBoolean(StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final boolean isLogEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final boolean isDebugEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(debugEnabledKey, false);
  }
  
  @Override
  public final boolean isInstallTracked()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject != null && localJSONObject.optBoolean(clickKey, false);
  }
  
  @Override
  public final boolean isClickTracked()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject != null && localJSONObject.optBoolean(installKey, false);
  }
  
  @Override
  public final boolean isPrefetchEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    if (localJSONObject == null) {
      return false;
    }
    return localJSONObject.optBoolean(prefetchKey, false);
  }
  
  @Override
  public final boolean isCacheEnabled()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optBoolean(StringFog.decrypt("", ""), false);
  }
  
  @Override
  public final synchronized boolean isReady()
  {
    return loading;
  }
  
  @Override
  public final String getAppKey()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    if (localJSONObject != null)
    {
      String str = getJson().optString(StringFog.decrypt("", ""));
      return TextUtils.isEmpty(str) ? jsonHolder.json.optString(RemoteConfigSource.APP_KEY_NAME, RemoteConfigSource.APP_KEY_DEFAULT) : str;
    }
    return null;
  }
  
  @Override
  public final int getTimeoutMillis()
  {
    synchronized (this)
    {
      JSONObject localJSONObject = getJson();
      if (localJSONObject == null) {
        return 20000;
      }
      return localJSONObject.optInt(timeoutKey, 20000);
    }
  }
  
  @Override
  public final HashMap getPartnerMap()
  {
    HashMap localHashMap = new HashMap();
    try
    {
      JSONObject localJSONObject1;
      synchronized (this)
      {
        localJSONObject1 = json;
      }
      String str1 = localJSONObject1.optString(StringFog.decrypt("", ""));
      if (!TextUtils.isEmpty(str1))
      {
        JSONObject localJSONObject2 = new JSONObject(str1);
        LinkedHashMap localLinkedHashMap = new LinkedHashMap();
        Iterator localIterator = localJSONObject2.keys();
        while (localIterator.hasNext())
        {
          String str2 = (String)localIterator.next();
          localLinkedHashMap.put(str2, new AdRule(localJSONObject2.optJSONObject(str2)));
        }
        return localLinkedHashMap;
      }
    }
    catch (JSONException e)
    {
      ErrorLogger.log(logTag, StringFog.decrypt("", ""), e, false);
    }
    return localHashMap;
  }
  
  @Override
  public final int getMaxRetries()
  {
    synchronized (this)
    {
      return getJson().optInt(maxRetriesKey, 100);
    }
  }
  
  @Override
  public final int getRetryDelay()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optInt(retryDelayKey, defaultDelay);
  }
  
  @Override
  public final int getRequestTimeout()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    if (localJSONObject == null) {
      return 2000;
    }
    return Math.max(0, localJSONObject.optInt(debugKey, 2000));
  }
  
  @Override
  public final String getServerUrl()
  {
    JSONObject localJSONObject;
    synchronized (this)
    {
      localJSONObject = json;
    }
    return localJSONObject.optString(StringFog.decrypt("", ""), serverDefault);
  }
  
  @Override
  public final void initialize(Context paramContext, TrackerHolder paramTrackerHolder, Strings paramStrings, ConfigHolder2 paramConfigHolder2, boolean paramBoolean)
  {
    cacheStorage = new CacheHolder(paramContext, CACHE_NAME, CACHE_TAG);
    eventCallback = paramTrackerHolder;
    loading = false;
    debugMode = paramBoolean;
    appInfo = paramStrings;
    mainHandler = new Handler(Looper.getMainLooper());
    RemoteConfigSource localRemoteConfigSource = new RemoteConfigSource();
    configParser = new ContextHolder(localRemoteConfigSource);
    deviceInfo = new RemoteConfig(localRemoteConfigSource);
    eventHandler = new UniqueConfigHolder(localRemoteConfigSource);
    reporter = new JsonConfig();
    String str = cacheStorage.get(CONFIG_KEY);
    JSONObject localJSONObject = null;
    if (str != null) {
      try
      {
        localJSONObject = new JSONObject(str);
      }
      catch (JSONException localJSONException)
      {
        localJSONObject = null;
      }
    }
    if (localJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    setJson(localJSONObject);
    jsonHolder = localRemoteConfigSource;
    serviceParams = paramConfigHolder2;
    listeners = new ArrayList();
    pendingRequests = new ArrayList();
  }
  
  @Override
  public final void load(Context paramContext, DeviceState paramDeviceState, boolean paramBoolean)
  {
    String str = ConstantPool.TAG;
    lastLoadTime = SystemClock.elapsedRealtime();
    callback = paramDeviceState;
    if (paramBoolean)
    {
      InitTimeoutTask localInitTimeoutTask = new InitTimeoutTask(this);
      SdkManagerImpl localSdkManagerImpl = (SdkManagerImpl)SdkConfig.getInstance();
      JSONObject localJSONObject;
      synchronized (localSdkManagerImpl)
      {
        localJSONObject = localSdkManagerImpl.json;
      }
      TaskExecutor.schedule(localInitTimeoutTask, localJSONObject.optInt(localSdkManagerImpl.initTimeoutKey, localSdkManagerImpl.defaultTimeout));
    }
    clearLoading();
    JSONObject localJSONObject2 = new JSONObject();
    try
    {
      String str2 = cacheStorage.get(LAST_LOAD_TIME_KEY);
      long l;
      if (!TextUtils.isEmpty(str2)) {
        l = Long.parseLong(str2);
      } else {
        l = 0L;
      }
      localJSONObject2 = new InitRequest(paramContext, paramDeviceState, l).buildRequest(getEventCallback().tracker.isConnected());
    }
    catch (JSONException localJSONException)
    {
      Log2.log(logTag, logTag, StringFog.decrypt("", ""), localJSONException, null, false);
    }
    TrackerHolder localTrackerHolder = getEventCallback();
    Strings localStrings = appInfo;
    str = StringFog.decrypt("", "");
    String str1 = localStrings.keyA;
    str = new StringBuilder().append(str1 == null ? "" : str1).append(StringFog.decrypt("", "")).append(str == null ? "" : str).toString();
    boolean bool = true;
    if ((!isAutoLoadEnabled()) || (retryAttempts == getDefaultRetries())) {
      bool = false;
    }
    ResponseCallback localResponseCallback = new ResponseCallback(this, paramContext, paramDeviceState);
    if (!TextUtils.isEmpty(str))
    {
      ProbeParams localProbeParams = new ProbeParams(localJSONObject2, str, paramDeviceState, paramContext, bool);
      if (localTrackerHolder.initialized)
      {
        Log2.info(TrackerHolder.TAG_NAME, StringFog.decrypt("", ""));
        return;
      }
      AsyncFetchTask localAsyncFetchTask = new AsyncFetchTask(localTrackerHolder, localResponseCallback, localProbeParams);
      str = ConstantPool.TAG;
      try
      {
        ExecutorService localExecutorService = Executors.newSingleThreadExecutor();
        localExecutorService.execute(localAsyncFetchTask);
        localExecutorService.shutdown();
        return;
      }
      catch (Throwable localThrowable)
      {
        ErrorLogger.log(ConstantPool.TAG, StringFog.decrypt("", ""), localThrowable, false);
        return;
      }
    }
    Log2.warn(TrackerHolder.TAG_NAME, TrackerHolder.TAG_NAME, StringFog.decrypt("", ""), true);
  }
  
  @Override
  public final synchronized void setJson(JSONObject paramJSONObject)
  {
    if (paramJSONObject.has(StringFog.decrypt("", ""))) {
      JsonUtils.mergeJsonObject(paramJSONObject, paramJSONObject.optJSONObject(StringFog.decrypt("", "")), false);
    }
    super.setJson(paramJSONObject);
    configParser.setJson(paramJSONObject);
    deviceInfo.setJson(paramJSONObject);
    eventHandler.setJson(paramJSONObject);
    reporter.setJson(paramJSONObject);
  }
}
