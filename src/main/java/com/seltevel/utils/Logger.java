/*
 * Static debug logging gate: messages go to the Android log and to one optional listener, but only
 * while print_debug_logs is true and the message is non-null.
 */
package com.seltevel.utils;

import android.util.Log;

public class Logger {
	public static final String DEBUG_TAG = "TutoAds";
	private static ILoggerListener listener;
	public static boolean print_debug_logs = false;
	
	public static void d(String message){
		d(DEBUG_TAG, message);
	}
	
	public static void d(String TAG, String message){
		if(!print_debug_logs){
			return;
		}
		if(message == null){
			return;
		}
		Log.d(getCorrectTag(TAG), message);
		if(listener != null) listener.onLog(message);
	}
	
	public static void setListener(ILoggerListener _listener){
		listener = _listener;
	}

	/**
	 * Caps tags at 23 characters, the Android log tag limit; longer tags keep their first 23.
	 */
	private static String getCorrectTag(String tag){
		if (tag.length() > 23){
			return tag.substring(0, 23);
		}
		return tag;
	}
}
