/*
 * Builds a list of installed applications whose package names contain one of a fixed set of
 * strings and caches it. It serves that list whole, as the entry for the running app, or as a
 * "|"-joined string. The list is built on the first call and kept in a static field, so later
 * installs or removals are not reflected while the process lives.
 */
package com.seltevel.tools.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.seltevel.tools.utils.DataStructures.AppData;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppsUtils
{
	/**
	 * Matched with contains, so a listed string found anywhere in a package name counts.
	 */
	private static final String[] BUNDLE_IDS = {"com.seltevel", "com.tutoplay.app", "com.cuteandtinybabygames", "games.sugarfree", "com.spinmaster"};
	private static ArrayList<AppData> appList;
	
	/**
	 * Returns null when the running app's own package does not pass the filter.
	 */
	public static AppData getCurrentAppData(Context context)
	{
		AppData result = null;
		String currentBundleID = context.getPackageName();
		ArrayList<AppData> list = getAppList(context);
		for (AppData value : list)
		{
			if (value.getBundleID().equals(currentBundleID))
			{
				result = value;
				break;
			}
		}
		return result;
	}
	
	public static ArrayList<AppData> getAppList(Context context)
	{
		// Once built, the same list object is returned on every call, even if empty.
		if (appList != null) return appList;
		
		appList = new ArrayList<>();
		PackageManager packageManager = context.getPackageManager();
		List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
		
		ApplicationInfo applicationInfo;
		for (int i = 0; i < packages.size(); i++)
		{
			applicationInfo = packages.get(i);
			if (isValid(applicationInfo))
			{
				appList.add(new AppData(applicationInfo));
			}
		}
		
		return appList;
	}
	
	public static String getAppListAsString(Context context)
	{
		ArrayList<AppData> list = getAppList(context);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++)
		{
			sb.append(list.get(i).getBundleID());
			// Separators go only between items: [a, b, c] gives "a|b|c", and an empty list gives
			// "".
			if (i < list.size() - 1) sb.append("|");
		}
		return sb.toString();
	}
	
	private static boolean isValid(ApplicationInfo applicationInfo)
	{
		String packageName = applicationInfo.packageName;
		if(packageName != null && !packageName.equals("null"))
		{
			for (String id : BUNDLE_IDS)
			{
				if (packageName.contains(id)) return true;
			}
		}
		
		return false;
	}
}
