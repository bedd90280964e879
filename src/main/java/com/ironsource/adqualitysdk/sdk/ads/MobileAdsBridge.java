/*
 * Adapts one ad library to the bridge framework. It reports the library version, builds a fresh
 * map from function keys to BridgeFunction handlers that each hold this bridge as owner, and
 * resolves lookup keys to library classes. Every key is a static string produced by
 * StringFog.decrypt during class initialization, so getHandlers and findClass compare against
 * values fixed before any instance exists. YandexAdsBridge extends it, changing the version source
 * and adding one class key while inheriting the handler map unchanged.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;

public class MobileAdsBridge extends BridgeFactory {
    /**
     * Handler keys read only by getHandlers, one for each registered function, FUNCTION_KEY_0
     * through FUNCTION_KEY_12.
     */
    public static final String FUNCTION_KEY_0 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_1 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_2 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_3 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_4 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_5 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_6 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_7 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_8 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_9 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_10 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_11 = StringFog.decrypt("", "");
    public static final String FUNCTION_KEY_12 = StringFog.decrypt("", "");
    /**
     * Class lookup keys read by findClass. ADAPTER_ACTIVITY_KEY and ADAPTER_ACTIVITY_ALT_KEY both
     * resolve to AdActivity, and BANNER_VIEW_KEY and BANNER_VIEW_ALT_KEY both resolve to
     * BannerAdView, so either key of a pair yields the same class.
     */
    public static final String ADAPTER_ACTIVITY_KEY = StringFog.decrypt("", "");
    public static final String ADAPTER_ACTIVITY_ALT_KEY = StringFog.decrypt("", "");
    public static final String AD_INFO_KEY = StringFog.decrypt("", "");
    public static final String APP_OPEN_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String AD_REQUEST_KEY = StringFog.decrypt("", "");
    public static final String AD_TYPE_KEY = StringFog.decrypt("", "");
    public static final String IMPRESSION_DATA_KEY = StringFog.decrypt("", "");
    public static final String MOBILE_ADS_KEY = StringFog.decrypt("", "");
    public static final String VIDEO_CONTROLLER_KEY = StringFog.decrypt("", "");
    public static final String VIDEO_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String BANNER_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String BANNER_VIEW_KEY = StringFog.decrypt("", "");
    public static final String BANNER_VIEW_ALT_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_AD_KEY = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String REWARD_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_AD_KEY = StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String VIDEO_PLAYBACK_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String MEDIA_FILE_KEY = StringFog.decrypt("", "");
    public static final String VIDEO_AD_KEY = StringFog.decrypt("", "");
    public static final String REWARD_DATA_KEY = StringFog.decrypt("", "");

    /**
     * Passes str unchanged to the BridgeFactory constructor; this class has no instance fields of
     * its own.
     */
    public MobileAdsBridge(String str) {
        super(str);
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFactory
    public String getLibraryVersion() {
        // Reads the version from the static MobileAds entry point on every call; YandexAdsBridge
        // reads it from YandexAds instead.
        return MobileAds.getLibraryVersion();
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFactory
    public final HashMap getHandlers() {
        // A new map is built on every call, so a caller can change the result without affecting
        // later calls, but each call also allocates thirteen new handler objects.
        HashMap hashMap = new HashMap();
        // Each handler receives this bridge as its owner; InterstitialListenerSetter, for example,
        // only dereferences owner before it acts on its arguments.
        hashMap.put(FUNCTION_KEY_0, new MobileAdsHandler0(this));
        hashMap.put(FUNCTION_KEY_1, new MobileAdsHandler1(this));
        hashMap.put(FUNCTION_KEY_2, new MobileAdsHandler2(this));
        hashMap.put(FUNCTION_KEY_3, new MobileAdsHandler3(this));
        hashMap.put(FUNCTION_KEY_4, new MobileAdsHandler4(this));
        hashMap.put(FUNCTION_KEY_5, new MobileAdsHandler5(this));
        hashMap.put(FUNCTION_KEY_6, new MobileAdsHandler6(this));
        hashMap.put(FUNCTION_KEY_7, new MobileAdsHandler7(this));
        // Slot 8 holds the interstitial listener setter rather than a MobileAdsHandler class; if
        // two keys were ever equal, HashMap.put would keep only the later handler.
        hashMap.put(FUNCTION_KEY_8, new InterstitialListenerSetter(this));
        hashMap.put(FUNCTION_KEY_9, new MobileAdsHandler9(this));
        hashMap.put(FUNCTION_KEY_10, new MobileAdsHandler10(this));
        hashMap.put(FUNCTION_KEY_11, new MobileAdsHandler11(this));
        hashMap.put(FUNCTION_KEY_12, new MobileAdsHandler12(this));
        return hashMap;
    }

    @Override // com.ironsource.adqualitysdk.sdk.ads.BridgeFactory
    public Class findClass(String str) {
        char c = 65535;
        // The first switch narrows by hashCode and then confirms with equals, because different
        // strings can share a hash; it only records an index in c. A null str throws
        // NullPointerException here.
        switch (str.hashCode()) {
            // For example, a string with hash -1850459313 that equals REWARD_KEY sets c to 0, and
            // the second switch returns Reward.class; a different string with the same hash leaves
            // c at 65535 and returns null.
            case -1850459313:
                if (str.equals(REWARD_KEY)) {
                    c = 0;
                    break;
                }
                break;
            case -1836618638:
                if (str.equals(ADAPTER_ACTIVITY_KEY)) {
                    c = 1;
                    break;
                }
                break;
            case -1666698098:
                if (str.equals(MOBILE_ADS_KEY)) {
                    c = 2;
                    break;
                }
                break;
            case -1401317165:
                if (str.equals(VIDEO_LISTENER_KEY)) {
                    c = 3;
                    break;
                }
                break;
            case -1338246468:
                if (str.equals(BANNER_VIEW_ALT_KEY)) {
                    c = 4;
                    break;
                }
                break;
            case -1139615429:
                if (str.equals(ADAPTER_ACTIVITY_ALT_KEY)) {
                    c = 5;
                    break;
                }
                break;
            case -1115843213:
                if (str.equals(IMPRESSION_DATA_KEY)) {
                    c = 6;
                    break;
                }
                break;
            case -650052115:
                if (str.equals(VIDEO_PLAYBACK_LISTENER_KEY)) {
                    c = 7;
                    break;
                }
                break;
            case -610771047:
                if (str.equals(REWARD_DATA_KEY)) {
                    // '\b' is char 8, which lines up with case '\b' below; '\t', '\n', '\f' and
                    // '\r' likewise stand for 9, 10, 12 and 13.
                    c = '\b';
                    break;
                }
                break;
            case -609786639:
                if (str.equals(REWARDED_AD_KEY)) {
                    c = '\t';
                    break;
                }
                break;
            case -572702516:
                if (str.equals(AD_REQUEST_KEY)) {
                    c = '\n';
                    break;
                }
                break;
            case -564429827:
                if (str.equals(REWARDED_LISTENER_KEY)) {
                    c = 11;
                    break;
                }
                break;
            case -150968480:
                if (str.equals(MEDIA_FILE_KEY)) {
                    c = '\f';
                    break;
                }
                break;
            case 308060116:
                if (str.equals(BANNER_VIEW_KEY)) {
                    c = '\r';
                    break;
                }
                break;
            case 320151695:
                if (str.equals(INTERSTITIAL_AD_KEY)) {
                    c = 14;
                    break;
                }
                break;
            case 871099991:
                if (str.equals(VIDEO_CONTROLLER_KEY)) {
                    c = 15;
                    break;
                }
                break;
            case 957243679:
                if (str.equals(BANNER_LISTENER_KEY)) {
                    c = 16;
                    break;
                }
                break;
            case 1228411167:
                if (str.equals(INTERSTITIAL_LISTENER_KEY)) {
                    c = 17;
                    break;
                }
                break;
            case 1379198624:
                if (str.equals(APP_OPEN_LISTENER_KEY)) {
                    c = 18;
                    break;
                }
                break;
            case 1955530641:
                if (str.equals(AD_INFO_KEY)) {
                    c = 19;
                    break;
                }
                break;
            case 1955869213:
                if (str.equals(AD_TYPE_KEY)) {
                    c = 20;
                    break;
                }
                break;
            case 2117435870:
                if (str.equals(VIDEO_AD_KEY)) {
                    c = 21;
                    break;
                }
                break;
        }
        // The second switch maps the recorded index to a class; indices 1 and 5 share AdActivity
        // in one case, while 4 and 13 return BannerAdView from separate cases.
        switch (c) {
            case 0:
                return Reward.class;
            case 1:
            case 5:
                return AdActivity.class;
            case 2:
                return MobileAds.class;
            case 3:
                return VideoEventListener.class;
            case 4:
                return BannerAdView.class;
            case 6:
                return ImpressionData.class;
            case 7:
                return VideoAdPlaybackListener.class;
            case '\b':
                return RewardData.class;
            case '\t':
                return RewardedAd.class;
            case '\n':
                return AdRequest.class;
            case 11:
                return RewardedAdEventListener.class;
            case '\f':
                return MediaFile.class;
            case '\r':
                return BannerAdView.class;
            case 14:
                return InterstitialAd.class;
            case 15:
                return VideoController.class;
            case 16:
                return BannerAdEventListener.class;
            case 17:
                return InterstitialAdEventListener.class;
            case 18:
                return AppOpenAdEventListener.class;
            case 19:
                return AdInfo.class;
            case 20:
                return AdType.class;
            case 21:
                return VideoAd.class;
            // Reached for any key not listed above, including a string that only shares a hash
            // with one; the caller gets null rather than an exception.
            default:
                return null;
        }
    }
}
