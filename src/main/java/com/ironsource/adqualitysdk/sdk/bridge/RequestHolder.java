/*
 * Builds a request configuration from named setter calls and later turns it into responses.
 * Builder.invoke maps a method name to an action code through a hash switch plus an exact
 * comparison with a decoded name. It then writes the first argument into the holder's
 * Response2.Settings or into a Config.ConfigBuilder and returns the builder for chaining; one name
 * finishes the build and returns the RequestHolder. createRequest hands a Request, the stored
 * parameter list and the type code to the settings to produce a Response2. Name strings are
 * rebuilt on demand by two keyed decoders that keep shared static state under locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

public class RequestHolder {

    /**
     * The parameter list and type code are fixed by the Builder constructor and passed unchanged
     * to every createRequest call.
     */
    private List<String> params;
    private Response2.Settings store;
    private int type;
    /**
     * Null until the builder finishes; it is set from the ConfigBuilder at that moment.
     */
    private Config config;

    /**
     * Can be called repeatedly; each call hands the current settings the request together with the
     * stored list and type.
     */
    public final Response2 createRequest(Request request) {
        return store.buildResponse(request, params, type);
    }

    public final Config getConfig() {
        return config;
    }

    /**
     * Setter calls arrive by name through invoke; each recognised setter returns this builder, so
     * calls chain until the finishing name returns the holder.
     */
    public static final class Builder
            extends BaseAccessor
            implements Invocable {

        /**
         * Tables and key constants read by decryptString, which prefers byteTable whenever it is
         * non-null.
         */
        private static short[] shortTable;
        // Flow counters updated on every call; some parities change the outcome.
        private static int flowMirror;
        private static int flowState = 1;
        /**
         * Added to lengthSeed. A sum of -1 means the length is read from the table instead; for
         * example, lengthSeed -68 gives 67 - 68 = -1.
         */
        private static int lengthOffset = 67;
        private static int charBase = 1316196638;
        private static int indexBase = -779159925;
        private static byte[] byteTable = {};
        /**
         * Only its low 16 bits survive the char cast in xorDecode.
         */
        private static long xorKey = -410422616155648855L;

        /**
         * One holder per builder that is never replaced, so setter calls made after the build
         * still change the settings of the holder already returned.
         */
        private RequestHolder holder;
        private Config.ConfigBuilder configBuilder;

        /**
         * Each builder starts with fresh settings and a fresh config builder; params and type go
         * straight into the holder.
         */
        public Builder(List<String> params, int type) {
            holder = new RequestHolder();
            holder.store = new Response2.Settings();
            holder.params = params;
            holder.type = type;
            configBuilder = new Config.ConfigBuilder();
        }

        /**
         * The config is snapshotted from configBuilder here, so classes or listeners set
         * afterwards reach the holder's config only if the build name is invoked again.
         */
        private RequestHolder buildRequest() {
            flowMirror = (flowState + 109) % 128;
            holder.config = configBuilder.build();
            RequestHolder result = holder;
            int step = flowMirror + 75;
            flowState = step % 128;
            if (step % 2 != 0) {
                return result;
            }
            // An even step fails with a NullPointerException.
            throw null;
        }

        @Override
        public final Object invoke(String name, List<Object> args, CallContext cxt) {
            flowState = (flowMirror + 103) % 128;
            int action;
            // First stage: the hash narrows the candidates and the exact comparison against the
            // decoded name confirms the match, so a colliding name falls to -1. The decode runs
            // again on every call that hits that hash.
            switch (name.hashCode()) {
                case -1930334554: {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (name.equals(decryptString(-1316196522
                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (short) (AndroidCharacter.getMirror('0') - 150),
                            ImageFormat.getBitsPerPixel(0) + 779159986, (byte) (KeyEvent.getMaxKeyCode() >> 16),
                            -69 - android.os.Process.getGidForName("")).intern())) {
                        action = 7;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -1826216039:
                    if (name.equals(xorDecode("",
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24611).intern())) {
                        // Counter updates inside the cases only feed later parity checks and do
                        // not change the action chosen here.
                        flowMirror = (flowState + 61) % 128;
                        action = 12;
                        break;
                    }
                    action = -1;
                    break;
                case -994397843:
                    if (name.equals(xorDecode("",
                            ImageFormat.getBitsPerPixel(0) + 20940).intern())) {
                        flowState = (flowMirror + 95) % 128;
                        action = 6;
                        break;
                    }
                    action = -1;
                    break;
                case -941967812:
                    if (!name.equals(decryptString(-1316196523 - TextUtils.getTrimmedLength(""),
                            (short) (54 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            779159944 - Color.alpha(0), (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) - 68).intern())) {
                        action = -1;
                        break;
                    }
                    action = 3;
                    break;
                case -770599694: {
                    int charSeed = Color.green(0) - 1316196523;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    short step = (short) (116 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                    int index = 779159925 - Color.alpha(0);
                    byte key = (byte) View.resolveSizeAndState(0, 0, 0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    if (name.equals(decryptString(charSeed, step, index, key,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 69).intern())) {
                        flowMirror = (flowState + 51) % 128;
                        action = 0;
                        break;
                    }
                    action = -1;
                    break;
                }
                case -235079533:
                    if (name.equals(decryptString(TextUtils.getTrimmedLength("") - 1316196523,
                            (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 11), Color.red(0) + 779160000,
                            (byte) KeyEvent.normalizeMetaState(0), (ViewConfiguration.getWindowTouchSlop() >> 8) - 68)
                            .intern())) {
                        action = 10;
                        break;
                    }
                    action = -1;
                    break;
                case -213689933:
                    if (name.equals(decryptString(-1316196523 - KeyEvent.getDeadChar(0, 0),
                            (short) (86 - TextUtils.lastIndexOf("", '0')), (KeyEvent.getMaxKeyCode() >> 16) + 779159962,
                            (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                            -68 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                        flowMirror = (flowState + 125) % 128;
                        action = 5;
                        break;
                    }
                    action = -1;
                    break;
                case 94094958:
                    if (name.equals(decryptString(Color.blue(0) - 1316196540,
                            (short) (123 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            779160035 - Drawable.resolveOpacity(0, 0), (byte) (ViewConfiguration.getEdgeSlop() >> 16),
                            -68 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        action = 15;
                        break;
                    }
                    action = -1;
                    break;
                case 841006591:
                    if (name.equals(xorDecode("",
                            1747 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())) {
                        flowState = (flowMirror + 15) % 128;
                        action = 8;
                        break;
                    }
                    action = -1;
                    break;
                case 902024524:
                    if (name.equals(xorDecode("",
                            31069 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                        action = 13;
                        break;
                    }
                    action = -1;
                    break;
                case 923334616: {
                    int charSeed = -1316196539 - (ViewConfiguration.getScrollBarSize() >> 8);
                    short step = (short) (-11 - View.getDefaultSize(0, 0));
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (!name.equals(decryptString(charSeed, step,
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 779160017,
                            (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 68).intern())) {
                        action = -1;
                        break;
                    }
                    flowState = (flowMirror + 39) % 128;
                    action = 14;
                    break;
                }
                case 1080975014:
                    if (name.equals(xorDecode("",
                            24179 - View.resolveSize(0, 0)).intern())) {
                        action = 9;
                        break;
                    }
                    action = -1;
                    break;
                case 1083215325:
                    if (!name.equals(xorDecode("",
                            28817 - TextUtils.getTrimmedLength("")).intern())) {
                        action = -1;
                        break;
                    }
                    action = 11;
                    break;
                case 1202614773:
                    if (name.equals(xorDecode("",
                            View.MeasureSpec.getMode(0) + 7669).intern())) {
                        flowState = (flowMirror + 117) % 128;
                        action = 2;
                        break;
                    }
                    action = -1;
                    break;
                case 1689765750:
                    if (name.equals(xorDecode("",
                            39499 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        action = 4;
                        break;
                    }
                    action = -1;
                    break;
                case 1766229249:
                    if (name.equals(xorDecode("",
                            3413 - View.getDefaultSize(0, 0)).intern())) {
                        // This name selects setTimeout or setLevel by parity. With flowState 1 the
                        // step is 104, which is even, so the action is 1; with flowState 2 it is
                        // 105, which is odd, so the action is 0.
                        int step = flowState + 103;
                        flowMirror = step % 128;
                        if (step % 2 != 0) {
                            action = 0;
                            break;
                        }
                        action = 1;
                        break;
                    }
                    action = -1;
                    break;
                // Names whose hash matches no case also map to -1 and end in the null result
                // below.
                default:
                    action = -1;
                    break;
            }

            // Second stage: codes 0-10 write the first argument into the settings, 11-13 set a
            // class on the config builder, 14 does both, and 15 finishes.
            switch (action) {
                case 0:
                    // getArg asks for argument 0 as the stated type; every setter reads only that
                    // first argument.
                    holder.store.setTimeout(getArg(args, 0, Integer.class));
                    return this;
                case 1:
                    holder.store.setLevel(getArg(args, 0, Integer.class));
                    return this;
                case 2:
                    holder.store.setDebug(getArg(args, 0, Boolean.class));
                    return this;
                case 3:
                    holder.store.setRetries(getArg(args, 0, Integer.class));
                    return this;
                case 4:
                    holder.store.setInterval(getArg(args, 0, Integer.class));
                    return this;
                case 5:
                    holder.store.setVerbose(getArg(args, 0, Boolean.class));
                    return this;
                case 6:
                    holder.store.setOffset(getArg(args, 0, Integer.class));
                    return this;
                case 7:
                    holder.store.setEnabled(getArg(args, 0, Boolean.class));
                    return this;
                case 8:
                    holder.store.setLimit(getArg(args, 0, Integer.class));
                    return this;
                case 9:
                    holder.store.setSecure(getArg(args, 0, Boolean.class));
                    return this;
                case 10:
                    holder.store.setCache(getArg(args, 0, Boolean.class));
                    return this;
                case 11:
                    // Class-valued settings go only to the config builder, so they reach the
                    // holder only through the next build.
                    configBuilder.setSessionClass(getArg(args, 0, Class.class));
                    return this;
                case 12:
                    configBuilder.setLoaderClass(getArg(args, 0, Class.class));
                    return this;
                case 13:
                    configBuilder.setHandlerClass(getArg(args, 0, Class.class));
                    return this;
                case 14:
                    // The same listener is registered in both places, so the config and the
                    // settings each see it.
                    Listener listener = getArg(args, 0, Listener.class);
                    configBuilder.addListener(listener);
                    holder.store.setListener(listener);
                    return this;
                case 15:
                    // Returns the holder rather than this, which ends a call chain.
                    return buildRequest();
                default:
                    // Unknown or unconfirmed names yield null rather than an error.
                    flowState = (flowMirror + 53) % 128;
                    return null;
            }
        }

        // Decodes a string from the byte table (or the short table when no byte table is present).
        private static String decryptString(int charSeed, short step, int index, byte key, int lengthSeed) {
            String result;
            // Position, key, current and previous chars and the counter are shared static fields,
            // so the whole decode holds ShiftCipherState.lock.
            synchronized (ShiftCipherState.lock) {
                StringBuilder builder = new StringBuilder();
                int offset = lengthOffset;
                int length = lengthSeed + offset;
                // A computed length of -1 means the length is stored in the table at indexBase +
                // index, offset by lengthOffset; the start position then moves one further to
                // account for that entry.
                boolean fromTable = length == -1;
                if (fromTable) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        length = (byte) (bytes[indexBase + index] + offset);
                    } else {
                        length = (short) (shortTable[indexBase + index] + offset);
                    }
                }
                // Lengths of zero or below skip the loop, and the builder stays empty.
                if (length > 0) {
                    // Reading starts at the far end of the span and walks backwards, one table
                    // entry per output char after the first.
                    ShiftCipherState.position = index + length - 2 + indexBase + (fromTable ? 1 : 0);
                    ShiftCipherState.key = key;
                    // The first char comes straight from charSeed plus charBase. Each later char
                    // adds the keyed table value to the previous char, so one wrong entry shifts
                    // every char that follows.
                    ShiftCipherState.current = (char) (charSeed + charBase);
                    builder.append(ShiftCipherState.current);
                    ShiftCipherState.previous = ShiftCipherState.current;
                    ShiftCipherState.counter = 1;
                    while (ShiftCipherState.counter < length) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[ShiftCipherState.position--];
                            ShiftCipherState.current = (char) (ShiftCipherState.previous
                                    + ((byte) (value + step) ^ ShiftCipherState.key));
                        } else {
                            short value = shortTable[ShiftCipherState.position--];
                            ShiftCipherState.current = (char) (ShiftCipherState.previous
                                    + ((short) (value + step) ^ ShiftCipherState.key));
                        }
                        builder.append(ShiftCipherState.current);
                        ShiftCipherState.previous = ShiftCipherState.current;
                        ShiftCipherState.counter++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        /**
         * Output has one char per input char, each XORed with its index times the key and with
         * xorKey, so index 0 uses only xorKey. The shared index field is why the loop holds
         * XorCipherState.lock.
         */
        private static String xorDecode(String encoded, int key) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            synchronized (XorCipherState.lock) {
                XorCipherState.key = key;
                char[] decoded = new char[chars.length];
                XorCipherState.index = 0;
                while (XorCipherState.index < chars.length) {
                    decoded[XorCipherState.index] = (char) (int) (chars[XorCipherState.index]
                            ^ XorCipherState.index * XorCipherState.key ^ xorKey);
                    XorCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }
    }
}
