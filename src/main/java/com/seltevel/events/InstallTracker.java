/*
 * Reports an app install once to a tracking endpoint as an HTTP GET whose query string carries the
 * bundle id, production id, platform and install referrer. trackAndroid reads the referrer from
 * the Play install referrer service, while trackCustom picks the newest referrer stored by
 * DataManager; both fill the shared static fields and then call trackInstall. trackInstall sends
 * nothing until isCoreInitialized passes, re-posting waitForCoreInit every second until it does,
 * and callUrl then fires the request on a background thread.
 */
package com.seltevel.events;

import android.content.Context;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.seltevel.ads.TutoAds;
import com.seltevel.providers.DataManager;
import com.seltevel.utils.Data;
import com.seltevel.utils.DataStructures.Referrer;
import com.seltevel.utils.Logger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

public class InstallTracker
{
	/**
	 * Parameters are appended directly, so a replacement from setTrackingUrl needs to end where a
	 * query string starts, as "?" does here.
	 */
	private static String tracking_url = "https://install-stats.example/v3/install?";
	private static String bundle_id;
	private static String app_version;
	private static String install_referrer;
	private static String ad_click_timestamp;
	private static String install_start_timestamp;
	private static String instant_experience_launched;
	/**
	 * Seconds: 3 * 24 * 60 * 60 = 259200, the 72-hour window used by trackCustom.
	 */
	private static final long TIME_LIMIT = 3 * 24 * 60 * 60;
	
	private static Handler handler = new Handler();
	private static final int POST_DELAY = 1000;
	
	/**
	 * Rechecks every POST_DELAY milliseconds and reposts itself until the core is ready;
	 * trackInstall checks again before sending.
	 */
	private static final Runnable waitForCoreInit = new Runnable()
	{
		public void run()
		{
			if (!isCoreInitialized())
			{
				handler.postDelayed(waitForCoreInit, POST_DELAY);
				return;
			}
			
			trackInstall();
		}
	};
	
	public static void trackAndroid(Context _context)
	{
		try
		{
			// The persisted flag makes this a one-time report: once set, later launches return
			// before contacting the referrer service.
			if (Data.getBooleanValue(_context, "app_install_tracked", false))
				return;
			
			InstallReferrerClient _referrer_client = InstallReferrerClient.newBuilder(_context).build();
			_referrer_client.startConnection(new InstallReferrerStateListener()
			{
				@Override
				public void onInstallReferrerSetupFinished(int responseCode)
				{
					// Only OK sends a report; other codes at most log, and endConnection below
					// runs for every code.
					switch (responseCode)
					{
					case InstallReferrerClient.InstallReferrerResponse.OK:
						try
						{
							ReferrerDetails response = _referrer_client.getInstallReferrer();
							bundle_id = Data.getBundleID(_context);
							app_version = Data.getAppVersion(_context);
							install_referrer = response.getInstallReferrer();
							ad_click_timestamp = String.valueOf(response.getReferrerClickTimestampSeconds());
							install_start_timestamp = String.valueOf(response.getInstallBeginTimestampSeconds());
							instant_experience_launched = response.getGooglePlayInstantParam() ? "1" : "0";
							trackInstall();
							// Set as soon as trackInstall returns, which can come before the
							// request goes out if that call was deferred for initialization.
							Data.setKeyValue(_context, "app_install_tracked", true);
						}
						catch (RemoteException e)
						{
							Logger.d("TutoAds", "InstallTracker::startTracker: Error " + Log.getStackTraceString(e));
						}
						break;
						
					case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
						Logger.d("TutoAds", "InstallTracker::startTracker: Error API not available on the current Play Store app.");
						break;
						
					case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
						Logger.d("TutoAds", "InstallTracker::startTracker: Error Connection couldn't be established.");
						break;
					}
					_referrer_client.endConnection();
				}
				
				@Override
				public void onInstallReferrerServiceDisconnected()
				{
				}
			});
		}
		catch (Exception e)
		{
		}
	}
	
