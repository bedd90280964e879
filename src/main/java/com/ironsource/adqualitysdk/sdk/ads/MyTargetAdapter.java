/*
 * Adapter that describes the myTarget ad library to the monitoring code: it maps string keys to
 * that library's classes, reports the library's version and supplies one listener function. The
 * key constants are computed once when the class initialises, and getClassForName compares
 * incoming keys against them in a fixed order. getVersionString reads a static version field by
 * reflection and falls back to the shared object scanner when direct access fails.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.my.target.ads.BaseInterstitialAd;
import com.my.target.ads.InterstitialAd;
import com.my.target.ads.MyTargetView;
import com.my.target.ads.Reward;
import com.my.target.ads.RewardedAd;
import com.my.target.common.BaseAd;
import com.my.target.common.CustomParams;
import com.my.target.common.MyTargetActivity;
import com.my.target.common.MyTargetConfig;
import com.my.target.common.MyTargetManager;
import com.my.target.common.MyTargetVersion;
import com.my.target.common.models.AudioData;
import com.my.target.common.models.ImageData;
import com.my.target.common.models.VideoData;

import java.util.HashMap;

public final class MyTargetAdapter extends AdapterBase {

    /**
     * These are the lookup keys accepted by getClassForName, plus REWARD_TYPE_KEY, under which
     * getListeners publishes its function; each is produced by StringFog.decrypt when the class
     * initialises.
     */
    public static final String CONFIG_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String MANAGER_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String VERSION_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String ACTIVITY_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String ACTIVITY_ALT_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String ENGINE_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String BASE_AD_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String VIDEO_DATA_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String IMAGE_DATA_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String AUDIO_DATA_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String BASE_INTERSTITIAL_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String INTERSTITIAL_AD_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String INTERSTITIAL_LISTENER_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String REWARD_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String REWARDED_AD_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String REWARDED_LISTENER_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String CUSTOM_PARAMS_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String VIEW_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String AD_SIZE_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String VIEW_LISTENER_CLASS_KEY = StringFog.decrypt(
            "",
            "");
    public static final String REWARD_TYPE_KEY = StringFog.decrypt(
            "",
            "");

    /**
     * The id goes unchanged to AdapterBase; MyTargetAdapterInfo supplies its own class name here.
     */
    public MyTargetAdapter(final String id) {
        super(id);
    }

    /**
     * Reads a static field of MyTargetVersion by reflection, the null argument to get meaning
     * there is no instance. Any exception, including a value that is not a String, sends control
     * to the object scanner, and if that also throws the result is null.
     */
    @Override
    public final String getVersionString() {
        try {
            Class versionClass = MyTargetVersion.class;
            return (String) versionClass
                    .getDeclaredField(StringFog.decrypt(
                            "",
                            "")).get(null);
        } catch (Exception e) {
            try {
                // Fallback that asks the shared ObjectGraphScanner for the named field's string
                // value on MyTargetVersion, again with no instance.
                ObjectGraphScanner objectScanner = SdkComponents.getInstance().objectScanner;
                Class versionClass = MyTargetVersion.class;
                String versionFieldEncoded = StringFog.decrypt(
                        "",
                        "");
                return objectScanner.findStringField(null, versionClass, versionFieldEncoded);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Builds a new map on each call with a single entry: REWARD_TYPE_KEY mapped to a
     * RewardTypeAccessor bound to this adapter.
     */
    @Override
    public final HashMap getListeners() {
        HashMap<String, Object> map = new HashMap<>();
        String key = REWARD_TYPE_KEY;
        Object listener = new RewardTypeAccessor(this);
        map.put(key, listener);
        return map;
    }

    /**
     * Compares the key against each constant in turn and returns the class of the first match, or
     * null when nothing matches; a null key throws NullPointerException at the first equals.
     */
    @Override
    public final Class getClassForName(final String key) {

        if (key.equals(CONFIG_CLASS_KEY)) {
            return MyTargetConfig.class;
        }
        if (key.equals(MANAGER_CLASS_KEY)) {
            return MyTargetManager.class;
        }
        if (key.equals(VERSION_CLASS_KEY)) {
            return MyTargetVersion.class;
        }
        // Two distinct keys both resolve to MyTargetActivity.
        if (key.equals(ACTIVITY_CLASS_KEY) || key.equals(ACTIVITY_ALT_CLASS_KEY)) {
            return MyTargetActivity.class;
        }
        if (key.equals(ENGINE_CLASS_KEY)) {
            // Nested types such as ActivityEngine, the listener interfaces and AdSize are returned
            // as their own Class objects, not as their enclosing classes.
            return MyTargetActivity.ActivityEngine.class;
        }
        if (key.equals(BASE_AD_CLASS_KEY)) {
            return BaseAd.class;
        }
        if (key.equals(VIDEO_DATA_CLASS_KEY)) {
            return VideoData.class;
        }
        if (key.equals(IMAGE_DATA_CLASS_KEY)) {
            return ImageData.class;
        }
        if (key.equals(AUDIO_DATA_CLASS_KEY)) {
            return AudioData.class;
        }
        if (key.equals(BASE_INTERSTITIAL_CLASS_KEY)) {
            return BaseInterstitialAd.class;
        }
        if (key.equals(INTERSTITIAL_AD_CLASS_KEY)) {
            return InterstitialAd.class;
        }
        if (key.equals(INTERSTITIAL_LISTENER_CLASS_KEY)) {
            return InterstitialAd.InterstitialAdListener.class;
        }
        if (key.equals(REWARD_CLASS_KEY)) {
            return Reward.class;
        }
        if (key.equals(REWARDED_AD_CLASS_KEY)) {
            return RewardedAd.class;
        }
        if (key.equals(REWARDED_LISTENER_CLASS_KEY)) {
            return RewardedAd.RewardedAdListener.class;
        }
        if (key.equals(CUSTOM_PARAMS_CLASS_KEY)) {
            return CustomParams.class;
        }
        if (key.equals(VIEW_CLASS_KEY)) {
            return MyTargetView.class;
        }
        if (key.equals(AD_SIZE_CLASS_KEY)) {
            return MyTargetView.AdSize.class;
        }
        if (key.equals(VIEW_LISTENER_CLASS_KEY)) {
            return MyTargetView.MyTargetViewListener.class;
        }
        // Null tells the caller that the key names no class this adapter knows.
        return null;
    }
}
