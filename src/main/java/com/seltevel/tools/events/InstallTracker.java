/*
 * Reports an app install at most once, during the first session, for an ad source. It picks that
 * source's newest stored referrer and requires its timestamp to fall within the 72 hours before
 * now. track runs these checks and then branches on the referrer's type: one type sends a GET to
 * the given tracking URL with app and referrer query parameters, and the other POSTs the
 * referrer's stored body as JSON to the referrer's own endpoint. The GET path waits until the
 * production ID and platform name are set, rechecking every second through a shared static
 * Handler.
 */
package com.seltevel.tools.events;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.seltevel.tools.providers.TutoAdsPrefsManager;
import com.seltevel.tools.utils.Data;
import com.seltevel.tools.utils.DataStructures.UriUtils;
import com.seltevel.tools.utils.DataStructures.tracking.Referrer;
import com.seltevel.utils.Logger;
import com.seltevel.tools.utils.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Objects;

public class InstallTracker {

    public enum UTMSource{
        TutoADS
    }
    /**
     * Milliseconds between readiness checks while waiting for core initialization.
     */
    private static final int POST_DELAY = 1000;
    private static final Handler handler = new Handler();
    /**
     * 72 hours in seconds (259200), the unit of the timestamps compared in track.
     */
    private static final long TIME_LIMIT = 72*3600;

    public static void track(Context context, String url, UTMSource source) {
        Logger.d("InstallTracker::track Trying to track install");
        String platformName = Data.getPlatformName();

        if(!Data.isFirstSession(context)){
            Logger.d("InstallTracker::track"+platformName+": This is not first session");
            return;
        }

        if(url == null || url.isEmpty()){
            Logger.d("InstallTracker::track"+platformName+": Empty tracking URL");
            return;
        }

        ArrayList<Referrer> referrers = getReferrersForSource(context, source);
        if (referrers.isEmpty()) {
            Logger.d("InstallTracker::track"+platformName+": Missing referrers");
            return;
        }

        // Keeps the referrer with the largest timestamp; on a tie the earlier one in the list wins
        // because the comparison is strict.
        Referrer bestReferrer = referrers.get(0);
        for (Referrer referrer : referrers) {
            if(referrer.getTimestamp() > bestReferrer.getTimestamp()){
                bestReferrer = referrer;
            }
        }

        // Seconds since the epoch; e.g. a referrer at 1000 and now at 1060 gives diff 60, which
        // passes both checks below.
        long currentTimeStamp = System.currentTimeMillis()/1000;
        long diff = currentTimeStamp - bestReferrer.getTimestamp();

        // Zero or negative means the click timestamp is at or after the current time.
        if (diff <= 0){
            Logger.d("InstallTracker::track"+platformName+": App was installed before user clicked on ad");
            return;
        }

        if(diff >= TIME_LIMIT){
            Logger.d("InstallTracker::track"+platformName+": App was installed after 72hours limit");
            return;
        }

        String appPackage = Data.getBundleID(context);
        String appVersion = Data.getAppVersion(context);
        // Referrer types other than these two send nothing.
        switch (bestReferrer.getType()) {
            case Referrer.TYPE_TRACY: // Report the install through the tracking URL
                trackInstall(url, appPackage, appVersion, bestReferrer.getReferrer(), source);
                break;
            case Referrer.TYPE_TUTO_PULSE: // Post the stored body to the referrer's endpoint
                // The body is inserted unquoted, so it must already be a valid JSON value.
                String json = "{ \"records\": [{ \"value\": "+bestReferrer.getBody()+"} ]}";
                Request.post(bestReferrer.getEndpoint(), json, "application/json");
                break;
        }

    }

    private static ArrayList<Referrer>getReferrersForSource(Context context, UTMSource source) {
        // A null source throws NullPointerException; a source without a case gets an empty list,
        // which makes track return early.
        switch (Objects.requireNonNull(source)) {
            case TutoADS:
                return TutoAdsPrefsManager.getReferrers(context);
        }
        return new ArrayList<>();
    }


    private static void trackInstallOnInit(final String url, final String bundleId, final String appVersion, final String referrer, final UTMSource source){
        new Runnable() {
            @Override
            public void run() {
                // The Runnable runs once synchronously; if not ready, it reposts itself every
                // POST_DELAY ms, with no retry limit, until initialization is seen.
                if(!isCoreInitialized()){ //Delay init until we have all init info
                    handler.postDelayed(this, POST_DELAY);
                } else {
                    trackInstall(url, bundleId, appVersion, referrer, source);
                }
            }
        }.run();
    }

    private static void trackInstall(String url, String bundleId, String appVersion, String referrer, UTMSource source) {
        // Deferring here lets track return before the request is sent when initialization is
        // incomplete.
        if(!isCoreInitialized()) {
            trackInstallOnInit(url, bundleId, appVersion, referrer, source);
            return;
        }
        StringBuilder sb = new StringBuilder(UriUtils.getStartForQueryParameters(Uri.parse(url)));
        sb.append("id=").append(bundleId);
        sb.append("&production_app_id=").append(Data.getProductionID());
        sb.append("&platform=").append(Data.getPlatformName());
        // A null version drops this parameter entirely, while a null referrer is sent as the
        // literal text null.
        if(appVersion != null) {
            sb.append("&app_version=").append(appVersion);
        }
        try {
            sb.append("&ref=").append(referrer != null ? URLEncoder.encode(referrer, "utf-8") : "null");
        } catch (UnsupportedEncodingException e) {
            Logger.d("InstallTracker::trackInstall:UnsupportedEncodingException");
            e.printStackTrace();
        }
        url += sb;
        Request.get(url);
    }

    private static boolean isCoreInitialized() {
        final String productionID = Data.getProductionID();
        // A production ID of "0" counts as not yet set.
        if(productionID == null || productionID.isEmpty() || productionID.equals("0")){
            return false;
        }
        String platformName = Data.getPlatformName();
        return platformName != null && !platformName.isEmpty();
    }
}
