/*
 * Adapter for one ad SDK integration: it reports the SDK version, maps a fixed set of names to
 * classes from the imported SDK packages, and supplies three named handler objects. Every name is
 * a constant decrypted once when the class is initialized, and resolveClass matches incoming
 * strings against those constants. getBaseVersion is built on getVersion, which first tries a
 * reflective static call and falls back to a direct static accessor.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;
import com.ogury.sdk.Ogury;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.util.HashMap;

public final class PresageSdkComponent extends AdapterBase {
    /**
     * All sixteen constants are resolved in static initialization: thirteen are the names
     * resolveClass recognizes, and the three key constants label the entries built in
     * getEventHandlers.
     */
    public static final String adConfigClassName = StringFog.decrypt("", "");
    public static final String interstitialActivityNameA = StringFog.decrypt("", "");
    public static final String interstitialActivityNameB = StringFog.decrypt("", "");
    public static final String interstitialCallbackKey = StringFog.decrypt("", "");
    public static final String optinVideoCallbackClassName = StringFog.decrypt("", "");
    public static final String optinVideoClassName = StringFog.decrypt("", "");
    public static final String oguryClassName = StringFog.decrypt("", "");
    public static final String presageClassName = StringFog.decrypt("", "");
    public static final String presageInterstitialCallbackClassName = StringFog.decrypt("", "");
    public static final String presageInterstitialClassName = StringFog.decrypt("", "");
    public static final String presageProviderKey = StringFog.decrypt("", "");
    public static final String presageSdkClassName = StringFog.decrypt("", "");
    public static final String rewardItemClassName = StringFog.decrypt("", "");
    public static final String thirdHandlerKey = StringFog.decrypt("", "");
    public static final String uiInterstitialActivityNameA = StringFog.decrypt("", "");
    public static final String uiInterstitialActivityNameB = StringFog.decrypt("", "");

    public PresageSdkComponent(String str) {
        super(str);
    }

    @Override
    public final String getBaseVersion() {
        // split treats the decrypted separator as a regular expression, and element 0 is
        // everything before its first match, or the whole version when there is none. A version
        // made only of separator matches makes split return an empty array, so indexing 0 throws.
        String version = getVersion();
        if (version != null) {
            return version.split(StringFog.decrypt("", ""))[0];
        }
        return null;
    }

    @Override
    public final HashMap getEventHandlers() {
        // A new map is built on every call, so each caller gets fresh handler instances bound to
        // this adapter; the three keys must differ or a later put replaces an earlier entry.
        HashMap hashMap = new HashMap();
        hashMap.put(presageProviderKey, new PresageProvider(this));
        hashMap.put(interstitialCallbackKey, new InterstitialCallbackSetter(this));
        hashMap.put(thirdHandlerKey, new OptinVideoCallbackSetter(this));
        return hashMap;
    }

    /**
     * Two-step lookup: the first switch narrows by String.hashCode and confirms with equals,
     * storing a case index in c, where 65535 marks no match; the second switch maps that index to
     * a class. Each case label must equal the hashCode of its name constant, so changing a
     * constant without its label makes that name unresolvable. A null str throws
     * NullPointerException at hashCode.
     */
    @Override
    public final Class resolveClass(String str) {
        char c;
        switch (str.hashCode()) {
            case 2128976055:
                if (str.equals(optinVideoCallbackClassName)) {
                    c = '\n';
                    break;
                }
                c = 65535;
                break;
            case -2101347995:
                if (str.equals(adConfigClassName)) {
                    c = '\f';
                    break;
                }
                c = 65535;
                break;
            case -1907784110:
                if (str.equals(optinVideoClassName)) {
                    c = '\t';
                    break;
                }
                c = 65535;
                break;
            case -1704786309:
                if (str.equals(interstitialActivityNameB)) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case -938422005:
                if (str.equals(presageSdkClassName)) {
                    c = 6;
                    break;
                }
                c = 65535;
                break;
            case -610604286:
                if (str.equals(rewardItemClassName)) {
                    c = 11;
                    break;
                }
                c = 65535;
                break;
            case -126768170:
                if (str.equals(interstitialActivityNameA)) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 76142724:
                if (str.equals(oguryClassName)) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 698887547:
                if (str.equals(presageInterstitialClassName)) {
                    c = 7;
                    break;
                }
                c = 65535;
                break;
            case 1067648736:
                if (str.equals(presageInterstitialCallbackClassName)) {
                    c = '\b';
                    break;
                }
                c = 65535;
                break;
            case 1346371759:
                if (str.equals(presageClassName)) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 1871097647:
                if (str.equals(uiInterstitialActivityNameB)) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 2109755994:
                if (str.equals(uiInterstitialActivityNameA)) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // Indexes 0 and 1 share a target, as do 2 and 3, so two names resolve to each of the two
        // InterstitialActivity classes; any unmatched string returns null.
        switch (c) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                // Fully qualified because the imported simple name InterstitialActivity already
                // refers to the non-ui class.
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Ogury.class;
            case 5:
                return Presage.class;
            case 6:
                return PresageSdk.class;
            case 7:
                return PresageInterstitial.class;
            case '\b':
                return PresageInterstitialCallback.class;
            case '\t':
                return PresageOptinVideo.class;
            case '\n':
                return PresageOptinVideoCallback.class;
            case 11:
                return RewardItem.class;
            case '\f':
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        String version;
        try {
            // Reflectively calls a no-argument static method on a class named by a constant and
            // casts its result to String. Any failure, such as a missing class or method, an
            // invocation error or a non-String result, falls back to the direct accessor.
            version = (String) Class.forName(StringFog.decrypt("", "")).getMethod(StringFog.decrypt("", ""), null).invoke(null, null);
        } catch (Exception e) {
            try {
                // Throwable is caught rather than Exception, so an Error such as
                // NoClassDefFoundError when the SDK class is absent yields null instead of
                // propagating.
                version = PresageSdk.getAdsSdkVersion();
            } catch (Throwable t) {
                version = null;
            }
        }
        return version;
    }
}
