package com.seltevel.tools.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Reversible encoding of the values that the studio's apps share through their content providers: the value's bytes
 * mixed with a stream derived from its key, in Base64.
 */
public class DataObfuscator
{
	private static MessageDigest digest;

	public static synchronized void Init()
	{
		if (digest != null) return;
		try
		{
			digest = MessageDigest.getInstance("SHA-256");
		}
		catch (NoSuchAlgorithmException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static String obfuscate(String value, String key)
	{
		if (value == null) return null;
		return Base64.encodeToString(mix(value.getBytes(StandardCharsets.UTF_8), key), Base64.NO_WRAP);
	}

	public static String unobfuscate(String value, String key)
	{
		if (value == null) return null;
		return new String(mix(Base64.decode(value, Base64.NO_WRAP), key), StandardCharsets.UTF_8);
	}

	private static synchronized byte[] mix(byte[] data, String key)
	{
		Init();
		byte[] block = digest.digest(key.getBytes(StandardCharsets.UTF_8));
		byte[] out = new byte[data.length];
		for (int i = 0; i < data.length; i++)
		{
			if (i > 0 && i % block.length == 0) block = digest.digest(block);
			out[i] = (byte) (data[i] ^ block[i % block.length]);
		}
		return out;
	}
}
