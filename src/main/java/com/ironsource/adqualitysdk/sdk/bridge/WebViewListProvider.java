/*
 * Supplies web views by calling the listener with the bridge's resolved target, the bridge itself
 * and the requested object, then waiting for the result and casting it to a list. Any exception on
 * that path is logged with the stored suffix appended, and null is returned. The text decoder maps
 * key entries, last to first, through a shared table under TableDecodeState's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.webkit.WebView;

import java.util.Collections;
import java.util.List;

final class WebViewListProvider implements WebViewProvider {
	private static boolean useByteKey = true;
	private static boolean useCharKey = true;
	private static int decodeShift = 180;
	private static char[] decodeTable = {};
	private JsBridge owner;
	private Listener listener;
	private String suffix;
	
	WebViewListProvider(JsBridge bridge, Listener f, String s) {
		owner = bridge;
		listener = f;
		suffix = s;
	}

	@Override
	public final List<WebView> fetchViews(Object object) {
		try {
			// get() blocks until the listener's result is available; the cast is unchecked, so
			// only a non-list result fails here.
			return (List<WebView>) listener.invoke(JsBridge.resolveTarget(owner), owner, Collections.singletonList(object)).get();
		}
		catch (Exception e) {
			// Both Color channels of 0 are 0, so both lookups pass a selector of 127.
			Logger2.log(decodeText(null, null, 127 - Color.red(0), "").intern(), decodeText(null, null, Color.green(0) + 127, "").intern() + suffix);
		}
		return null;
	}

	// Maps each key entry, read back to front, through the lookup table
	private static String decodeText(String keyText, int[] keyInts, int keySel, String keyCodes) {
		try {
			byte[] keyBytes = keyCodes != null ? keyCodes.getBytes("") : null;
			char[] keyChars = keyText != null ? keyText.toCharArray() : null;
			String result;
			char[] table;
			int k;
			synchronized (TableDecodeState.lock) {
				table = decodeTable;
				k = decodeShift;
				// The static flags pick the key form: byte codes first, then chars, then ints.
				// Byte codes add keySel to each entry, while the other two forms subtract it.
				if (useByteKey) {
					char[] ordering = new char[keyBytes.length];
					TableDecodeState.length = keyBytes.length;
					TableDecodeState.index = 0;
					while (TableDecodeState.index < TableDecodeState.length) {
						// Output index i reads key entry length-1-i, so the key is read in
						// reverse, and k is subtracted from each table value.
						ordering[TableDecodeState.index] = (char) (table[keyBytes[TableDecodeState.length - 1 - TableDecodeState.index] + keySel] - k);
						TableDecodeState.index++;
					}
					result = new String(ordering);
				}
				else if (useCharKey) {
					char[] ordering = new char[keyChars.length];
					TableDecodeState.length = keyChars.length;
					TableDecodeState.index = 0;
					while (TableDecodeState.index < TableDecodeState.length) {
						ordering[TableDecodeState.index] = (char) (table[keyChars[TableDecodeState.length - 1 - TableDecodeState.index] - keySel] - k);
						TableDecodeState.index++;
					}
					result = new String(ordering);
				}
				else {
					char[] ordering = new char[keyInts.length];
					TableDecodeState.length = keyInts.length;
					TableDecodeState.index = 0;
					while (TableDecodeState.index < TableDecodeState.length) {
						ordering[TableDecodeState.index] = (char) (table[keyInts[TableDecodeState.length - 1 - TableDecodeState.index] - keySel] - k);
						TableDecodeState.index++;
					}
					result = new String(ordering);
				}
			}
			return result;
		}
		catch (Throwable thrown) {
			// The original throwable propagates unwrapped, including a checked encoding failure
			// from getBytes.
			throw rethrowUnchecked(thrown);
		}
	}

	// Rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
