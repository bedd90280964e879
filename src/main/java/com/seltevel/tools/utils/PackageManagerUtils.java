/*
 * Reads the app's own PackageInfo with its activities, services, providers and receivers, and
 * checks whether any declared component's class name lies under a given package prefix;
 * getPackageInfo returns null on failure, and containsDataInPackage needs a non-null info.
 */
package com.seltevel.tools.utils;

import android.content.Context;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.seltevel.utils.Logger;

public class PackageManagerUtils
{
	private static final int COMPONENTS = PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES
			| PackageManager.GET_PROVIDERS | PackageManager.GET_RECEIVERS;

	public static PackageInfo getPackageInfo(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), COMPONENTS);
		}
		catch (Exception e)
		{
			Logger.d("TutoTools", "PackageManagerUtils::getPackageInfo: " + e.getMessage());
			return null;
		}
	}

	/**
	 * @return whether the app's package holds a component of the given package (a library's activities, services,
	 * providers or receivers)
	 */
	public static boolean containsDataInPackage(String packageName, PackageInfo info)
	{
		return contains(packageName, info.activities) || contains(packageName, info.services)
				|| contains(packageName, info.providers) || contains(packageName, info.receivers);
	}

	private static boolean contains(String packageName, ComponentInfo[] components)
	{
		// A component type the manifest does not declare comes back as null and counts as no
		// match.
		if (components == null) return false;
		for (ComponentInfo component : components)
		{
			// The trailing dot keeps "com.foo" from matching "com.foobar.Service", while
			// "com.foo.sub.Service" still matches.
			if (component.name.startsWith(packageName + ".")) return true;
		}
		return false;
	}
}
