/*
 * Static helpers that describe the device, network, app and WebView as short strings, convert
 * between dp, sp and pixels, and measure the screen. They also map media references to Uris, keep
 * a persisted session id, prune old cache files and watch for a one-time layout pass. Most methods
 * are independent, but three hold shared state: an atomic counter for view ids, and the cached
 * user agent and WebP flag. preInitiate fills those last two, so getDefaultUserAgent,
 * getWebViewVersion and isWebViewSupportWebP only give real answers after it has run. Session and
 * publisher values are read and written through SharedPreferencesUtils.
 */
package com.cymevia.general.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

public class Utils {
    private static final String TAG = "Utils";
    private static String cacheBuster;
    /**
     * Hands out a process-wide unique view id using a compare-and-set retry loop, so concurrent
     * callers never get the same value. The current value is returned and its successor is stored.
     * For example, when the counter holds 0x00FFFFFF, that value is returned and the counter
     * becomes 1.
     */
    public static int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static boolean isUiThread() {
        return android.os.Looper.getMainLooper().isCurrentThread();
    }

    /**
     * Reports the network operator name, or "Unknown" when any exception is thrown while fetching
     * it.
     */
    public static String getCarrierName(Context context) {
        String carrier = "Unknown";
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = manager.getNetworkOperatorName();
        }catch (Exception e){
            KPLogger.e(TAG, e.getMessage());
        }
        return carrier;
    }

    public static String getCacheBuster(){
        // Returns a random decimal string from "0" to "38974" inclusive. A new Random is created
        // on each call.
        Random r = new Random();
        int _nCacheBuster = r.nextInt(38975);
        return new Integer(_nCacheBuster).toString();
    }

    /**
     * Classifies the active connection as "WIFI", a mobile generation label ("2G" to "5G"), or
     * "UG" for a mobile subtype not listed below. Any other connection type falls through to "".
     * When there is no active network, getActiveNetworkInfo returns null, and the resulting
     * exception is caught, so the method also returns "".
     */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return "3G";
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19: // LTE carrier aggregation
                        return "4G";
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return "5G";
                    default: {
                        return "UG";
                    }
                }
            }
        } catch (Exception e) {
            Log.d(TAG, " " + e.getMessage());
        }
        return "";
    }

    /**
     * Converts dp to pixels with the context's display density, truncating toward zero; for
     * example, 10dp at density 2.625 gives 26.25, returned as 26.
     */
    public static int dpTOpx(Context context, float dpScale) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpScale,
                context.getResources().getDisplayMetrics());
    }

    public static int dpTOpx(Resources resources, float dpScale) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpScale,
                resources.getDisplayMetrics());
    }

    /**
     * Like dpTOpx, but in sp units, so the user's font scale is also applied before truncation.
     */
    public static int spTOpx(Context context, float spScale) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spScale,
                context.getResources().getDisplayMetrics());
    }

    public static Uri prepareCorrectUri(Object media) {
        Uri resUri = Uri.EMPTY;
        if (media != null) {
            if (media instanceof Uri) {
                resUri = (Uri) media;
            } else if (media instanceof Integer) {
                resUri = Uri.parse("res:///" + media);
            } else if (media instanceof File) {
                resUri = Uri.fromFile(((File) media));
            } else {
                String mediaStr = "";
                int res = -1;
                try {
                    res = Integer.parseInt((String) media);
                } catch (NumberFormatException e) {
                    res = -1;
                }
                if (res != -1) {
                    resUri = Uri.parse("res:///" + res);
                } else {
                    mediaStr = (String) media;
                    if (mediaStr.startsWith("http://") || mediaStr.startsWith("https://")) {
                        resUri = Uri.parse(mediaStr);
                    } else if (mediaStr.contains("mnt/") || mediaStr.contains("storage/")) {
                        resUri = Uri.fromFile(new File(mediaStr));
                    } else {
                        resUri = Uri.parse("asset:///" + media);
                    }
                }
            }
        }
        return resUri;
    }

    /**
     * Divides by the density factor densityDpi/160; for example, 105px at 420 dpi gives 105 /
     * 2.625 = 40dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    //Returns the point of the overall screen size in pixels
    public static Point getScreenSizeTemp(Context context, boolean doRealSize) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        if (doRealSize) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point;
    }

    /**
     * Always reports the real, full-display size in pixels.
     */
    public static Point getScreenSize(Context context) {
        Point screenSize = new Point();
        WindowManager d = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        d.getDefaultDisplay().getRealSize(screenSize);
        return screenSize;
    }

    /**
     * Estimates the physical diagonal from pixel counts and the per-axis xdpi/ydpi, rounded to one
     * decimal place. For example, 1080x1920 at 400 dpi gives sqrt(2.7² + 4.8²) = sqrt(30.33) ≈
     * 5.507, returned as 5.5.
     */
    public static double getDeviceScreenSizeInInches(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // does not include virtual navigation keys
        try {
            Point realSize = new Point();
            // getRealSize is called by reflection; if that fails, the metrics width and height
            // above are kept silently.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            width = realSize.x;
            height = realSize.y;
        } catch (Exception e) {
        }
        // includes window decorations (statusbar bar / menu bar)
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(width / dm.xdpi, 2);
        double y = Math.pow(height / dm.ydpi, 2);
        double screenInches = (Math.sqrt(x + y));
        return Math.round(screenInches * 10.0) / 10.0;
    }

    public static String fixUrlLink(String url) {
        String final_url = url;
        if (url != null && (url.contains("http") || url.contains("https"))) {
            final_url = url.trim();
            if (final_url.contains(" "))
                final_url = final_url.replace(" ", "%20");
            if (final_url.contains("+"))
                final_url = final_url.replace("+", "%2B");
        }
        return final_url;
    }

    public static boolean checkManifestPermission(Context context, String permission) {
        // A null or empty permission name counts as not granted rather than being passed to the
        // platform check.
        if (TextUtils.isEmpty(permission)) {
            return false;
        }

        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String getDeviceType(Context context){
        // Returns the code "2" for tablets and "1" otherwise, as decided by
        // ScreenUtils.getIsTablet. This is a separate check from isTablet in this class.
        if(ScreenUtils.getIsTablet(context)) return "2";
        return "1";
    }

    /**
     * Returns this app's versionCode as a string, or null after logging if the package lookup
     * throws.
     */
    public static String getAppVersionCode(Context context){
        try {
            String pkName = context.getPackageName();
            int versionCode = context.getPackageManager().getPackageInfo(pkName, 0).versionCode;
            return String.valueOf(versionCode);
        }catch (Exception e){
            KPLogger.e(TAG, "Error when trying to get app version code: " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns this app's versionName, or null after logging if the lookup throws.
     */
    public static String getAppVersionName(Context context){
        try {
            String pkName = context.getPackageName();
            return context.getPackageManager().getPackageInfo(pkName, 0).versionName;
        }catch (Exception e){
            KPLogger.e(TAG, "Error when trying to get app version name: " + e.getMessage());
        }
        return null;
    }

    /**
     * Runs the callback once, on the next global layout pass of the view's tree. A null callback
     * is allowed and only removes the listener.
     */
    public static void setOnGlobalLayoutFinishListener(View view, OnGlobalLayoutFinishedListener layoutFinishedListener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes it a one-shot call. Removal goes through the
                // view's current observer rather than the captured one, because a tree observer
                // can be replaced after the view is attached.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                if (layoutFinishedListener != null) {
                    layoutFinishedListener.onLayoutFinished();
                }
            }
        });
    }

    /**
     * Reads a UTF-8 asset line by line and joins the lines with no separators, so "a\nb" becomes
     * "ab". Returns null when the asset can't be opened or read.
     */
    public static String readStringFromAssets(Context context, String filename) {
        try {
            StringBuilder buf = new StringBuilder();
            InputStream json = context.getAssets().open(filename);
            BufferedReader in = new BufferedReader(new InputStreamReader(json, "UTF-8"));
            String str;
            while ((str = in.readLine()) != null) {
                buf.append(str);
            }
            in.close();
            return buf.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static final String SESSION_START_KEY = "SESSION_START_KEY";
    private static final String SESSION_ID_KEY = "SESSION_ID_KEY";

    /**
     * Returns the stored session id, or creates and saves a new UUID with the current time as its
     * start. A new id is made when none is stored, when the start is more than 30 days old, or
     * when the clock is earlier than the stored start. The start is not refreshed on reuse, so an
     * id made on day 0 is replaced on the first call after day 30, however active the session is.
     */
    public static String getSessionId(Context context){
        long session_time = SharedPreferencesUtils.loadLongValue(context, SESSION_START_KEY, 0L);
        long now = System.currentTimeMillis();
        long age = 30;
        String sessionId = SharedPreferencesUtils.loadStringValue(context, SESSION_ID_KEY);
        if((sessionId == null) || ((now-session_time) > TimeUnit.DAYS.toMillis(age)) || (now < session_time)){
            sessionId = UUID.randomUUID().toString();
            SharedPreferencesUtils.saveSession(context, SESSION_START_KEY, now, SESSION_ID_KEY, sessionId);
        }
        return sessionId;
    }

    /**
     * Looks up the framework's own navigation-bar dimension by resource name. The landscape key is
     * used for any orientation other than portrait. Returns 0 when the resource id is not found.
     */
    public static int getNavigationBarHeight(Context context) {
        try {
            Resources resources = context.getResources();
            String key = "navigation_bar_height";
            if(resources.getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT){
                key = "navigation_bar_height_landscape";
            }
            int navigationBarHeightId = resources.getIdentifier(key, "dimen", "android");
            if (navigationBarHeightId > 0) {
                return resources.getDimensionPixelSize(navigationBarHeightId);
            }
        } catch (Resources.NotFoundException e) {
        }
        return 0;
    }

    /**
     * Builds "SDK_<package>_<publisher>", leaving the publisher part empty when none is stored.
     * With a null context only "SDK_" is returned.
     */
    public static String getDeviceReferral(Context context){
        String publisher = SharedPreferencesUtils.loadStringValue(context, "PUBLISHER_ID");
        String deviceReferral = "SDK_";
        if (context != null) {
            deviceReferral +=  context.getPackageName();
            deviceReferral +=  "_";
            if (publisher != null) {
                deviceReferral += publisher;
            }
        }
        KPLogger.d(TAG, "Device Referral>> " + deviceReferral);
        return deviceReferral;
    }

    /**
     * Returns the real display width when isWidth is true, otherwise the real height, both in
     * pixels.
     */
    public static  int getScreenSize(Context context, boolean isWidth) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        if(isWidth){
            Point size = new Point();
            display.getRealSize(size);
            return size.x;
        } else {
            Point size = new Point();
            display.getRealSize(size);
            return size.y;
        }
    }

    /**
     * Recursively deletes files and directories last modified more than numDays days ago, and
     * returns how many were deleted, with directories counted too. Children are cleared before
     * their parent is checked, because File.delete only removes a directory once it is empty. Any
     * exception, for example listFiles returning null, stops the scan and is logged, but the count
     * so far is still returned.
     */
    public static int clearCacheFolder(final File dir, final int numDays) {
        int deletedFiles = 0;
        if (dir!= null && dir.isDirectory()) {
            try {
                for (File child:dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }
                    long lastModified = child.lastModified();
                    long now = new Date().getTime();
                    // numDays is multiplied by a long constant, so the product is computed in long
                    // arithmetic; with numDays = 7 the cutoff is seven days before now.
                    boolean isInRange = lastModified < now - numDays * DateUtils.DAY_IN_MILLIS;
                    if (isInRange && child.delete()) {
                        deletedFiles++;
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }
        return deletedFiles;
    }

    /**
     * Counts as a tablet when the configuration reports a large or xlarge screen layout, or when
     * the measured diagonal is at least 7.0 inches.
     */
    public static boolean isTablet(Context context) {
        boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
        boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
        return (xlarge || large || getDeviceScreenSizeInInches(context) >= 7);
    }

    /**
     * Cached user agent, set only by checkIfDeviceSupportWebPAnimations; it stays empty until
     * preInitiate runs.
     */
    private static String mDefaultUserAgent = "";

    /**
     * Prefers the platform's static default user agent. If that throws, a WebView is built to read
     * its agent, unless the cause was an InvocationTargetException, in which case
     * "UnknownUserAgent" is returned.
     */
    private static String getDefaultUserAgentString(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            Throwable cause = e.getCause();

            if (cause == null || !(cause instanceof InvocationTargetException)) {
                return new WebView(context).getSettings().getUserAgentString();
            } else {
                return "UnknownUserAgent";
            }
        }
    }

    /**
     * Pulls the Chrome version from the cached user agent. For example, "... Chrome/96.0.4664.45
     * Mobile Safari/537.36" gives "c_96.0.4664.45". Returns "w" when there is no Chrome token,
     * including before preInitiate has filled the cache.
     */
    public static String getWebViewVersion() {
        String result = "w";
        String defaultUA = getDefaultUserAgent();
        if (defaultUA != null && defaultUA.contains("Chrome")) {
            int startIndex = defaultUA.indexOf("Chrome");
            String afterChrome = defaultUA.substring(startIndex, defaultUA.length());
            String[] chromeParts = afterChrome.split(" ");
            if (chromeParts != null && chromeParts.length > 0) {
                String version = chromeParts[0];
                String[] versionParts = version.split("/");
                if (versionParts != null && versionParts.length > 1) {
                    result = "c_" + versionParts[1];
                }
            }
        }
        return result;
    }

    public interface OnGlobalLayoutFinishedListener {
        void onLayoutFinished();
    }

    /**
     * Fetches the user agent, caching it as a side effect, and reports whether the Chrome major
     * version is at least 32. For example, "Chrome/31.0.1650" gives false and "Chrome/32.0" gives
     * true. A missing token or an unparsable major version also gives false.
     */
    protected static boolean checkIfDeviceSupportWebPAnimations(Context context) {
        boolean result = false;
        int WEB_RTC_IMPLEMENTATION_MIN_VERSION = 32;
        String defaultUA = mDefaultUserAgent = getDefaultUserAgentString(context);
        if (defaultUA != null && defaultUA.contains("Chrome")) {
            int startIndex = defaultUA.indexOf("Chrome");
            String afterChrome = defaultUA.substring(startIndex, defaultUA.length());
            String[] chromeParts = afterChrome.split(" ");
            if (chromeParts != null && chromeParts.length > 0) {
                String version = chromeParts[0];
                String[] versionParts = version.split("/");
                if (versionParts != null && versionParts.length > 1) {
                    version = versionParts[1];
                    // The dot is quoted because split takes a regular expression, where an
                    // unquoted dot would match any character.
                    String[] stringVersionParts = version.split(Pattern.quote("."));
                    if (stringVersionParts != null && stringVersionParts.length > 0)
                        try {
                            int versionPrefix = Integer.parseInt(stringVersionParts[0]);
                            if (versionPrefix >= WEB_RTC_IMPLEMENTATION_MIN_VERSION) {
                                result = true;
                            }
                        } catch (NumberFormatException e) {}
                }
            }
        }
        return result;
    }

    /**
     * Stays false until preInitiate stores the result of the user-agent check.
     */
    private static boolean isWebViewSupportWepPAnimations = false;
    public static boolean isWebViewSupportWebP(){
        return isWebViewSupportWepPAnimations;
    }

    public static String getDefaultUserAgent() {
        return mDefaultUserAgent;
    }

    /**
     * Must run before the user-agent and WebP getters are read; it sets both the cached agent and
     * the support flag.
     */
    public static void preInitiate(Context context) {
        isWebViewSupportWepPAnimations = checkIfDeviceSupportWebPAnimations(context);
    }

    /**
     * A Handler bound to a given Looper whose handleMessage only calls the base version. Posted
     * Runnables still run on that looper, but plain messages have no effect.
     */
    public static class StaticHandler extends Handler {
        public StaticHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
        }
    }
}
