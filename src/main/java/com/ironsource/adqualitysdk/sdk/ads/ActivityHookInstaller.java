/*
 * Sets up monitoring for the app. It starts ActivityMonitor with the application and the current
 * activity, queues a Context2 task for the main-handler registry while holding that registry's
 * lock, and then registers the OverlayManager observer.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.app.Activity;
import android.app.Application;

public abstract class ActivityHookInstaller
{
  public static void install(Application paramApplication, Activity paramActivity)
  {
    ActivityMonitor.getInstance().initialize(paramApplication, paramActivity);
    MainHandlerRegistry localMainHandlerRegistry = MainHandlerRegistry.getInstance();
    synchronized (localMainHandlerRegistry)
    {
      TaskExecutor.execute(new Context2(localMainHandlerRegistry));
    }
    OverlayManager.getInstance().registerObserver();
  }
}
