/*
 * Reports which of three fixed package-name groups have at least one package installed on the
 * device. Each group is checked through PackageManager. A group with a match adds its code (40, 41
 * or 42), and the names found in each group are serialized into one JSON object string. Both are
 * returned in a ConfigSnapshot whose first flag is true only when no group matched.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InstalledAppsCollector implements NamedValueSource {
    /**
     * Group A maps to code 40 in getMetadata. Group B maps to 41, and group C to 42.
     */
    public static final String[] PACKAGE_GROUP_A = {
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", "")
    };
    public static final String[] PACKAGE_GROUP_B = {
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", "")
    };
    public static final String[] PACKAGE_GROUP_C = {
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", ""),
        StringFog.decrypt("", "")
    };
    /**
     * The context is used only to get a PackageManager.
     */
    public final Context context;

    public InstalledAppsCollector(Context context) {
        this.context = context;
    }

    @Override
    public final String getName() {
        return StringFog.decrypt("", "");
    }

    @Override
    public final ConfigSnapshot getMetadata() {
        // Codes are added in group order. For example, if only B and C have installed packages,
        // the list is [41, 42] and the flag passed below is false.
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<String> firstPhase = filterInstalled(PACKAGE_GROUP_A);
        if (!firstPhase.isEmpty()) {
            arrayList.add(40);
        }
        ArrayList<String> secondPhase = filterInstalled(PACKAGE_GROUP_B);
        if (!secondPhase.isEmpty()) {
            arrayList.add(41);
        }
        ArrayList<String> thirdPhase = filterInstalled(PACKAGE_GROUP_C);
        if (!thirdPhase.isEmpty()) {
            arrayList.add(42);
        }
        String result;
        try {
            JSONObject object = new JSONObject();
            // All three arrays are written even when they are empty, so the JSON always has three
            // keys unless put throws.
            object.put(StringFog.decrypt("", ""), new JSONArray(firstPhase));
            object.put(StringFog.decrypt("", ""), new JSONArray(secondPhase));
            object.put(StringFog.decrypt("", ""), new JSONArray(thirdPhase));
            result = object.toString();
        } catch (Exception ignored) {
            // If building the JSON throws, a fixed string replaces it, but the codes found above
            // are still reported.
            result = StringFog.decrypt("", "");
        }
        return new ConfigSnapshot(arrayList.isEmpty(), arrayList, result, null);
    }

    /**
     * Returns the input names that resolve, in input order. A name is skipped if it is not
     * installed or if querying it raises a SecurityException.
     */
    public final ArrayList<String> filterInstalled(String[] packageNames) {
        PackageManager packageManager = this.context.getPackageManager();
        ArrayList<String> foundPackages = new ArrayList<>();
        for (String packageName : packageNames) {
            try {
                // Flags 0 asks for basic info only. The returned PackageInfo is discarded, because
                // only whether the lookup throws matters.
                packageManager.getPackageInfo(packageName, 0);
                foundPackages.add(packageName);
            } catch (PackageManager.NameNotFoundException | SecurityException ignored) {
            }
        }
        return foundPackages;
    }
}
