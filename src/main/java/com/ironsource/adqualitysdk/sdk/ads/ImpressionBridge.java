/*
 * Adapts the FairBid mediation SDK to AdapterBase in three ways: it reports FairBid's SDK version,
 * hands out a map from string keys to handler objects, and turns class-name strings into FairBid
 * classes. Each handler reads or acts on one piece of FairBid data, and each is built with a
 * reference back to this bridge. The keys and names are static constants set once when the class
 * loads. Lookups in the map and in resolveClass succeed only when a caller passes exactly those
 * strings.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Field;
import java.util.HashMap;

public final class ImpressionBridge extends AdapterBase {

    /**
     * Keys for getEventHandlers, one handler each; if two constants held the same text, the later
     * put would replace the earlier handler under that key.
     */
    public static final String KEY_1 = StringFog.decrypt("","");
    public static final String KEY_2 = StringFog.decrypt("","");
    public static final String KEY_3 = StringFog.decrypt("","");
    public static final String KEY_4 = StringFog.decrypt("","");
    public static final String KEY_5 = StringFog.decrypt("","");
    public static final String KEY_6 = StringFog.decrypt("","");
    /**
     * These three keys route to the handlers that read the variant ID, net payout and creative ID
     * from an ImpressionData.
     */
    public static final String VARIANT_ID_KEY = StringFog.decrypt("","");
    public static final String NET_PAYOUT_KEY = StringFog.decrypt("","");
    public static final String CREATIVE_ID_KEY = StringFog.decrypt("","");
    public static final String KEY_7 = StringFog.decrypt("","");
    public static final String KEY_8 = StringFog.decrypt("","");
    public static final String KEY_9 = StringFog.decrypt("","");
    public static final String KEY_10 = StringFog.decrypt("","");
    public static final String KEY_11 = StringFog.decrypt("","");
    public static final String KEY_12 = StringFog.decrypt("","");
    public static final String KEY_13 = StringFog.decrypt("","");
    public static final String KEY_14 = StringFog.decrypt("","");
    public static final String KEY_15 = StringFog.decrypt("","");
    public static final String KEY_16 = StringFog.decrypt("","");
    public static final String KEY_17 = StringFog.decrypt("","");
    public static final String KEY_18 = StringFog.decrypt("","");

    /**
     * Names accepted by resolveClass, compared with equals in declaration order, so if two held
     * the same text only the earlier class could ever be returned.
     */
    public static final String FAIRBID_CLASS_NAME = StringFog.decrypt("","");
    public static final String MEDIATION_MANAGER_CLASS_NAME = StringFog.decrypt("", "");
    public static final String AD_TYPE_CLASS_NAME = StringFog.decrypt("", "");
    public static final String ADS_CONFIG_CLASS_NAME = StringFog.decrypt("", "");
    public static final String MEDIATION_CONFIG_CLASS_NAME = StringFog.decrypt("", "");
    public static final String PLACEMENTS_HANDLER_CLASS_NAME =
            StringFog.decrypt("", "");
    public static final String PLACEMENT_CLASS_NAME = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_LISTENER_CLASS_NAME =
            StringFog.decrypt("", "");
    public static final String REWARDED_LISTENER_CLASS_NAME = StringFog.decrypt("", "");

    /**
     * Names for FairBid's ad-facing types and mediation internals; resolveClass checks them after
     * the first group.
     */
    public static final String IMPRESSION_DATA_CLASS_NAME = StringFog.decrypt("","");
    public static final String INTERSTITIAL_CLASS_NAME = StringFog.decrypt("", "");
    public static final String PLACEMENT_TYPE_CLASS_NAME = StringFog.decrypt("", "");
    public static final String REWARDED_CLASS_NAME = StringFog.decrypt("", "");
    public static final String SHOW_OPTIONS_CLASS_NAME = StringFog.decrypt("", "");
    public static final String CACHED_AD_CLASS_NAME = StringFog.decrypt("", "");
    public static final String NETWORK_ADAPTER_CLASS_NAME = StringFog.decrypt("", "");
    public static final String ADAPTER_POOL_CLASS_NAME = StringFog.decrypt("", "");
    public static final String ADAPTER_CONFIGURATION_CLASS_NAME = StringFog.decrypt("", "");
    public static final String EVENT_STREAM_CLASS_NAME = StringFog.decrypt("", "");



    /**
     * moduleVersion is passed to AdapterBase unchanged.
     */
    public ImpressionBridge(String moduleVersion) {
        super(moduleVersion);
    }

    @Override
    public String getSdkVersion() {
        // Reads a static String field of FairBid by reflection; get(null) works only for a static
        // field. An inaccessible field or a non-String value throws an Exception, which sends
        // control to the fallback below.
        try {
            Field field = FairBid.class.getDeclaredField(StringFog.decrypt("", ""));
            return (String) field.get(null);
        } catch (Exception e) {
            // Fallback asks the shared ObjectGraphScanner from SdkContext for a string field on
            // FairBid.class, passing null as the first argument; if this also throws, the method
            // returns null instead of failing.
            String version = null;
            try {
                ObjectGraphScanner scanner = SdkContext.getInstance().objectScanner;
                version = scanner.findStringField(
                        null, FairBid.class, StringFog.decrypt("",""));
            } catch (Exception ignored) {
            }
            return version;
        }
    }

    @Override
    public HashMap getEventHandlers() {
        // A new map is built on every call, so each caller gets its own copy to change, holding 21
        // entries when all keys are distinct.
        HashMap handlers = new HashMap<>();
        // Handlers reading mediation state and impression attributes such as placement type,
        // rendering SDK, SDK version and demand source.
        handlers.put(KEY_1, new MediationManagerProvider(this));
        handlers.put(KEY_2, new AdTypePlacementGetter(this));
        handlers.put(KEY_3, new ImpressionPlacementTypeGetter(this));
        handlers.put(KEY_4, new ImpressionRenderingSdkGetter(this));
        handlers.put(KEY_5, new ImpressionSdkVersionFunction(this));
        handlers.put(KEY_6, new ImpressionDemandSourceFunction(this));
        handlers.put(VARIANT_ID_KEY, new VariantIdHandler(this));
        handlers.put(NET_PAYOUT_KEY, new NetPayoutHandler(this));
        handlers.put(CREATIVE_ID_KEY, new CreativeIdHandler(this));
        // Handlers for advertiser domain, campaign ID, app ID, store, adapter configuration and
        // placement details, plus listener handlers for interstitial and rewarded ads and a
        // started check.
        handlers.put(KEY_7, new FairBidAdvertiserDomainExtractor(this));
        handlers.put(KEY_8, new FairBidCampaignIdExtractor(this));
        handlers.put(KEY_9, new AppIdGetter(this));
        handlers.put(KEY_10, new StoreGetter(this));
        handlers.put(KEY_11, new AdapterConfigFunction(this));
        handlers.put(KEY_12, new PlacementAdTypeFunction(this));
        handlers.put(KEY_13, new PlacementNameFunction(this));
        handlers.put(KEY_14, new MediationPlacementsFunction(this));
        handlers.put(KEY_15, new AdTypeMapper(this));
        handlers.put(KEY_16, new InterstitialListenerHandler(this));
        handlers.put(KEY_17, new RewardedListenerHandler(this));
        handlers.put(KEY_18, new FairBidStartedCheck(this));
        return handlers;
    }


    @Override
    public Class resolveClass(String className) {
        if (className.equals(FAIRBID_CLASS_NAME)) {
            return FairBid.class;
        }
        if (className.equals(MEDIATION_MANAGER_CLASS_NAME)) {
            return MediationManager.class;
        }
        if (className.equals(AD_TYPE_CLASS_NAME)) {
            return Constants.AdType.class;
        }
        if (className.equals(ADS_CONFIG_CLASS_NAME)) {
            return FairBid.AdsConfig.class;
        }
        if (className.equals(MEDIATION_CONFIG_CLASS_NAME)) {
            return MediationConfig.class;
        }
        if (className.equals(PLACEMENTS_HANDLER_CLASS_NAME)) {
            return PlacementsHandler.class;
        }
        if (className.equals(PLACEMENT_CLASS_NAME)) {
            return Placement.class;
        }
        if (className.equals(INTERSTITIAL_LISTENER_CLASS_NAME)) {
            return InterstitialListener.class;
        }
        if (className.equals(REWARDED_LISTENER_CLASS_NAME)) {
            return RewardedListener.class;
        }

        // Both groups return class literals linked at compile time, so the FairBid classes must be
        // present when this bridge loads.
        if (className.equals(IMPRESSION_DATA_CLASS_NAME)) {
            return ImpressionData.class;
        }
        if (className.equals(INTERSTITIAL_CLASS_NAME)) {
            return Interstitial.class;
        }
        if (className.equals(PLACEMENT_TYPE_CLASS_NAME)) {
            return PlacementType.class;
        }
        if (className.equals(REWARDED_CLASS_NAME)) {
            return Rewarded.class;
        }
        if (className.equals(SHOW_OPTIONS_CLASS_NAME)) {
            return ShowOptions.class;
        }
        if (className.equals(CACHED_AD_CLASS_NAME)) {
            return CachedAd.class;
        }
        if (className.equals(NETWORK_ADAPTER_CLASS_NAME)) {
            return NetworkAdapter.class;
        }
        if (className.equals(ADAPTER_POOL_CLASS_NAME)) {
            return AdapterPool.class;
        }
        if (className.equals(ADAPTER_CONFIGURATION_CLASS_NAME)) {
            return AdapterConfiguration.class;
        }
        if (className.equals(EVENT_STREAM_CLASS_NAME)) {
            return EventStream.class;
        }
        // Unmatched names fall through to null, so callers must handle a missing class.
        return null;
    }
}
