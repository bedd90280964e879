package com.cymevia.sdk.consent;

import android.content.Context;
import android.preference.PreferenceManager;

import com.cymevia.general.utils.SharedPreferencesUtils;

/**
 * Whether GDPR applies to this user: the server can force it (its kdz-force-gdpr header, or the ad page), else the
 * consent platform's IAB TCF value decides. Where it applies, the advertising identifier is not sent.
 */
public class ConsentUtil {
    private static final String FORCE_GDPR_APPLIES_KEY = "FORCE_GDPR_APPLIES_KEY";
    private static final String IAB_TCF_GDPR_APPLIES_KEY = "IABTCF_gdprApplies";

    public static void setForceGdprApplies(Context context, int forceGdprApplies) {
        SharedPreferencesUtils.saveBooleanValue(context, FORCE_GDPR_APPLIES_KEY, forceGdprApplies == 1);
    }

    public static boolean gdprApplies(Context context) {
        if (SharedPreferencesUtils.loadBooleanValue(context, FORCE_GDPR_APPLIES_KEY)) {
            return true;
        }
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(IAB_TCF_GDPR_APPLIES_KEY, 0) == 1;
        } catch (ClassCastException e) {
            return false;
        }
    }
}
