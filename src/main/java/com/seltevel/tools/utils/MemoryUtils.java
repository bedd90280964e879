package com.seltevel.tools.utils;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryUtils
{
	private static final int MB = 1024 * 1024;

	/**
	 * @return the memory the app's heap uses now, in MB
	 */
	public static int getCurrentlyUsedMemory(Context context)
	{
		Runtime runtime = Runtime.getRuntime();
		return (int) ((runtime.totalMemory() - runtime.freeMemory()) / MB);
	}

	/**
	 * @return the memory the system lets the app's heap have, in MB
	 */
	public static int getTotalAvailableMemory(Context context)
	{
		return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
	}
}