	public static void trackCustom(Context _context)
	{
		String platform_name = Data.getPlatformName();
		if (!Data.isCustomPlatform())
		{
			Logger.d("TutoAds", "InstallTracker::track" + platform_name + ": On Android Install Tracker is disabled");
			return;
		}
		
		if (!Data.isFirstSession(_context))
		{
			Logger.d("TutoAds", "InstallTracker::track" + platform_name + ": This is not first session");
			return;
		}
		
		ArrayList<Referrer> referrers = DataManager.getReferrers(_context);
		if (referrers.size() == 0)
		{
			Logger.d("TutoAds", "InstallTracker::track" + platform_name + ": Missing referrers");
			return;
		}
		
		// Replacing only on a strictly greater timestamp means ties keep the earliest entry in
		// list order.
		Referrer referrer = referrers.get(0);
		// Pick the most recent referrer
		for (Referrer referr : referrers)
		{
			if (referr.getTimestamp() > referrer.getTimestamp())
			{
				referrer = referr;
			}
		}
		
		long timestamp_secs = System.currentTimeMillis() / 1000;
		// Example: a referrer stamped 1000000 with now at 1003600 gives 3600 seconds and passes
		// both checks; a stamp at or after now gives 0 or less and stops here.
		long elapsed_time = timestamp_secs - referrer.getTimestamp();
		
		if (elapsed_time <= 0)
		{
			Logger.d("TutoAds", "InstallTracker::track" + platform_name + ": App was installed before user clicked on ad");
			return;
		}
		
		// 259200 or more is rejected, so accepted ages run from 1 through 259199 seconds.
		if (elapsed_time >= TIME_LIMIT)
		{
			Logger.d("TutoAds", "InstallTracker::track" + platform_name + ": App was installed after 72hours limit");
			return;
		}
		
		// Click, install-start and instant fields are not set here; they keep whatever
		// trackAndroid stored, or null, and null ones are left out of the URL.
		install_referrer = referrer.getReferrer();
		bundle_id = Data.getBundleID(_context);
		app_version = Data.getAppVersion(_context);
		trackInstall();
	}
	
	public static void setTrackingUrl(String _tracking_url)
	{
		tracking_url = _tracking_url;
	}
	
	private static void trackInstall()
	{
		if (!isCoreInitialized())
		{
			handler.postDelayed(waitForCoreInit, POST_DELAY);
			return;
		}
		
		// Only the referrer is URL-encoded; other values go in raw, so an & or = inside them would
		// split the query.
		String url_parameters = "id=" + bundle_id;
		url_parameters += "&production_app_id=" + Data.getProductionID();
		url_parameters += "&platform=" + Data.getPlatformName();
		
		if (app_version != null)
			url_parameters += "&app_version=" + app_version;
		
		if (ad_click_timestamp != null)
			url_parameters += "&ad_click_timestamp=" + ad_click_timestamp;
		
		if (install_start_timestamp != null)
			url_parameters += "&install_start_timestamp=" + install_start_timestamp;
		
		if (instant_experience_launched != null)
			url_parameters += "&instant_experience_launched=" + instant_experience_launched;
		
		if (install_referrer != null)
		{
			try
			{
				// If encoding throws, the ref parameter is dropped entirely rather than sent as
				// null.
				url_parameters += "&ref=" + URLEncoder.encode(install_referrer, "utf-8");
			}
			catch (UnsupportedEncodingException e)
			{
				Logger.d("TutoAds", "InstallTracker::trackInstall:UnsupportedEncodingException");
				e.printStackTrace();
			}
		}
		else
		{
			url_parameters += "&ref=null";
		}
		
		callUrl(tracking_url, url_parameters);
	}
	
	private static void callUrl(String base_tracking_url, String parameters)
	{
		final String tracking_url = base_tracking_url + parameters;
		Logger.d("TutoAds", "InstallTracker::callUrl: Tracking URL: " + tracking_url);
		
		// Network I/O on the Android main thread throws, so the GET runs on a new thread; failures
		// are logged and never retried.
		Thread thread = new Thread(() -> {
			try
			{
				URL url = new URL(tracking_url);
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				connection.setRequestMethod("GET");
				
				// Reading the response code forces the request out; the body is never read.
				connection.getResponseCode();
				connection.disconnect();
			}
			catch (MalformedURLException e)
			{
				Logger.d("TutoAds", "InstallTracker::callUrl:MalformedURLException");
				e.printStackTrace();
			}
			catch (IOException e)
			{
				Logger.d("TutoAds", "InstallTracker::callUrl:IOException");
				e.printStackTrace();
			}
			catch (Exception e)
			{
				Logger.d("TutoAds", "InstallTracker::callUrl:Exception");
				e.printStackTrace();
			}
		});
		
		thread.setPriority(10);
		thread.start();
	}
	
	private static boolean isCoreInitialized()
	{
		// Needs a production id other than null, empty or "0", a non-empty platform name, and
		// TutoAds.initialized set.
		if ((Data.getProductionID() != null && !Data.getProductionID().isEmpty() && !Data.getProductionID().equals("0"))
				&& (Data.getPlatformName() != null && !Data.getPlatformName().isEmpty())
				&& (TutoAds.initialized))
		{
			return true;
		}
		
		return false;
	}
}
