/*
 * Static helpers that read device and environment facts: a referral string, the default launcher
 * package, screen size and density, a MAC address, the natural orientation, a content Uri's file
 * path, a private temp directory and a build summary. One helper also changes the process locale.
 * Most need a Context for system services, and none hold state of their own. The referral helper
 * reads the publisher id from SharedPreferencesUtils.
 */
package com.cymevia.general.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

public class SdkDeviceUtils {
    private static final String STOP_STATE_FLAG_SHARED_PREFERENCES = "STOP_STATE_FLAG_SHARED_PREFERENCES";
    private static final String TAG = "SdkDeviceUtils";

    /**
     * Builds "SDK_<package>_<publisher id>", dropping the id when none is saved; for example,
     * package "a.b" and id "9" give "SDK_a.b_9". With a null context it returns just "SDK_",
     * because loadStringValue returns null for a null context.
     */
    public static String getDeviceReferral(Context context) {
        String source;
        String publisherId = SharedPreferencesUtils.loadStringValue(context, "PUBLISHER_ID");
        String result = "SDK_";
        if (context != null) {
            result = result + context.getPackageName();
            source = result + "_";
            if (publisherId != null) {
                source = source + publisherId;
            }
        } else {
            source = result;
        }
        KPLogger.d(TAG, "Device Referral>> " + source);
        return source;
    }

    public static String getCurrentDefaultLauncherPackageName(Context context) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        // MATCH_DEFAULT_ONLY resolves to the single home activity that would actually open.
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            return null;
        }
        String launcherPackageName = resolveInfo.activityInfo.packageName;
        // When no default launcher has been chosen, the system resolver answers instead, and its
        // package is "android". That case is reported as null.
        if (launcherPackageName.equals("android")) {
            return null;
        }
        return launcherPackageName;
    }

    /**
     * Accepts "lang" or "lang_COUNTRY"; "fr_CA" sets French Canada, "fr" sets French, and anything
     * past the second part is ignored. It sets the JVM default locale and pushes the locale into
     * this context's resources configuration.
     */
    public static void setDeviceLanguage(Context context, String nameStr) {
        if (context != null && nameStr != null) {
            Locale locale;
            String[] nameStrArray = nameStr.split("_");
            if (nameStrArray == null || nameStrArray.length <= 1) {
                if (nameStrArray == null || nameStrArray.length <= 0) {
                    return;
                }
                locale = new Locale(nameStrArray[0]);
            } else {
                locale = new Locale(nameStrArray[0], nameStrArray[1]);
            }
            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            config.locale = locale;
            if (context != null) {
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            }
        }
    }

    public static int getScreenSize(Context context, boolean isWidth) {
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        if (isWidth) {
            Point size = new Point();
            // getRealSize includes areas taken by system decorations such as navigation bars, so
            // it can exceed the app's usable window.
            display.getRealSize(size);
            return size.x;
        }
        Point size = new Point();
        display.getRealSize(size);
        return size.y;
    }

    public static Point getScreenSize(Context context) {
        Point screenSize = new Point();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getRealSize(screenSize);
        return screenSize;
    }

    /**
     * With a null name, every interface is scanned and the last one that has a hardware address
     * wins; with a name, the match ignores case. Bytes are written as two upper-case hex digits
     * joined by colons, so {0x0A, 0xFF} gives "0A:FF". Any exception returns whatever was found so
     * far, possibly null.
     */
    public static String getMACAddress(String interfaceName) {
        String result = null;
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (interfaceName == null || intf.getName().equalsIgnoreCase(interfaceName)) {
                    byte[] mac = intf.getHardwareAddress();
                    if (mac != null) {
                        StringBuilder buf = new StringBuilder();
                        for (int i = 0; i < mac.length; i++) {
                            buf.append(String.format("%02X:", mac[i]));
                        }
                        if (buf.length() > 0) {
                            // Drops the trailing colon left by the format string.
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        result = buf.toString();
                    }
                }
            }
            return result;
        } catch (Exception e) {
            return result;
        }
    }

    public static int getDeviceDefaultOrientation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        Configuration config = context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();
        // The device's natural orientation is landscape when rotation is 0 or 180 and the
        // configuration says landscape, or when rotation is 90 or 270 and it says portrait. Every
        // other case is treated as portrait.
        if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && config.orientation == Configuration.ORIENTATION_LANDSCAPE) || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && config.orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    public static String getPicturePathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Reads the legacy "_data" column, which holds the file path for media store Uris. For
        // providers without that column, getColumnIndexOrThrow throws.
        String[] filePathColumn = new String[]{"_data"};
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
            // Only the first row is read, and the finally block closes the cursor in every case.
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } finally {
            cursor.close();
        }
    }

    public static double getDeviceDPIFactor(Context context) {
        Display display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Standard density buckets map to fixed scale factors; for example, 480 dpi gives 3.0. Any
        // other dpi falls back to the system's own density value.
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return 0.75d;
            case DisplayMetrics.DENSITY_MEDIUM:
                return 1.0d;
            case DisplayMetrics.DENSITY_HIGH:
                return 1.5d;
            case DisplayMetrics.DENSITY_XHIGH:
                return 2.0d;
            case DisplayMetrics.DENSITY_XXHIGH:
                return 3.0d;
            case DisplayMetrics.DENSITY_XXXHIGH:
                return 4.0d;
            default:
                return displayMetrics.density;
        }
    }

    public static File getInnerStoragePathIfPosible(Context context) {
        File directory = null;
        try {
            File internalPath = context.getFilesDir();
            // Points at the "KsdkTemp" folder inside the app's private files directory. The result
            // of mkdirs is not checked, so the returned File may not exist.
            directory = new File(internalPath.getAbsolutePath() + File.separator + "KsdkTemp");
            if (!directory.exists()) {
                directory.mkdirs();
            }
        } catch (Exception e) {
            Log.d("devuser", "assetFile | getInnerStoragePathIfPosible execption | " + e.getLocalizedMessage());
            KPLogger.e("Problem initiating storage location: \n\n" + e.getMessage());
        }
        // Null only if an exception occurs before the File is constructed.
        return directory;
    }

    public static String getDeviceInfo() {
        StringBuilder deviceInfo = new StringBuilder("Device: ");
        // The result reads "Device: <manufacturer>#<model>", then "OS Version: <release>(<API
        // level>)", followed by a blank line.
        deviceInfo.append(Build.MANUFACTURER).append("#").append(Build.MODEL).append("\n");
        deviceInfo.append("OS Version: ").append(Build.VERSION.RELEASE).append("(").append(Build.VERSION.SDK_INT).append(")\n\n");
        return deviceInfo.toString();
    }
}
