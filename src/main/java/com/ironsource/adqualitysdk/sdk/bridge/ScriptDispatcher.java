/*
 * Turns each bridge event callback into a bridge message. Every invoke method decodes its own
 * method name, and dispatchScript prefixes that name with a second decoded string. It then
 * forwards the payload, web view, optional extra object and activity as a four-element list. The
 * flag given at construction becomes the third dispatch argument, and the fourth is always false.
 * The decoder uses the shared PairDecodeState, so each call runs under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class ScriptDispatcher extends BridgeEventHandler<WebView, Activity> {
	private static char key0 = '\uc350';
	private static char key1 = '\u6e94';
	private static char key2 = '\u0ed3';
	private static char key3 = '\u3357';
	private JsBridge owner;
	/**
	 * Passed unchanged as the third argument of every dispatch this instance makes.
	 */
	private boolean flag;
	
	ScriptDispatcher(JsBridge bridge, boolean js) {
		owner = bridge;
		flag = js;
	}

	@Override
	public final void invokeWithActivity(JSONObject payload, WebView webView, Activity activity) {
		dispatchScript(decodeString("", 11).intern(), payload, webView, null, activity);
	}
	
	@Override
	public final void invokePrimary(JSONObject payload, WebView webView, Activity activity) {
		dispatchScript(decodeString("", 8).intern(), payload, webView, null, activity);
	}

	@Override
	public final void invokeAlternate(JSONObject payload, WebView webView, Activity activity) {
		dispatchScript(decodeString("", 16).intern(), payload, webView, null, activity);
	}
	
	@Override
	public final void invokeLegacy(JSONObject payload, WebView webView, Activity activity) {
		dispatchScript(decodeString("", 12).intern(), payload, webView, null, activity);
	}
	
	@Override
	public final void invokeAlternateWithArgs(JSONObject payload, WebView webView, Object second, Activity activity) {
		dispatchScript(decodeString("", 9).intern(), payload, webView, second, activity);
	}
	
	@Override
	public final void invokePrimaryWithArgs(JSONObject payload, WebView webView, Object second, Activity activity) {
		dispatchScript(decodeString("", 20).intern(), payload, webView, second, activity);
	}
	
	@Override
	public final void invokeSecondary(JSONObject payload, WebView webView, Activity activity) {
		dispatchScript(decodeString("", 11).intern(), payload, webView, null, activity);
	}
	
	@Override
	public final void invokeSecondaryWithArgs(JSONObject payload, WebView webView, Object second, Activity activity) {
		dispatchScript(decodeString("", 15).intern(), payload, webView, second, activity);
	}
	
	/**
	 * Arrays.asList accepts null elements, so methods without an extra object put null in its slot
	 * and the list still has four entries in fixed order.
	 */
	private void dispatchScript(String name, JSONObject arg, WebView webView, Object second, Activity activity) {
		JsBridge.dispatchMessage(owner, decodeString("", 19).intern() + name, flag, false, Arrays.asList(arg, webView, second, activity));
	}

	// Decrypts the encoded text two chars at a time and keeps the first `length` chars
	private static String decodeString(String encoded, int length) {
		char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
		String result;
		// The read position lives in shared static state, so the lock stops concurrent decodes
		// from overwriting each other's index.
		synchronized (PairDecodeState.lock) {
			char[] buffer = new char[encodedChars.length];
			PairDecodeState.index = 0;
			char[] data = new char[2];
			// Two chars are read per step, so the encoded text must have an even length or the
			// second read goes past the end.
			while (PairDecodeState.index < encodedChars.length) {
				data[0] = encodedChars[PairDecodeState.index];
				data[1] = encodedChars[PairDecodeState.index + 1];
				int sum = 58224;
				// Each pair goes through sixteen rounds that unmix the second char and then the
				// first, using the four key chars, with sum stepped down once per round.
				for (int i = 0; i < 16; i++) {
					char lo = data[1];
					char hi = data[0];
					char cipher = (char) (lo - (hi + sum ^ (hi << 4) + key2 ^ (hi >>> 5) + key3));
					data[1] = cipher;
					int mixed = cipher + sum ^ (cipher << 4) + key0;
					data[0] = (char) (hi - ((cipher >>> 5) + key1 ^ mixed));
					sum -= 40503;
				}
				buffer[PairDecodeState.index] = data[0];
				buffer[PairDecodeState.index + 1] = data[1];
				PairDecodeState.index += 2;
			}
			// Only the first length chars are kept, so length must be no greater than the decoded
			// buffer size.
			result = new String(buffer, 0, length);
		}
		return result;
	}
}
