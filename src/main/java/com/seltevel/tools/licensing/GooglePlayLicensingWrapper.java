package com.seltevel.tools.licensing;

import android.content.Context;
import android.provider.Settings;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.ServerManagedPolicy;
import com.seltevel.tools.utils.DataStructures.EventData;
import com.seltevel.tools.utils.EventDispatcher;
import com.seltevel.utils.Logger;

import java.nio.charset.StandardCharsets;

/**
 * Checks the app's licence with Google Play Licensing and sends the answer to Unity.
 */
public class GooglePlayLicensingWrapper
{
	public static final String EVENT_ON_RECEIVED_LICENSE = "receivedGooglePlayDRM";
	private static final int SALT_LENGTH = 20;

	public static void verifyLicense(Context context, String base64EncodedPublicKey, String biometricSalt, int biometricObfuscationSeed)
	{
		String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		AESObfuscator obfuscator = new AESObfuscator(getSalt(biometricSalt, biometricObfuscationSeed), context.getPackageName(), deviceId);
		LicenseChecker checker = new LicenseChecker(context, new ServerManagedPolicy(context, obfuscator), base64EncodedPublicKey);
		checker.checkAccess(new LicenseCheckerCallback()
		{
			@Override
			public void allow(int reason)
			{
				dispatch("allow", reason);
			}

			@Override
			public void dontAllow(int reason)
			{
				dispatch("dontAllow", reason);
			}

			@Override
			public void applicationError(int errorCode)
			{
				dispatch("applicationError", errorCode);
			}

			// Only the result word reaches listeners; the numeric reason or error code goes to the
			// log alone.
			private void dispatch(String result, int code)
			{
				Logger.d("TutoTools", "GooglePlayLicensingWrapper::verifyLicense: " + result + " " + code);
				checker.onDestroy();
				EventDispatcher.dispatch(new EventData(EVENT_ON_RECEIVED_LICENSE, result));
			}
		});
	}

	/**
	 * Cycles the salt string's UTF-8 bytes to fill SALT_LENGTH bytes and XORs byte i with seed
	 * byte i % 4, lowest first. Example: seed 0x01020304 gives masks 04, 03, 02, 01 repeating, and
	 * a 5-byte salt is used four times over.
	 */
	private static byte[] getSalt(String salt, int seed)
	{
		byte[] source = salt.getBytes(StandardCharsets.UTF_8);
		byte[] result = new byte[SALT_LENGTH];
		for (int i = 0; i < SALT_LENGTH; i++)
		{
			byte value = source.length > 0 ? source[i % source.length] : 0;
			result[i] = (byte) (value ^ (seed >> (8 * (i % 4))));
		}
		return result;
	}
}
