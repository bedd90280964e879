/*
 * Receives WebView callbacks and forwards them to the AbstractWebViewTracker supplied at
 * construction. onMessage splits each message at its first '?' into a command and a JSON payload.
 * It compares the command against decoded constants and routes the payload to one of the tracker's
 * methods or to Reporter.reportEvent. onPageEvent passes only URLs that match the tracker's prefix
 * list on to reportPageEvent, which builds a JSON record and hands it to stripFlag. The two
 * decoding helpers each hold their own lock while they use their static loop fields, and the
 * static flowSeed/flowIndex counters are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.internal;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

final class AdClosure implements WebViewMessageListener {
    /**
     * Each update adds a constant and takes the result modulo 128, so both counters stay within
     * 0..127; the parity of the sum picks between two branches that make the same tracker call.
     */
    private static int flowSeed = 1;
    private static int flowIndex;
    /**
     * These three key values are XORed into every character that decryptText produces.
     */
    private static int cipherKeyInt = -478711127;
    private static char cipherKeyChar;
    private static long cipherKeyLong;
    /**
     * decodeKeyTable reads a slice keyTable[n2 .. n2+n-1] from this table.
     */
    private static char[] keyTable = {};
    private static long hashSalt = 5042224370219384434L;
    /**
     * Every forwarded callback goes to this tracker; it is set only in the constructor.
     */
    private AbstractWebViewTracker tracker;

    AdClosure(final AbstractWebViewTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onMessage(final WebView webView, final String s, final String s2) {
        // Precondition: s2 must contain '?'. If it does not, index is -1 and substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        final int index = s2.indexOf(63);
        final int index2 = 0;
        final String substring = s2.substring(0, index);
        // Everything after the first '?' becomes the payload, so later '?' characters stay in it;
        // for example "a?b?c" gives the command "a" and the payload "b?c".
        final String substring2 = s2.substring(s2.indexOf(63) + 1);
        // The first command notifies the tracker through access$12000, the same call that
        // onWebViewReady makes. TextUtils.lastIndexOf on an empty string returns -1, so the key
        // char is 62352.
        if (substring.equals(decryptText("\0\0\0\0", (char)(TextUtils.lastIndexOf("", '0', 0) + 62353), "", TextUtils.indexOf("", "", 0), "").intern())) {
            final int n = flowSeed + 47;
            flowIndex = n % 128;
            if (n % 2 == 0) {
                AbstractWebViewTracker.access$12000(this.tracker, webView);
                return;
            }
            AbstractWebViewTracker.access$12000(this.tracker, webView);
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        final long uptimeMillis = SystemClock.uptimeMillis();
        // uptimeMillis is positive once the device has booted, so the sign expression yields 1 and
        // the key char is 62551.
        if (substring.equals(decryptText("\0\0\0\0", (char)(62552 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), "", Color.argb(0, 0, 0, 0), "").intern())) {
            // access$12200 turns the payload text into a JSONObject, and createInfo supplies the
            // per-WebView context that populateView expects.
            final JSONObject parseJson = AbstractWebViewTracker.access$12200(substring2);
            final AbstractWebViewTracker tracker2 = this.tracker;
            tracker2.populateView(parseJson, webView, tracker2.createInfo(webView));
            final int n = flowIndex + 119;
            flowSeed = n % 128;
            if (n % 2 != 0) {
                return;
            }
            try {
                ((AdClosure) null).superHashCode();
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The 19/39 ternary only tests equals(). keyCodeFromString("") gives 0 and
        // resolveSizeAndState(0,0,0) gives 0, so this compares against the 6 chars decoded from
        // keyTable[0..5].
        if ((substring.equals(decodeKeyTable((char)((ViewConfiguration.getTouchSlop() >> 8) + 50591), 6 - KeyEvent.keyCodeFromString(""), View.resolveSizeAndState(0, 0, 0)).intern()) ? 19 : 39) != 39) {
            final JSONObject parseJson2 = AbstractWebViewTracker.access$12200(substring2);
            final AbstractWebViewTracker tracker3 = this.tracker;
            // Unlike populateView, dispatchPayload also receives the tracker value returned by
            // access$11900; stripFlag receives that same value.
            tracker3.dispatchPayload(parseJson2, webView, AbstractWebViewTracker.access$11900(tracker3), this.tracker.createInfo(webView));
            return;
        }
        // getCapsMode with no requested modes returns 0, and Linux thread ids stay below 2^22, so
        // the shift gives 0. The constant is therefore 6 chars decoded from keyTable[6..11] with
        // key char 56328.
        if (substring.equals(decodeKeyTable((char)(56328 - TextUtils.getCapsMode("", 0, 0)), KeyEvent.keyCodeFromString("") + 6, (android.os.Process.myTid() >> 22) + 6).intern())) {
            final int n = flowSeed + 95;
            flowIndex = n % 128;
            if ((n % 2 == 0 ? 1 : index2) == 1) {
                final JSONObject parseJson3 = AbstractWebViewTracker.access$12200(substring2);
                // MESSAGE_ID is dropped before dispatch, so the tracker never sees it; remove() on
                // an absent key changes nothing.
                parseJson3.remove(JsonKeys.MESSAGE_ID);
                final AbstractWebViewTracker tracker4 = this.tracker;
                tracker4.dispatchMessage(parseJson3, webView, tracker4.createInfo(webView));
                return;
            }
            final JSONObject parseJson3 = AbstractWebViewTracker.access$12200(substring2);
            parseJson3.remove(JsonKeys.MESSAGE_ID);
            final AbstractWebViewTracker tracker4 = this.tracker;
            tracker4.dispatchMessage(parseJson3, webView, tracker4.createInfo(webView));
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This branch reads four fields with optString, which returns "" for absent keys, so
        // Reporter.reportEvent always gets non-null strings even when the payload is sparse.
        if ((substring.equals(decryptText("\0\0\0\0", (char)(TextUtils.lastIndexOf("", '0') + 32038), "", ViewConfiguration.getLongPressTimeout() >> 16, "").intern()) ? 43 : 55) != 55) {
            final JSONObject parseJson4 = AbstractWebViewTracker.access$12200(substring2);
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // getPackedPositionType(0) is the group type, 0, so this key is 3 chars taken from
            // keyTable[12..14].
            final String optString = parseJson4.optString(decodeKeyTable((char)(35538 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), 3 - ExpandableListView.getPackedPositionType(0L), Color.blue(0) + 12).intern());
            final String optString2 = parseJson4.optString(decryptText("\0\0\0\0", (char)(-16727167 - Color.rgb(0, 0, 0)), "", TextUtils.indexOf("", '0', 0, 0) + 1780008569, "").intern());
            final String optString3 = parseJson4.optString(decryptText("\0\0\0\0", (char)(21364 - Color.green(0)), "", View.combineMeasuredStates(0, 0), "").intern());
            final char c = (char)(59190 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            final int n3 = 5 - View.combineMeasuredStates(0, 0);
            final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // getGlobalActionKeyTimeout is positive, so the sign term is 1 and the fourth key is 5
            // chars taken from keyTable[15..19].
            Reporter.reportEvent(optString, optString2, optString3, parseJson4.optString(decodeKeyTable(c, n3, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14).intern()));
        }
        // This code runs after the report-event branch and for any unmatched command; an unmatched
        // command therefore has no effect apart from this counter update.
        final int n = flowIndex + 15;
        flowSeed = n % 128;
        if (n % 2 != 0) {
            return;
        }
        try {
            ((AdClosure) null).superHashCode();
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void onPageEvent(final WebView webView, final String s, final boolean b) {
        final int n = flowSeed + 11;
        flowIndex = n % 128;
        final int n2 = n % 2;
        // access$11800 gates every page event; when it returns false, onPageEvent reports nothing.
        if (AbstractWebViewTracker.access$11800(this.tracker)) {
            final int n3 = flowIndex + 39;
            flowSeed = n3 % 128;
            final int n4 = n3 % 2;
            // The prefix list from access$12100 filters only when it is non-null and non-empty;
            // otherwise the code goes straight to the unconditional report at the bottom, so every
            // URL is reported.
            if ((AbstractWebViewTracker.access$12100(this.tracker) != null ? 0 : 1) == 0 && (AbstractWebViewTracker.access$12100(this.tracker).isEmpty() ? 0 : 1) != 0) {
                final Iterator iterator = AbstractWebViewTracker.access$12100(this.tracker).iterator();
                while (true) {
                    // The loop reports at most once, for the first matching prefix, and then
                    // returns. If no prefix matches, the loop ends and the event is dropped.
                    if ((iterator.hasNext() ? 94 : 59) != 94) {
                        return;
                    }
                    final int n5 = flowIndex + 73;
                    flowSeed = n5 % 128;
                    check: {
                        if (n5 % 2 == 0) {
                            final boolean startsWith = s.startsWith((String) iterator.next());
                            try {
                                final int n6 = 41 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (!startsWith) {
                                break check;
                            }
                        } else if ((s.startsWith((String) iterator.next()) ? 10 : 62) == 62) {
                            break check;
                        }
                        final int n6 = flowSeed + 39;
                        flowIndex = n6 % 128;
                        final int n7 = n6 % 2;
                        this.reportPageEvent(webView, s, b);
                        if (n7 == 0) {
                            return;
                        }
                        try {
                            ((AdClosure) null).superHashCode();
                            throw null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // This counter bump runs only when the current prefix did not match, before
                    // the loop moves to the next entry.
                    final int n6 = flowIndex + 71;
                    flowSeed = n6 % 128;
                    final int n7 = n6 % 2;
                }
            }
            // This is the path for a null or empty prefix list, where page events pass without
            // filtering.
            this.reportPageEvent(webView, s, b);
        }
    }

    @Override
    public final void onWebViewReady(final WebView webView) {
        // The parity of the counter picks the branch, but both branches make the same readiness
        // call to the tracker.
        final int n = flowSeed + 93;
        flowIndex = n % 128;
        if ((n % 2 != 0 ? 47 : 67) != 67) {
            AbstractWebViewTracker.access$12000(this.tracker, webView);
            try {
                final int n2 = 67 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            AbstractWebViewTracker.access$12000(this.tracker, webView);
        }
        final int n2 = flowSeed + 121;
        flowIndex = n2 % 128;
        final int n3 = n2 % 2;
    }

    @Override
    public final void onAttach(final WebView webView, final String s) {
        final int n = 0;
        try {
            // The tracker receives a nested object, {WEB_MESSAGE_DETAILS: {WEB_VIEW_URL: s,
            // LOAD_TYPE: WEB_MESSAGE_LISTENER}}, and this listener is passed along with it.
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(JsonKeys.WEB_VIEW_URL, s);
            jsonObject.put(JsonKeys.LOAD_TYPE, JsonKeys.WEB_MESSAGE_LISTENER);
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put(JsonKeys.WEB_MESSAGE_DETAILS, jsonObject);
            final AbstractWebViewTracker tracker = this.tracker;
            tracker.putAttached(jsonObject2, webView, this, tracker.createInfo(webView));
        }
        catch (Exception ex) {
            // A failure in put or putAttached is reported through Reporter.reportError with the
            // final flag false, and the method then returns before the counter update. The
            // pressed-state shift gives 0, so the tag is 16 chars from keyTable[20..35].
            final String tag = decodeKeyTable((char)(Color.alpha(0) + 46052), (ViewConfiguration.getPressedStateDuration() >> 16) + 16, 20 - View.MeasureSpec.getSize(0)).intern();
            final float scrollFriction = ViewConfiguration.getScrollFriction();
            final float complexToFloat = TypedValue.complexToFloat(0);
            final float complexToFloat2 = TypedValue.complexToFloat(0);
            // scrollFriction is positive and both complexToFloat(0) results are 0, so the message
            // text is 29 chars from keyTable[63..91] with key char 0.
            Reporter.reportError(tag, decodeKeyTable((char)(1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 29, (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1) + 63).intern(), ex, false);
            return;
        }
        final int n2 = flowSeed + 47;
        flowIndex = n2 % 128;
        if ((n2 % 2 != 0 ? 1 : n) != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private void reportPageEvent(final WebView webView, final String s, final boolean b) {
        // The record holds URL, EVENT_TYPE and ORIGINAL_URL, plus PAGE_FLAG only when b is true.
        // org.json drops a key whose value is put as null, so a null original URL leaves that
        // field out.
        final JSONObject jsonObject = new JSONObject();
        final int n = 1;
        Label_0118: {
            try {
                jsonObject.put(JsonKeys.URL, s);
                jsonObject.put(JsonKeys.EVENT_TYPE, decryptText("\0\0\0\0", (char)(View.resolveSize(0, 0) + 20884), "", 1886292093 - AndroidCharacter.getMirror('0'), "").intern());
                jsonObject.put(JsonKeys.ORIGINAL_URL, webView.getOriginalUrl());
                if ((b ? 53 : 16) != 53) {
                    break Label_0118;
                }
                final int n2 = flowIndex + 43;
                flowSeed = n2 % 128;
                final int n3 = n2 % 2;
                jsonObject.put(JsonKeys.PAGE_FLAG, true);
            }
            catch (JSONException ex) {
                // Color.rgb(0,0,0) is -16777216, so c is 46052; with a zero minimum volume this
                // decodes the same 16-char tag as onAttach's error path.
                final char c = (char)(Color.rgb(0, 0, 0) + 16823268);
                final float minVolume = AudioTrack.getMinVolume();
                // On JSONException the record is only logged here and is not discarded, so
                // stripFlag still receives whatever fields were put before the failure.
                SdkLogger.logError(decodeKeyTable(c, 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 20 - (android.os.Process.myTid() >> 22)).intern(), decodeKeyTable((char) Color.argb(0, 0, 0, 0), 27 - (ViewConfiguration.getWindowTouchSlop() >> 8), 36 - View.MeasureSpec.getSize(0)).intern() + ex.getLocalizedMessage());
            }
        }
        final AbstractWebViewTracker tracker = this.tracker;
        // stripFlag receives the same access$11900 value and createInfo context that
        // dispatchPayload uses.
        tracker.stripFlag(jsonObject, webView, AbstractWebViewTracker.access$11900(tracker), this.tracker.createInfo(webView));
        final int n2 = flowIndex + 103;
        flowSeed = n2 % 128;
        if ((n2 % 2 == 0 ? 0 : n) != 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string literal with a rolling-state cipher.
    private static String decryptText(final String s, final char c, final String s2, final int n, final String s3) {
        // Preconditions: s and s3 must be non-null with at least four chars, because indices
        // (i+2)%4 and (i+3)%4 reach 3, and s2 must be non-null. The output has exactly s2's
        // length.
        final char[] charArray = (s3 == null) ? null : s3.toCharArray();
        final char[] charArray2 = (s2 == null) ? null : s2.toCharArray();
        final char[] charArray3 = (s == null) ? null : s.toCharArray();
        // The shared CipherState.index and CipherState.value fields are used only while this lock
        // is held, so concurrent decodes cannot interleave their loop state.
        synchronized (CipherState.lock) {
            final char[] state = charArray.clone();
            final char[] seed = charArray3.clone();
            char tmp = state[0];
            // The per-call key char and integer adjust the four-char state before the loop starts,
            // so the same s2 decodes differently under different c or n.
            state[0] = (char)(tmp ^ c);
            tmp = seed[2];
            seed[2] = (char)(n + tmp);
            final int length = charArray2.length;
            final char[] out = new char[length];
            CipherState.index = 0;
            while (CipherState.index < length) {
                final int n2 = (CipherState.index + 2) % 4;
                final int n3 = (CipherState.index + 3) % 4;
                // Step i mixes state[i%4] * 0x7fce with seed[(i+2)%4]: the remainder mod 0xffff
                // replaces state[(i+3)%4], and the quotient becomes seed[(i+3)%4] as a carry.
                CipherState.value = (char)((state[CipherState.index % 4] * '\u7fce' + seed[n2]) % '\uffff');
                seed[n3] = (char)((state[n3] * '\u7fce' + seed[n2]) / '\uffff');
                state[n3] = CipherState.value;
                out[CipherState.index] = (char)(charArray2[CipherState.index] ^ state[n3] ^ cipherKeyLong ^ cipherKeyInt ^ cipherKeyChar);
                ++CipherState.index;
            }
            return new String(out);
        }
    }

    // Decodes an obfuscated string literal from a slice of the key table.
    private static String decodeKeyTable(final char c, final int n, final int n2) {
        synchronized (TableState.lock) {
            final char[] out = new char[n];
            TableState.index = 0;
            while (TableState.index < n) {
                // The product i*hashSalt is a long, and only its low 16 bits survive the char
                // cast; at i=0 the product is 0, so out[0] = keyTable[n2] ^ c.
                out[TableState.index] = (char)(keyTable[TableState.index + n2] ^ TableState.index * hashSalt ^ c);
                ++TableState.index;
            }
            return new String(out);
        }
    }

    /**
     * Returns Object's identity hash, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
