/*
 * From one Context, builds a SettingsDatabase under the given name and an AesCipher set up with
 * the package name, the device id and the given key.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;

public final class SdkConfigHolder
{
  public final SettingsDatabase cache;
  public final AesCipher request;
  
  public SdkConfigHolder(Context context, String name, String key)
  {
    // Both objects receive the application context, not the context that was passed in.
    context = context.getApplicationContext();
    cache = new SettingsDatabase(context, name);
    request = new AesCipher(CipherSettings.TRANSFORMATION, context.getPackageName(), DeviceIdProvider.getDeviceId(context), key);
  }
}
