/*
 * Keeps app-wide device and app facts in static fields and one private SharedPreferences file.
 * init must run with a Context before supports_hardware_codecs reflects the stored value, and it
 * also settles the first-session flag. The platform name and production ID are in-memory values
 * set by callers, total RAM is read once and cached, and the other getters query the package
 * manager, resources or ActivityManager on each call.
 */
package com.seltevel.tools.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.seltevel.tools.utils.DataStructures.AppData;
import com.seltevel.utils.Logger;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

public class Data
{
	private static final String PREFS_NAME = "seltevel_data";
	private static final String KEY_SESSION_STARTED = "session_started";
	private static final String KEY_SUPPORTS_HARDWARE_CODECS = "supports_hardware_codecs";

	/**
	 * Stays true until init reads the stored value, whose default is also true.
	 */
	public static boolean supports_hardware_codecs = true;

	private static String platform_name = "";
	private static String production_id = "0";
	private static long total_ram = 0;
	/**
	 * Boxed so that null can mean not yet checked; once set it keeps its answer for the life of
	 * the process.
	 */
	private static Boolean first_session;

	public static void init(Context context)
	{
		isFirstSession(context);
		supports_hardware_codecs = getPrefs(context).getBoolean(KEY_SUPPORTS_HARDWARE_CODECS, true);
	}

	public static String getPlatformName()
	{
		return platform_name;
	}

	public static void setPlatformName(String platformName)
	{
		platform_name = platformName;
	}

	public static String getProductionID()
	{
		return production_id;
	}

	public static void setProductionID(String productionID)
	{
		production_id = productionID;
	}

	public static String getAppId(Context context)
	{
		try
		{
			return new AppData(context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA)).getAppId();
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Logger.d("TutoTools", "Data::getAppId: " + e.getMessage());
			return null;
		}
	}

	public static String getBundleID(Context context)
	{
		return context.getPackageName();
	}

	public static String getAppVersion(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Logger.d("TutoTools", "Data::getAppVersion: " + e.getMessage());
			return null;
		}
	}

	public static String getApplicationName(Context context)
	{
		return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
	}

	/**
	 * @return the device's memory in MB, from the first line of /proc/meminfo ("MemTotal: ... kB")
	 */
	public static long getTotalRAM()
	{
		// Zero doubles as not yet read, so a failed read returns 0 and is retried on the next
		// call.
		if (total_ram == 0)
		{
			try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo")))
			{
				// Strips every non-digit from the first line and divides kB by 1024: "MemTotal:
				// 3906252 kB" gives 3906252 / 1024 = 3814 MB.
				total_ram = Long.parseLong(reader.readLine().replaceAll("\\D+", "")) / 1024;
			}
			catch (Exception e)
			{
				Logger.d("TutoTools", "Data::getTotalRAM: " + e.getMessage());
			}
		}
		return total_ram;
	}

	public static String getOpenGLVersion(Context context)
	{
		return getActivityManager(context).getDeviceConfigurationInfo().getGlEsVersion();
	}

	public static int getScreenHeight(Context context)
	{
		return getDisplayMetrics(context).heightPixels;
	}

	public static int getScreenWidth(Context context)
	{
		return getDisplayMetrics(context).widthPixels;
	}

	public static int getScreenDPI(Context context)
	{
		return getDisplayMetrics(context).densityDpi;
	}

	public static boolean isTablet(Context context)
	{
		// Masks the size class out of screenLayout; large and xlarge count as tablets, small and
		// normal do not.
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

	public static boolean inForeground(Context context)
	{
		List<ActivityManager.RunningAppProcessInfo> processes = getActivityManager(context).getRunningAppProcesses();
		// The system may return null here, which is treated as not in the foreground.
		if (processes == null) return false;
		for (ActivityManager.RunningAppProcessInfo process : processes)
		{
			// Only a process named exactly as the package matches, so a process with a suffixed
			// name does not count.
			if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
					&& process.processName.equals(context.getPackageName()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Whether this run is the app's first session: the first run after install.
	 */
	public static boolean isFirstSession(Context context)
	{
		if (first_session == null)
		{
			SharedPreferences prefs = getPrefs(context);
			// True when the marker is absent; the marker is then written at once, so the next
			// process start reads false. apply writes asynchronously, so the answer within this
			// process comes from the cached field rather than from the file.
			first_session = !prefs.getBoolean(KEY_SESSION_STARTED, false);
			prefs.edit().putBoolean(KEY_SESSION_STARTED, true).apply();
		}
		return first_session;
	}

	public static void setKeyValue(Context context, String key, boolean value)
	{
		getPrefs(context).edit().putBoolean(key, value).apply();
	}

	private static SharedPreferences getPrefs(Context context)
	{
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private static ActivityManager getActivityManager(Context context)
	{
		return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	}

	private static DisplayMetrics getDisplayMetrics(Context context)
	{
		return context.getResources().getDisplayMetrics();
	}
}
