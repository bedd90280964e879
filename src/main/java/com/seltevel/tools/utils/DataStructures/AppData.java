/*
 * Collects the host app's package name and two numeric IDs read from its manifest metadata, and
 * exposes them as strings. The constructor sets all three fields once. Each ID stays null if the
 * metadata is absent, the key is missing, or the value is not a positive integer.
 */
package com.seltevel.tools.utils.DataStructures;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;

public class AppData {
    private static final String KEY_PRODUCTION_APP_ID = "com.seltevel.metadata.PRODUCTION_APP_ID";
    private static final String KEY_APP_ID = "com.seltevel.metadata.APP_ID";

    private String bundle_id;

    private String production_app_id;

    private String app_id;

    public AppData(ApplicationInfo applicationInfo) {
        this.bundle_id = applicationInfo.packageName;

        Bundle meta_data = applicationInfo.metaData;

        if(meta_data!=null) {
            this.production_app_id = getValueAsString(meta_data, KEY_PRODUCTION_APP_ID);
            this.app_id = getValueAsString(meta_data, KEY_APP_ID);
        }
    }

    public String getBundleID() {
        return this.bundle_id;
    }

    public String getKeyProductionAppId() {
        return this.production_app_id;
    }

    public String getAppId() {
        return this.app_id;
    }

    private static String getValueAsString(Bundle bundle, String key){
        if(bundle.containsKey(key)){
            // Bundle.getInt returns 0 when the stored value is not an int, so a string entry ends
            // up as null. 123 gives "123", while 0 or -5 gives null.
            int int_value = bundle.getInt(key);
            if(int_value > 0)
                return String.valueOf(int_value);
        }

        return null;
    }
}
