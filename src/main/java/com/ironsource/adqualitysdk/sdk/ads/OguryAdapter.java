/*
 * Connects the Ogury ad SDK to the adapter framework. getVersion reports Ogury's SDK version, and
 * createHandlers registers one listener hook for interstitial ads and one for rewarded ads.
 * findClass maps a lookup key to the matching Ogury class. Every key is a static string produced
 * by StringFog when the class loads, so each handler and each class is identified by name.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.ad.OguryInterstitialAd;
import com.ogury.ad.OguryInterstitialAdListener;
import com.ogury.ad.OguryReward;
import com.ogury.ad.OguryRewardedAd;
import com.ogury.ad.OguryRewardedAdListener;
import com.ogury.ad.interstitial.ui.InterstitialActivity;
import com.ogury.sdk.Ogury;

import java.util.HashMap;

public final class OguryAdapter extends AdapterBase {

    /**
     * These two keys name the handlers that createHandlers registers; the other constants are the
     * names that findClass recognizes.
     */
    public static final String OGURY_INTERSTITIAL_BINDER_KEY = StringFog.decrypt("", "");
    public static final String OGURY_REWARDED_SETTER_KEY     = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_ACTIVITY_KEY     = StringFog.decrypt("", "");
    public static final String INTERSTITIAL_ACTIVITY_ALT_KEY = StringFog.decrypt("", "");
    public static final String OGURY_KEY                     = StringFog.decrypt("", "");
    public static final String OGURY_INTERSTITIAL_AD_KEY     = StringFog.decrypt("", "");
    public static final String OGURY_INTERSTITIAL_LISTENER_KEY = StringFog.decrypt("", "");
    public static final String OGURY_REWARDED_AD_KEY         = StringFog.decrypt("", "");
    public static final String OGURY_REWARDED_LISTENER_KEY   = StringFog.decrypt("", "");
    public static final String OGURY_REWARD_KEY              = StringFog.decrypt("", "");

    public OguryAdapter(String key) {
        super(key);
    }

    @Override public final String getVersion() {
        // Catching Throwable means that a linkage error, such as the Ogury classes being
        // unavailable at runtime, also yields null instead of propagating.
        try {
            return Ogury.getSdkVersion();
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override public final HashMap createHandlers() {
        // A new map with new handler objects bound to this adapter is built on every call.
        HashMap handlers = new HashMap<>();

        //Interstitial
        handlers.put(OGURY_INTERSTITIAL_BINDER_KEY, new OguryInterstitialListenerBinder(this));

        //Rewarded
        handlers.put(OGURY_REWARDED_SETTER_KEY, new RewardedAdListenerSetter(this));

        return handlers;
    }

    @Override public final Class findClass(String name) {
        // Two different keys both resolve to InterstitialActivity. A null name throws
        // NullPointerException here, at the first equals call.
        if (name.equals(INTERSTITIAL_ACTIVITY_KEY) || name.equals(INTERSTITIAL_ACTIVITY_ALT_KEY)) {
            return InterstitialActivity.class;
        }
        if (name.equals(OGURY_KEY)) {
            return Ogury.class;
        }

        //Interstitial
        if (name.equals(OGURY_INTERSTITIAL_AD_KEY)) {
            return OguryInterstitialAd.class;
        }
        if (name.equals(OGURY_INTERSTITIAL_LISTENER_KEY)) {
            return OguryInterstitialAdListener.class;
        }

        //Rewarded
        if (name.equals(OGURY_REWARDED_AD_KEY)) {
            return OguryRewardedAd.class;
        }
        if (name.equals(OGURY_REWARDED_LISTENER_KEY)) {
            return OguryRewardedAdListener.class;
        }
        if (name.equals(OGURY_REWARD_KEY)) {
            return OguryReward.class;
        }
        // Any name not matched above yields null, so callers must handle an unknown key.
        return null;
    }
}
