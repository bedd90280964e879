/*
 * Bridges the newer Google Mobile Ads SDK (com.google.android.libraries.ads.mobile.sdk) into the
 * adapter layer: MobileAdsSpec creates it, getVersion reports the SDK version, getHandlers
 * supplies the named handlers, and loadClass turns a type name into the matching SDK class. All
 * keys and names are static strings decoded by StringFog.decrypt during class initialization, so
 * getHandlers and loadClass compare against the same decoded values. Neither method keeps state
 * between calls, so they can be called in any order.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.RequestConfiguration;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

public final class MobileAdsBridgeFactory
extends BridgeFactory
{
	/**
	 * Keys under which getHandlers registers its handlers, one key per handler; each is decoded
	 * once when the class is first initialized and never reassigned.
	 */
	public static final String AD_LOAD_KEY = StringFog.decrypt("", "");
	public static final String AD_SHOW_KEY = StringFog.decrypt("", "");
	public static final String AD_CALLBACK_KEY = StringFog.decrypt("", "");
	public static final String AD_EVENT_KEY = StringFog.decrypt("", "");
	public static final String AD_REQUEST_KEY = StringFog.decrypt("", "");
	public static final String REWARD_ITEM_PROVIDER_KEY =
			StringFog.decrypt("", "");
	public static final String INTERSTITIAL_RESPONSE_INFO_KEY =
			StringFog.decrypt("", "");
	public static final String REWARDED_RESPONSE_INFO_KEY =
			StringFog.decrypt("", "");
	public static final String REWARDED_INTERSTITIAL_RESPONSE_INFO_KEY =
			StringFog.decrypt("", "");
	public static final String RESPONSE_ID_KEY =
			StringFog.decrypt("", "");
	public static final String LOADED_AD_SOURCE_INFO_KEY =
			StringFog.decrypt("", "");
	public static final String AD_INFO_KEY = StringFog.decrypt("", "");
	/**
	 * Type names that loadClass resolves; each _ALT name maps to the same class as its plain
	 * partner, AdActivity for AD_ACTIVITY_NAME_ALT and AdView for AD_VIEW_NAME_ALT.
	 */
	public static final String AD_ACTIVITY_NAME = StringFog.decrypt("", "");
	public static final String APP_OPEN_AD_NAME = StringFog.decrypt("", "");
	public static final String APP_OPEN_AD_EVENT_CALLBACK_NAME = StringFog.decrypt("", "");
	public static final String AD_ACTIVITY_NAME_ALT = StringFog.decrypt("", "");
	public static final String MOBILE_ADS_NAME = StringFog.decrypt("", "");
	public static final String AD_SIZE_NAME = StringFog.decrypt("", "");
	public static final String AD_VIEW_NAME = StringFog.decrypt("", "");
	public static final String AD_VIEW_NAME_ALT = StringFog.decrypt("", "");
	public static final String BANNER_AD_NAME = StringFog.decrypt("", "");
	public static final String BANNER_AD_EVENT_CALLBACK_NAME = StringFog.decrypt("", "");
	public static final String BANNER_AD_REQUEST_NAME = StringFog.decrypt("", "");
	public static final String AD_LOAD_CALLBACK_NAME = StringFog.decrypt("", "");
	public static final String AD_REQUEST_NAME = StringFog.decrypt("", "");
	public static final String FULL_SCREEN_CONTENT_ERROR_NAME = StringFog.decrypt("", "");

	static
	{
		StringFog.decrypt("", "");
	}

	/**
	 * Remaining loadClass names, covering request and initialization configuration and the
	 * interstitial, rewarded and rewarded-interstitial formats; static fields initialize in source
	 * order, so these decode after the static block above.
	 */
	public static final String REQUEST_CONFIGURATION_NAME = StringFog.decrypt("", "");
	public static final String INITIALIZATION_CONFIG_NAME = StringFog.decrypt("", "");
	public static final String INTERSTITIAL_AD_NAME = StringFog.decrypt("", "");
	public static final String INTERSTITIAL_AD_EVENT_CALLBACK_NAME = StringFog.decrypt("", "");
	public static final String ON_USER_EARNED_REWARD_LISTENER_NAME = StringFog.decrypt("", "");
	public static final String REWARDED_AD_NAME = StringFog.decrypt("", "");
	public static final String REWARDED_AD_EVENT_CALLBACK_NAME = StringFog.decrypt("", "");
	public static final String REWARDED_INTERSTITIAL_AD_NAME = StringFog.decrypt("", "");
	public static final String REWARDED_INTERSTITIAL_AD_EVENT_CALLBACK_NAME = StringFog.decrypt("", "");

	/**
	 * Built by MobileAdsSpec.getMetadata with a decoded string; the value is passed unchanged to
	 * BridgeFactory.
	 */
	public MobileAdsBridgeFactory(String value)
	{
		super(value);
	}

	@Override
	public final String getVersion()
	{
		// Reads the version object from MobileAds and returns its text form; this call loads the
		// SDK class, so an SDK absent from the classpath surfaces here as a linkage error.
		return MobileAds.getVersion().toString();
	}

	@Override
	public final HashMap getHandlers()
	{
		// A new map with twelve entries is built on every call, and each handler is constructed
		// with this factory; because the keys come from decoded constants, two keys decoding to
		// the same text would leave only the later handler.
		HashMap  map = new HashMap();
		map.put(AD_LOAD_KEY, new AdLoadHandler(this));
		map.put(AD_SHOW_KEY, new AdShowHandler(this));
		map.put(AD_CALLBACK_KEY, new AdCallbackHandler(this));
		map.put(AD_EVENT_KEY, new AdEventHandler(this));
		map.put(AD_REQUEST_KEY, new AdRequestHandler(this));
		map.put(REWARD_ITEM_PROVIDER_KEY, new RewardItemProvider(this));
		map.put(INTERSTITIAL_RESPONSE_INFO_KEY, new InterstitialResponseInfoGetter(this));
		map.put(REWARDED_RESPONSE_INFO_KEY, new RewardedResponseInfoGetter(this));
		map.put(REWARDED_INTERSTITIAL_RESPONSE_INFO_KEY, new RewardedInterstitialResponseInfoGetter(this));
		map.put(RESPONSE_ID_KEY, new ResponseIdGetter(this));
		map.put(LOADED_AD_SOURCE_INFO_KEY, new LoadedAdSourceInfoGetter(this));
		map.put(AD_INFO_KEY, new AdInfoHandler(this));
		return map;
	}

	@Override
	public final Class loadClass(String key)
	{
		// i stays -1 unless a case both matches the key's hashCode and passes the equals check;
		// the hash only narrows the search, while equals guards against two different names that
		// share a hash.
		int i = -1;
		// A null key throws NullPointerException here. Each case literal has to equal the hashCode
		// of the constant tested under it, otherwise that name can never be matched.
		switch (key.hashCode())
		{
			case -2082809970:
				if (key.equals(REWARDED_AD_EVENT_CALLBACK_NAME))
				{
					i = 20;
					break;
				}
				// Same hash but different text leaves i at -1, which later yields null.
				break;
			case -1959585521:
				if (key.equals(AD_ACTIVITY_NAME_ALT))
				{
					i = 1;
					break;
				}
				break;
			case -1836618638:
				if (key.equals(AD_ACTIVITY_NAME))
				{
					i = 0;
					break;
				}
				break;
			case -1791176561:
				if (key.equals(BANNER_AD_NAME))
				{
					i = 8;
					break;
				}
				break;
			case -1666698098:
				if (key.equals(MOBILE_ADS_NAME))
				{
					i = 2;
					break;
				}
				break;
			// Example: a key equal to AD_VIEW_NAME_ALT, whose hashCode must be -1620193212 to land
			// here, passes equals and sets i to 7; the second switch then falls from case 7 into
			// case 6 and returns AdView.class.
			case -1620193212:
				if (key.equals(AD_VIEW_NAME_ALT))
				{
					i = 7;
					break;
				}
				break;
			case -1394472790:
				if (key.equals(FULL_SCREEN_CONTENT_ERROR_NAME))
				{
					i = 13;
					break;
				}
				break;
			case -909742738:
				if (key.equals(APP_OPEN_AD_NAME))
				{
					i = 3;
					break;
				}
				break;
			case -796191954:
				if (key.equals(AD_LOAD_CALLBACK_NAME))
				{
					i = 11;
					break;
				}
				break;
			case -609786639:
				if (key.equals(REWARDED_AD_NAME))
				{
					i = 19;
					break;
				}
				break;
			case -572702516:
				if (key.equals(AD_REQUEST_NAME))
				{
					i = 12;
					break;
				}
				break;
			case -561136464:
				if (key.equals(BANNER_AD_EVENT_CALLBACK_NAME))
				{
					i = 9;
					break;
				}
				break;
			case -543102915:
				if (key.equals(REWARDED_INTERSTITIAL_AD_NAME))
				{
					i = 21;
					break;
				}
				break;
			case -289968976:
				if (key.equals(INTERSTITIAL_AD_EVENT_CALLBACK_NAME))
				{
					i = 17;
					break;
				}
				break;
			case -284636416:
				if (key.equals(BANNER_AD_REQUEST_NAME))
				{
					i = 10;
					break;
				}
				break;
			case -139181519:
				if (key.equals(APP_OPEN_AD_EVENT_CALLBACK_NAME))
				{
					i = 4;
					break;
				}
				break;
			case 143003586:
				if (key.equals(REWARDED_INTERSTITIAL_AD_EVENT_CALLBACK_NAME))
				{
					i = 22;
					break;
				}
				break;
			case 320151695:
				if (key.equals(INTERSTITIAL_AD_NAME))
				{
					i = 16;
					break;
				}
				break;
			case 474883106:
				if (key.equals(INITIALIZATION_CONFIG_NAME))
				{
					i = 15;
					break;
				}
				break;
			case 761303268:
				if (key.equals(ON_USER_EARNED_REWARD_LISTENER_NAME))
				{
					i = 18;
					break;
				}
				break;
			case 1334167239:
				if (key.equals(REQUEST_CONFIGURATION_NAME))
				{
					i = 14;
					break;
				}
				break;
			case 1955824356:
				if (key.equals(AD_SIZE_NAME))
				{
					i = 5;
					break;
				}
				break;
			case 1955913096:
				if (key.equals(AD_VIEW_NAME))
				{
					i = 6;
					break;
				}
		}
		// Maps the index to a class: 0 and 1 share AdActivity, 6 and 7 share AdView, and each
		// remaining index from 2 to 22 has a class of its own.
		switch (i)
		{
			case 0:
			case 1:
				return AdActivity.class;
			case 2:
				return MobileAds.class;
			case 3:
				return AppOpenAd.class;
			case 4:
				return AppOpenAdEventCallback.class;
			case 5:
				return AdSize.class;
			case 6:
			case 7:
				return AdView.class;
			case 8:
				return BannerAd.class;
			case 9:
				return BannerAdEventCallback.class;
			case 10:
				return BannerAdRequest.class;
			case 11:
				return AdLoadCallback.class;
			case 12:
				return AdRequest.class;
			case 13:
				return FullScreenContentError.class;
			case 14:
				return RequestConfiguration.class;
			case 15:
				return InitializationConfig.class;
			case 16:
				return InterstitialAd.class;
			case 17:
				return InterstitialAdEventCallback.class;
			case 18:
				return OnUserEarnedRewardListener.class;
			case 19:
				return RewardedAd.class;
			case 20:
				return RewardedAdEventCallback.class;
			case 21:
				return RewardedInterstitialAd.class;
			case 22:
				return RewardedInterstitialAdEventCallback.class;
		}
		// Reached for index -1, which means an unknown name or a matching hash without equal text;
		// callers get null rather than an exception.
		return null;
	}
}
