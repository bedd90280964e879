/*
 * Adapter for the Five ad SDK. It resolves string type keys to Five SDK classes, reports the Five
 * SDK version, and builds the table of handler objects for this adapter. The key constants are
 * computed once, at class initialization, by StringFog.decrypt. resolveClass compares against one
 * group of constants and getHandlers against the other. Every handler gets this registry as its
 * constructor argument.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class FiveAdRegistry
  extends AdapterBase
{
  /**
   * Keys under which getHandlers stores its handlers, one handler per key.
   */
  public static final String ADAPTER_KEY_1 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_2 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_3 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_4 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_5 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_6 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_7 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_8 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_9 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_10 = StringFog.decrypt("", "");
  public static final String ADAPTER_KEY_11 = StringFog.decrypt("", "");
  /**
   * Keys accepted by resolveClass. Each key's hashCode must equal the case label that tests it
   * there.
   */
  public static final String FIVE_AD_KEY = StringFog.decrypt("", "");
  public static final String CREATIVE_TYPE_KEY = StringFog.decrypt("", "");
  public static final String FIVE_AD_CONFIG_KEY = StringFog.decrypt("", "");
  public static final String CUSTOM_LAYOUT_KEY = StringFog.decrypt("", "");
  public static final String CUSTOM_LAYOUT_KEY_2 = StringFog.decrypt("", "");
  public static final String AD_FORMAT_KEY = StringFog.decrypt("", "");
  public static final String AD_INTERFACE_KEY = StringFog.decrypt("", "");
  public static final String INTERSTITIAL_KEY = StringFog.decrypt("", "");
  public static final String AD_LISTENER_KEY = StringFog.decrypt("", "");
  public static final String VIDEO_REWARD_KEY = StringFog.decrypt("", "");
  public static final String AD_STATE_KEY = StringFog.decrypt("", "");
  public static final String LOAD_LISTENER_KEY = StringFog.decrypt("", "");
  public static final String VIEW_EVENT_LISTENER_KEY = StringFog.decrypt("", "");
  public static final String AD_ACTIVITY_KEY = StringFog.decrypt("", "");
  public static final String AD_ACTIVITY_KEY_2 = StringFog.decrypt("", "");
  public static final String INTERSTITIAL_EVENT_LISTENER_KEY = StringFog.decrypt("", "");
  public static final String VIDEO_REWARD_EVENT_LISTENER_KEY = StringFog.decrypt("", "");
  
  /**
   * The name goes straight to AdapterBase. FiveAdSpec.getMetadata creates a registry this way.
   */
  public FiveAdRegistry(String paramString)
  {
    super(paramString);
  }
  
  // maps a type key to the Five SDK class it stands for
  @Override
  public final Class<?> resolveClass(String paramString)
  {
    // Two-step lookup in the form of a switch on a string. The first switch narrows by hashCode
    // and confirms with equals, giving an index. The second switch maps that index to a class.
    int i;
    // A null key throws NullPointerException here.
    switch (paramString.hashCode())
    {
    // Each label must stay equal to the hashCode of the constant tested inside it. If a key's text
    // changes without its label changing, that key resolves to null. Example: a key equal to
    // FIVE_AD_CONFIG_KEY whose hash is -939888073 lands in that case, passes equals, gets index 2
    // and returns FiveAdConfig.class.
    case -1836618638: 
      if (paramString.equals(AD_ACTIVITY_KEY)) {
        i = 13;
        break;
      }
      // A string with a matching hash but different text gets -1, so a hash collision cannot
      // select a class.
      i = -1;
      break;
    case -1782131271: 
      if (paramString.equals(VIDEO_REWARD_EVENT_LISTENER_KEY)) {
        i = 16;
        break;
      }
      i = -1;
      break;
    case -962125644: 
      if (paramString.equals(VIEW_EVENT_LISTENER_KEY)) {
        i = 12;
        break;
      }
      i = -1;
      break;
    case -939888073: 
      if (paramString.equals(FIVE_AD_CONFIG_KEY)) {
        i = 2;
        break;
      }
      i = -1;
      break;
    case -853874964: 
      if (paramString.equals(AD_FORMAT_KEY)) {
        i = 5;
        break;
      }
      i = -1;
      break;
    case -735613671: 
      if (paramString.equals(AD_ACTIVITY_KEY_2)) {
        i = 14;
        break;
      }
      i = -1;
      break;
    case -624329424: 
      if (paramString.equals(CUSTOM_LAYOUT_KEY)) {
        i = 3;
        break;
      }
      i = -1;
      break;
    case -295916403: 
      if (paramString.equals(INTERSTITIAL_EVENT_LISTENER_KEY)) {
        i = 15;
        break;
      }
      i = -1;
      break;
    case -189625759: 
      if (paramString.equals(INTERSTITIAL_KEY)) {
        i = 7;
        break;
      }
      i = -1;
      break;
    case -6611420: 
      if (paramString.equals(AD_INTERFACE_KEY)) {
        i = 6;
        break;
      }
      i = -1;
      break;
    case 636996201: 
      if (paramString.equals(AD_LISTENER_KEY)) {
        i = 8;
        break;
      }
      i = -1;
      break;
    case 890103511: 
      if (paramString.equals(CUSTOM_LAYOUT_KEY_2)) {
        i = 4;
        break;
      }
      i = -1;
      break;
    case 1252059573: 
      if (paramString.equals(VIDEO_REWARD_KEY)) {
        i = 9;
        break;
      }
      i = -1;
      break;
    case 1508614908: 
      if (paramString.equals(AD_STATE_KEY)) {
        i = 10;
        break;
      }
      i = -1;
      break;
    case 1835584239: 
      if (paramString.equals(LOAD_LISTENER_KEY)) {
        i = 11;
        break;
      }
      i = -1;
      break;
    case 1942443945: 
      if (paramString.equals(CREATIVE_TYPE_KEY)) {
        i = 1;
        break;
      }
      i = -1;
      break;
    case 2104624789: 
      if (paramString.equals(FIVE_AD_KEY)) {
        i = 0;
        break;
      }
      i = -1;
      break;
    // A hash that matches no label gets -1, the same as a failed equals.
    default: 
      i = -1;
      break;
    }
    switch (i)
    {
    case 0: 
      return FiveAd.class;
    case 1: 
      return CreativeType.class;
    case 2: 
      return FiveAdConfig.class;
    case 3: 
    // Both custom layout keys resolve to the same class.
    case 4: 
      return FiveAdCustomLayout.class;
    case 5: 
      return FiveAdFormat.class;
    case 6: 
      return FiveAdInterface.class;
    case 7: 
      return FiveAdInterstitial.class;
    case 8: 
      return FiveAdListener.class;
    case 9: 
      return FiveAdVideoReward.class;
    case 10: 
      return FiveAdState.class;
    case 11: 
      return FiveAdLoadListener.class;
    case 12: 
      return FiveAdViewEventListener.class;
    // Both activity keys resolve to AdActivity.
    case 13: 
    case 14: 
      return AdActivity.class;
    case 15: 
      return FiveAdInterstitialEventListener.class;
    case 16: 
      return FiveAdVideoRewardEventListener.class;
    // Unknown keys yield null rather than throwing.
    default: 
      return null;
    }
  }
  
  @Override
  public final String getVersion()
  {
    // The version comes from the Five SDK itself, not from this adapter.
    return FiveAd.getSdkSemanticVersion();
  }
  
  @Override
  public final HashMap getHandlers()
  {
    // A new map and new handler instances are built on every call, so callers never share handlers
    // across calls.
    HashMap localHashMap = new HashMap();
    // Eleven handlers are registered. If two ADAPTER_KEY constants had equal text, the later put
    // would replace the earlier handler.
    localHashMap.put(ADAPTER_KEY_1, new FiveAdAppIdReader(this));
    localHashMap.put(ADAPTER_KEY_2, new FiveAdSlotIdReader(this));
    localHashMap.put(ADAPTER_KEY_3, new FiveAdTagHandler(this));
    localHashMap.put(ADAPTER_KEY_4, new FiveAdCreativeTypeHandler(this));
    localHashMap.put(ADAPTER_KEY_5, new AdParameterGetter(this));
    localHashMap.put(ADAPTER_KEY_6, new AdapterHandler6(this));
    localHashMap.put(ADAPTER_KEY_7, new FiveAdListenerSetter(this));
    localHashMap.put(ADAPTER_KEY_8, new AdapterHandler8(this));
    localHashMap.put(ADAPTER_KEY_9, new AdapterHandler9(this));
    localHashMap.put(ADAPTER_KEY_10, new LoadListenerSetter(this));
    localHashMap.put(ADAPTER_KEY_11, new ViewEventListenerSetter(this));
    return localHashMap;
  }
}
