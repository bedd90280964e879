/*
 * Resolves reference strings to Vungle SDK classes, builds a map of named handlers that load
 * placements and read advertisement fields, and finds a key string by reading static String fields
 * of VungleApiClient through reflection. getCachedKey runs the reflective search once, stores the
 * result and passes it to setKey, and parseKey splits that stored key to return its second part.
 * Every name compared against a reference, and every handler name, is produced at run time by
 * decodeString or decodeCipher. Both decoders keep their working values in shared static holder
 * classes and run under those holders' locks. The static counters branchSeed and branchStep are
 * advanced by a constant modulo 128 in most methods, and their parity selects the path a method
 * takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.VungleBanner;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleBannerView;
import com.vungle.warren.ui.view.VungleNativeView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps one instance field, cachedKey, and passes apiBuild straight to FunctionRegistry;
 * everything else is static and shared by all instances.
 */
public final class ApiCallRouter extends FunctionRegistry {
    // Branch state shared by the methods below
    private static int branchSeed = 1;
    private static short[] shortTable;
    /**
     * branchSeed and branchStep feed each other: a method reads one, adds a constant, and stores
     * the result modulo 128 in the other, so both stay in 0..127 and their parity decides which
     * branch the next check takes.
     */
    private static int branchStep;
    // Tables and keys used by the string decoders
    private static int charBase = 1376110464;
    /**
     * Added to the start argument in decodeString to turn it into an index into byteTable or
     * shortTable, so callers pass start values offset by the negation of this number.
     */
    private static int tableOffset = -1283375738;
    /**
     * Added to every length argument in decodeString; when the sum is exactly -1 the real length
     * is read from the table instead, so a length argument of -28 with this bias of 27 selects
     * that table lookup.
     */
    private static int lengthBias = 27;
    /**
     * decodeString reads from this array whenever it is non-null, and from shortTable only when it
     * is null.
     */
    private static byte[] byteTable = {};
    /**
     * mixLong, mixInt and mixChar are XORed together into every output character of decodeCipher,
     * after numeric promotion of all operands.
     */
    private static long mixLong = 0L;
    private static int mixInt = 0;
    private static char mixChar = '\ufdf0';

/**
 * Returns the part of the cached key after its first separator match. The separator is produced by
 * decodeString and used as a regular expression by String.split.
 */
@Override public final String parseKey() {
    // Adding 19 and storing the remainder modulo 128 in branchStep keeps the counter in 0..127;
    // the parity of the unreduced sum picks the branch.
    int step = branchSeed + 19;
    branchStep = step % 128;
    if (step % 2 == 0) {
        // Fills the key on first use through findStaticKey and setKey, so parseKey works without
        // any earlier setup call.
        String key = getCachedKey();
        // A null key means the reflective search found no matching field; on the returning parity
        // this method then yields null as well, instead of splitting.
        if (key == null) {
            int next = branchStep + 95;
            branchSeed = next % 128;
            if (next % 2 != 0) {
                return null;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The platform calls with fixed arguments below only supply offset, delta, start and xor
        // values to decodeString; none of them depend on the key.
        int charOffset = -1376110417 - Gravity.getAbsoluteGravity(0, 0);
        short delta = (short) (-1 - TextUtils.indexOf("", '0', 0));
        int start = 1283375738 - Color.alpha(0);
        byte xorKey = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Index 1 is the second piece of the split, so the key must contain the separator at least
        // once, or the array has a single element and the access fails with
        // ArrayIndexOutOfBoundsException.
        String part = key.split(decodeString(charOffset, delta, start, xorKey,
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 29).intern())[1];
        // The counter is advanced again before returning so the next caller sees a new parity.
        int next = branchStep + 107;
        branchSeed = next % 128;
        return part;
    }
    getCachedKey();
    try {
        throw null;
    } catch (Throwable e) {
        throw e;
    }
}
    /**
     * Holds the key found by findStaticKey; it stays null while no matching field has been found,
     * which makes getCachedKey search again on its next call.
     */
    private String cachedKey;
    /**
     * Lazy getter: the first call with a null cache runs the reflective search, stores the value
     * and hands it to setKey; later calls return the stored value without touching reflection.
     */
    @Override public final String getCachedKey() {
        // Only a null cache triggers work, so a key that was found once is never replaced by a
        // later search.
        if (cachedKey == null) {
            int step = branchStep + 113;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                setKey(cachedKey = findStaticKey());
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // The search result is both stored here and passed to setKey, so the parent class and
            // this class see the same value; a null result is passed on as null.
            String key = findStaticKey();
            cachedKey = key;
            setKey(key);
            int next = branchSeed + 27;
            branchStep = next % 128;
        }
        // Returns the stored key, which is null when no field matched.
        return cachedKey;
    }
    /**
     * Passes apiBuild unchanged to FunctionRegistry; no state of this class is set here.
     */
    public ApiCallRouter(String apiBuild) {
        super(apiBuild);
    }
    // Looks for a static, non-final String field of the API client holding the key
    private static String findStaticKey() {
        // The class whose static fields are searched is fixed to VungleApiClient by
        // getApiClientClass.
        Class<?> apiClientClass = getApiClientClass();
        ServiceLocator2.getInstance().getFinder();
        // The query matches String fields that are static and not final, so instance fields and
        // compile-time constants are both excluded from the search.
        FieldQuery query = QueryBuilder.builder().type(String.class).withModifiers(Modifier.STATIC).withoutModifiers(Modifier.FINAL).build();
        // The finder returns the matching fields of the API client class; the order in which they
        // come back decides which match wins, because the first accepted value is returned.
        List<Field> keyFields = ServiceLocator2.getInstance().getFinder().findFields(apiClientClass, query);
        try {
            // The try block wraps the whole loop, so any exception from one field, such as a null
            // value reaching startsWith or a refused reflective read, stops the search and falls
            // through to return null instead of moving on to the next field.
            Iterator<Field> iterator = keyFields.iterator();
            while (iterator.hasNext()) {
                int step = branchStep + 101;
                branchSeed = step % 128;
                // Field.get(null) reads a static field, which is why the query requires the STATIC
                // modifier; the value is cast to String and may be null.
                String value = (String) iterator.next().get(null);
                float complexToFloat = TypedValue.complexToFloat(0);
                // A value is accepted if it starts with either of two decoded prefixes; this first
                // test checks one, and only on failure is the second prefix tried below.
                if (!value.startsWith(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 1376110378,
                        (short) (android.os.Process.myTid() >> 22), View.getDefaultSize(0, 0) + 1283375739,
                        (byte) Drawable.resolveOpacity(0, 0), (ViewConfiguration.getJumpTapTimeout() >> 16) - 28)
                        .intern())) {
                    // Advances the branch counter only on the path where the first prefix did not
                    // match.
                    int next = branchSeed + 83;
                    branchStep = next % 128;
                    int charOffset = -1376110378 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    short delta = (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int start = 1283375751 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    byte xorKey = (byte) (AndroidCharacter.getMirror('0') - 48);
                    float lengthFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // Second prefix test; a value that matches neither prefix is skipped by
                    // continue and the loop moves to the next field.
                    if (!value.startsWith(decodeString(charOffset, delta, start, xorKey,
                            (lengthFraction > 0.0F ? 1 : lengthFraction == 0.0F ? 0 : -1) - 28).intern())) {
                        continue;
                    }
                }
                // For an accepted value the text before the first separator match is returned; if
                // the separator does not occur, split returns the whole string as element 0.
                return value.split(decodeCipher("\0\0\0\0", (char) (58720 - (ViewConfiguration.getScrollBarSize() >> 8)), "",
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) - 392323908, "").intern())[0];
            }
        } catch (Exception ignored) { }
        // Reached when no field matched or when an exception ended the loop; the caller receives
        // null and may search again later.
        int step = branchSeed + 117;
        branchStep = step % 128;
        return null;
    }
    /**
     * Maps a reference string to a Vungle class. It switches on the string's hash code, then
     * confirms the match with equals against a decoded name, so two strings that share a hash code
     * cannot select the wrong class. The resulting classIndex is then translated into a Class by a
     * second switch.
     */
    @Override final Class<?> resolveClass(String reference) {
        int step = branchStep + 119;
        branchSeed = step % 128;
        if (step % 2 != 0) {
            // Starts at 21 so that a case which confirms its match without assigning an index, as
            // the 1230133745 case does, resolves to index 21, WebAdContract.WebAdPresenter.
            int classIndex = 21;
            match: {
                // The hash code only narrows the candidates; each case still calls equals, because
                // a different string with the same hash code must fall through to the -1 result.
                switch (reference.hashCode()) {
                    // Each case follows the same pattern: build the decoder arguments, decode the
                    // expected name, intern it, compare it with reference, and on success set
                    // classIndex and leave the labelled block.
                    case -2075872274: {
                        char seedChar = (char) (26349 - TextUtils.lastIndexOf("", '0', 0, 0));
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (reference.equals(decodeCipher("\0\0\0\0", seedChar, "",
                                pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1, "").intern())) {
                            classIndex = 17;
                            break match;
                        }
                        // A plain break leaves only the switch, not the labelled block, so
                        // execution reaches the assignment of -1 below and the method returns
                        // null.
                        break;
                    }
                    case -2012803321: {
                        int charOffset = Color.alpha(0) - 1376110365;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (reference.equals(decodeString(charOffset,
                                (short) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                View.resolveSizeAndState(0, 0, 0) + 1283376023,
                                (byte) TextUtils.getOffsetAfter("", 0),
                                ExpandableListView.getPackedPositionType(0L) - 28).intern())) {
                            classIndex = 32;
                            break match;
                        }
                        break;
                    }
                    case -1853707364: {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (reference.equals(decodeCipher("\0\0\0\0",
                                (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 65106), "",
                                View.MeasureSpec.getSize(0), "").intern())) {
                            classIndex = 30;
                            break match;
                        }
                        break;
                    }
                    case -1850654380: {
                        int charOffset = -1376110382 - Drawable.resolveOpacity(0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        short delta = (short) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        int start = View.MeasureSpec.getSize(0) + 1283375811;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (reference.equals(decodeString(charOffset, delta, start,
                                (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                -28 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                            classIndex = 8;
                            break match;
                        }
                        break;
                    }
                    case -1836618638: {
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (reference.equals(decodeCipher("\0\0\0\0",
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), "",
                                ViewConfiguration.getFadingEdgeLength() >> 16, "").intern())) {
                            // On a match this case also advances the branch counter before
                            // choosing index 26, AdActivity.
                            int next = branchSeed + 19;
                            branchStep = next % 128;
                            classIndex = 26;
                            break match;
                        }
                        break;
                    }
                    case -1740904301: {
                        int charOffset = TextUtils.getTrimmedLength("") - 1376110388;
                        short delta = (short) TextUtils.indexOf("", "");
                        int start = 1283375846 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (reference.equals(decodeString(charOffset, delta, start,
                                (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) - 28).intern())) {
                            classIndex = 13;
                            break match;
                        }
                        break;
                    }
                    case -1721428911:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (13841 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                "", ViewConfiguration.getScrollBarSize() >> 8, "").intern())) {
                            classIndex = 0;
                            break match;
                        }
                        break;
                    case -1057659822:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (TextUtils.indexOf("", '0') + 1), "",
                                -1 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
                            classIndex = 25;
                            break match;
                        }
                        break;
                    case -965507231:
                        if (reference.equals(decodeString(ExpandableListView.getPackedPositionChild(0L) - 1376110376,
                                (short) (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (android.os.Process.myPid() >> 22) + 1283375954,
                                (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                                -28 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                            classIndex = 22;
                            break match;
                        }
                        break;
                    case -899612152:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (36421 - View.MeasureSpec.getMode(0)), "",
                                TextUtils.indexOf("", '0', 0) + 1, "").intern())) {
                            classIndex = 4;
                            break match;
                        }
                        break;
                    case -828205665: {
                        char seedChar = (char) TextUtils.indexOf("", "", 0, 0);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (reference.equals(decodeCipher("\0\0\0\0", seedChar, "",
                                -1575649585 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                "").intern())) {
                            classIndex = 23;
                            break match;
                        }
                        break;
                    }
                    case -747599243: {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), "",
                                -1 - TextUtils.lastIndexOf("", '0', 0), "").intern())) {
                            int next = branchStep + 67;
                            branchSeed = next % 128;
                            classIndex = 11;
                            break match;
                        }
                        break;
                    }
                    case -498060603:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) TextUtils.indexOf("", "", 0), "",
                                -782124954 - TextUtils.getOffsetAfter("", 0), "").intern())) {
                            classIndex = 6;
                            break match;
                        }
                        break;
                    case -350701718:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (Color.rgb(0, 0, 0) + 16777216), "",
                                android.os.Process.myPid() >> 22, "").intern())) {
                            int next = branchSeed + 51;
                            branchStep = next % 128;
                            classIndex = 10;
                            break match;
                        }
                        break;
                    case -92732536: {
                        int charOffset = TextUtils.lastIndexOf("", '0', 0) - 1376110364;
                        short delta = (short) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int start = TextUtils.indexOf("", '0') + 1283375978;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        if (reference.equals(decodeString(charOffset, delta, start,
                                (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                -28 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                            classIndex = 28;
                            break match;
                        }
                        break;
                    }
                    case 156342925:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (TextUtils.indexOf("", '0') + 56186), "",
                                TextUtils.indexOf("", "", 0, 0), "").intern())) {
                            classIndex = 31;
                            break match;
                        }
                        break;
                    case 315438882: {
                        int charOffset = -1376110378 - (ViewConfiguration.getTouchSlop() >> 8);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        short delta = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                        int start = (ViewConfiguration.getEdgeSlop() >> 16) + 1283376007;
                        byte xorKey = (byte) TextUtils.indexOf("", "");
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (reference.equals(decodeString(charOffset, delta, start, xorKey,
                                -29 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))
                                .intern())) {
                            classIndex = 29;
                            break match;
                        }
                        break;
                    }
                    case 332396988:
                        if (reference.equals(decodeString((ViewConfiguration.getScrollBarSize() >> 8) - 1376110377,
                                (short) (ViewConfiguration.getEdgeSlop() >> 16),
                                1283375931 - (ViewConfiguration.getTapTimeout() >> 16),
                                (byte) KeyEvent.normalizeMetaState(0),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) - 28).intern())) {
                            classIndex = 20;
                            break match;
                        }
                        break;
                    case 505165239:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (ViewConfiguration.getScrollBarSize() >> 8), "",
                                -1881046557 - (ViewConfiguration.getFadingEdgeLength() >> 16), "").intern())) {
                            classIndex = 3;
                            break match;
                        }
                        break;
                    case 670892517: {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (reference.equals(decodeCipher("\0\0\0\0",
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29730), "",
                                1267401504 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern())) {
                            classIndex = 5;
                            break match;
                        }
                        break;
                    }
                    case 746354589:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) ((KeyEvent.getMaxKeyCode() >> 16) + 15306), "",
                                ViewConfiguration.getLongPressTimeout() >> 16, "").intern())) {
                            classIndex = 15;
                            break match;
                        }
                        break;
                    case 798818448:
                        if (reference.equals(decodeString(-1376110388 - (android.os.Process.myTid() >> 22),
                                (short) (-1 - MotionEvent.axisFromString("")),
                                TextUtils.getOffsetBefore("", 0) + 1283375857, (byte) KeyEvent.getDeadChar(0, 0),
                                -29 - TextUtils.indexOf("", '0')).intern())) {
                            // The chosen index depends on the parity of the counter sum: an even
                            // sum gives 87, which no case of the second switch handles and so
                            // returns null, while an odd sum gives 14, LocalAdContract.LocalView.
                            int next = branchStep + 45;
                            branchSeed = next % 128;
                            classIndex = next % 2 == 0 ? 87 : 14;
                            break match;
                        }
                        break;
                    case 1033471823: {
                        int charOffset = -1376110366 - TextUtils.lastIndexOf("", '0', 0);
                        short delta = (short) (ViewConfiguration.getTapTimeout() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        if (reference.equals(decodeString(charOffset, delta, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1283375776,
                                (byte) KeyEvent.keyCodeFromString(""), -28 - Color.alpha(0)).intern())) {
                            classIndex = 2;
                            break match;
                        }
                        break;
                    }
                    case 1110462460:
                        if (reference.equals(decodeString(-1376110387 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 1283375964,
                                (byte) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                -28 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                            classIndex = 24;
                            break match;
                        }
                        break;
                    case 1205766784: {
                        int charOffset = -1376110378 - View.MeasureSpec.getMode(0);
                        short delta = (short) KeyEvent.getDeadChar(0, 0);
                        int start = 1283375762 - View.getDefaultSize(0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (reference.equals(decodeString(charOffset, delta, start,
                                (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                (ViewConfiguration.getEdgeSlop() >> 16) - 28).intern())) {
                            classIndex = 1;
                            break match;
                        }
                        break;
                    }
                    case 1208038126:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) (View.resolveSizeAndState(0, 0, 0) + 19302), "",
                                (ViewConfiguration.getPressedStateDuration() >> 16) - 479341129, "").intern())) {
                            int next = branchSeed + 103;
                            branchStep = next % 128;
                            classIndex = 7;
                            break match;
                        }
                        break;
                    case 1230133745:
                        if (reference.equals(decodeString(KeyEvent.keyCodeFromString("") - 1376110377, (short) Color.red(0),
                                ExpandableListView.getPackedPositionType(0L) + 1283375940,
                                (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                KeyEvent.keyCodeFromString("") - 28).intern())) {
                            // Leaves the labelled block with classIndex still at its starting
                            // value 21.
                            break match;
                        }
                        break;
                    case 1461477995: {
                        float pointLength = PointF.length(0.0F, 0.0F);
                        if (reference.equals(decodeString(-1376110399 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                (short) View.MeasureSpec.getMode(0), KeyEvent.getDeadChar(0, 0) + 1283375899,
                                (byte) TextUtils.getCapsMode("", 0, 0), -28 - View.MeasureSpec.getMode(0)).intern())) {
                            classIndex = 19;
                            break match;
                        }
                        break;
                    }
                    case 1611471226:
                        if (reference.equals(decodeCipher("\0\0\0\0", (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 59768), "",
                                KeyEvent.getMaxKeyCode() >> 16, "").intern())) {
                            classIndex = 16;
                            break match;
                        }
                        break;
                    case 1731532800: {
                        int charOffset = View.MeasureSpec.getSize(0) - 1376110388;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        short delta = (short) (-1
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        int start = 1283375831 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        byte xorKey = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (reference.equals(decodeString(charOffset, delta, start, xorKey,
                                -27 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                .intern())) {
                            int next = branchStep + 47;
                            branchSeed = next % 128;
                            classIndex = 12;
                            break match;
                        }
                        break;
                    }
                    case 1766407901: {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        if (reference.equals(decodeCipher("\0\0\0\0",
                                (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), "",
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1, "").intern())) {
                            classIndex = 27;
                            break match;
                        }
                        break;
                    }
                    case 1777696764: {
                        int charOffset = -1376110384 - TextUtils.indexOf("", "");
                        short delta = (short) ExpandableListView.getPackedPositionType(0L);
                        int start = Gravity.getAbsoluteGravity(0, 0) + 1283375817;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        if (reference.equals(decodeString(charOffset, delta, start,
                                (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                -28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            classIndex = 9;
                            break match;
                        }
                        break;
                    }
                    case 1861686093:
                        if (reference.equals(decodeString((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1376110399,
                                (short) Drawable.resolveOpacity(0, 0),
                                1283375866 - ExpandableListView.getPackedPositionGroup(0L),
                                (byte) KeyEvent.getDeadChar(0, 0), (ViewConfiguration.getEdgeSlop() >> 16) - 28)
                                .intern())) {
                            classIndex = 18;
                            break match;
                        }
                        break;
                    // An unknown hash code also ends at the assignment of -1 below.
                    default:
                        break;
                }
                // Reached only when no case confirmed a match; -1 has no case in the second
                // switch, so the method returns null for unknown references.
                classIndex = -1;
            }
            // Several indices share a class, so two different reference strings can resolve to the
            // same Vungle type.
            switch (classIndex) {
                case 0:
                    return Vungle.class;
                case 1:
                // Indices 1 and 2 both resolve to VungleActivity.
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8:
                    return Report.class;
                case 9:
                    return PlayAdCallback.class;
                case 10:
                    return Repository.class;
                case 11:
                    return AdContract.class;
                case 12:
                    return LocalAdContract.class;
                case 13: {
                    // On the returning parity LocalAdView.class is the result for index 13.
                    Class<LocalAdView> localAdViewClass = LocalAdView.class;
                    int next = branchStep + 61;
                    branchSeed = next % 128;
                    if (next % 2 != 0) {
                        return localAdViewClass;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                case 14:
                    return LocalAdContract.LocalView.class;
                case 15:
                    return LocalAdContract.LocalPresenter.class;
                case 16:
                    return LocalAdPresenter.class;
                case 17:
                    return MRAIDAdPresenter.class;
                case 18:
                    return AdContract.AdvertisementPresenter.class;
                case 19:
                    return AdvertisementPresentationFactory.class;
                case 20:
                    return WebAdContract.WebAdView.class;
                case 21:
                    return WebAdContract.WebAdPresenter.class;
                case 22:
                    return WebViewAPI.class;
                case 23:
                    return MRAIDAdView.class;
                case 24:
                    return WebViewAPI.MRAIDDelegate.class;
                case 25:
                    return AdContract.AdvertisementPresenter.EventListener.class;
                case 26:
                    return AdActivity.class;
                case 27:
                case 28:
                    return VungleBanner.class;
                case 29:
                case 30:
                    return VungleBannerView.class;
                case 31:
                case 32:
                    return VungleNativeView.class;
                // Any index without a case, including -1 and 87, gives null rather than an
                // exception.
                default:
                    return null;
            }
        }
        reference.hashCode();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }
        /**
         * Loads a Placement from the Vungle Repository by its identifier and waits for the value
         * through get on the returned object. It is reached from the first handler built in
         * buildHandlers, with arguments taken from the handler's list.
         */
        private static Placement loadPlacement(Repository repository, String identifier) {
            int step = branchSeed + 13;
            branchStep = step % 128;
            // Passing Placement.class tells the repository which stored type to load for this
            // identifier.
            Placement placement = repository.load(identifier, Placement.class).get();
            int next = branchSeed + 103;
            branchStep = next % 128;
            // The even-parity path returns the loaded placement directly.
            if (next % 2 == 0) {
                return placement;
            }
            try {
                int trap = 49 / 0;
                return placement;
            } catch (Throwable e) {
                throw e;
            }
        }
                /**
                 * Reports whether the given placement is incentivized by calling
                 * Placement.isIncentivized; used by the second handler in buildHandlers.
                 */
                private static boolean checkIncentivized(Placement config) {
                     int step = branchStep + 39;
                     branchSeed = step % 128;
                     if (step % 2 != 0) {
                         // On an odd counter sum the result of isIncentivized is returned as a
                         // boxed Boolean by the handler.
                         return config.isIncentivized();
                     }
                     config.isIncentivized();
                     try {
                         throw null;
                     } catch (Throwable e) {
                         throw e;
                     }
                }
                /**
                 * Returns the advertisement's market id through Advertisement.getAdMarketId;
                 * reached from the third handler in buildHandlers.
                 */
                private static String readMarketId(Advertisement record) {
                    int step = branchStep + 29;
                    branchSeed = step % 128;
                    if (step % 2 != 0) {
                        // The odd-parity path returns the getter's value without further work.
                        return record.getAdMarketId();
                    }
                    record.getAdMarketId();
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        /**
         * Returns the campaign of an advertisement through Advertisement.getCampaign; reached from
         * the fourth handler in buildHandlers.
         */
        private static String readCampaign(Advertisement record) {
                    int step = branchSeed + 115;
                    branchStep = step % 128;
                    if (step % 2 == 0) {
                        // The even-parity path reads the campaign and advances the counter before
                        // returning it.
                        String campaign = record.getCampaign();
                        int next = branchSeed + 33;
                        branchStep = next % 128;
                        return campaign;
                    }
                    record.getCampaign();
                    try {
                        ((ApiCallRouter) null).baseHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
        /**
         * Supplies the class object for VungleApiClient, which findStaticKey uses as the target of
         * its reflective field search.
         */
        private static Class<?> getApiClientClass() {
         int step = branchStep;
         int next = step + 49;
         branchSeed = next % 128;
         // Both counters are stepped here; the returning path needs an odd sum at both checks.
         if (next % 2 != 0) {
             Class<VungleApiClient> apiClientClass = VungleApiClient.class;
             step += 103;
             branchSeed = step % 128;
             if (step % 2 != 0) {
                 return apiClientClass;
             }
             try {
                 throw null;
             } catch (Throwable e) {
                 throw e;
             }
         }
         Class<VungleApiClient> apiClientClass = VungleApiClient.class;
         try {
             throw null;
         } catch (Throwable e) {
             throw e;
         }
    }
        /**
         * Returns the map of downloadable URLs held by an advertisement through
         * Advertisement.getDownloadableUrls; reached from the fifth handler in buildHandlers.
         */
        private static Map<String, String> readDownloadableUrls(Advertisement record) {
                    int step = branchSeed + 119;
                    branchStep = step % 128;
                    if (step % 2 == 0) {
                        // The even-parity path returns the map exactly as the getter supplies it.
                        Map<String, String> downloadableUrls = record.getDownloadableUrls();
                        int next = branchSeed + 71;
                        branchStep = next % 128;
                        return downloadableUrls;
                    }
                    record.getDownloadableUrls();
                    try {
                        ((ApiCallRouter) null).baseHashCode();
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
    /**
     * Builds a new map from decoded handler names to Handler2 objects on each call. Each handler
     * casts positional entries of args to the Vungle types it needs and forwards them to one of
     * the static readers above; the CallContext argument is not used by any of them.
     */
    @Override final Map<String, Handler2> buildHandlers() {
            // A fresh HashMap per call means callers never share handler tables; if two decoded
            // names were equal, the later put would replace the earlier handler.
            Map<String, Handler2> map = new HashMap<>();
        int placementOffset = TextUtils.getOffsetBefore("", 0) - 1376110361;
        short placementDelta = (short) (ViewConfiguration.getTouchSlop() >> 8);
        int placementStart = 1283376065 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        // The names are interned before use as keys; HashMap lookups still compare with equals, so
        // callers need not intern their own strings.
        map.put(decodeString(placementOffset, placementDelta, placementStart, (byte) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                -28 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                                // Expects args.get(0) to be a Repository and args.get(1) a String
                                // identifier; a shorter list fails with IndexOutOfBoundsException
                                // and a wrong type with ClassCastException.
                                return loadPlacement((Repository) args.get(0), (String) args.get(1));
            }
        });
        map.put(decodeString(ExpandableListView.getPackedPositionType(0L) - 1376110359,
                (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                1283376077 - (ViewConfiguration.getScrollBarSize() >> 8), (byte) KeyEvent.getDeadChar(0, 0),
                Color.green(0) - 28).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                                // Expects a Placement at position 0; the boolean result is boxed
                                // to Boolean as the handler's Object return value.
                                return checkIncentivized((Placement) args.get(0));
            }
        });
        int marketIdOffset = -1376110361 - TextUtils.getOffsetBefore("", 0);
        short marketIdDelta = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodeString(marketIdOffset, marketIdDelta, 1283376092 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                View.MeasureSpec.getMode(0) - 28).intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                                // Expects an Advertisement at position 0 and returns its market
                                // id.
                                return readMarketId((Advertisement) args.get(0));
            }
        });
        char campaignSeed = (char) (android.os.Process.myPid() >> 22);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // This name comes from decodeCipher rather than decodeString, with the seed character
        // derived from the process id shifted right by 22.
        map.put(decodeCipher("\0\0\0\0", campaignSeed, "",
                94909698 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                                // Expects an Advertisement at position 0 and returns its campaign.
                                return readCampaign((Advertisement) args.get(0));
            }
        });
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The decodeCipher shift argument here depends on ImageFormat.getBitsPerPixel(0) and the
        // seed character on the sign of the elapsed CPU time.
        map.put(decodeCipher("\0\0\0\0", (char) (5970 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "",
                531696343 - ImageFormat.getBitsPerPixel(0), "").intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, CallContext context) {
                                // Expects an Advertisement at position 0 and returns its map of
                                // downloadable URLs.
                                return readDownloadableUrls((Advertisement) args.get(0));
            }
        });
        // The counter is advanced after all handlers are registered, so the map's content does not
        // depend on the parity chosen here.
        int step = branchStep + 119;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            try {
                int trap = 39 / 0;
                return map;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The odd-parity path returns the map holding the five handlers.
        return map;
    }

    // Decodes a string from the byte or short table
    private static String decodeString(int charOffset, short delta, int start, byte xorKey, int length) {
        // Rebuilds a string from byteTable, or from shortTable when byteTable is null. The first
        // character is charOffset plus charBase, and each later character is the previous one plus
        // a table entry that has delta added and is then XORed with xorKey. For example, with
        // previous char 65, a table value of 3, a delta of 0 and a key of 0, the next char is 68.
        String result;
        // The decoder keeps index, key and the previous and current characters in static fields of
        // ShortCipherState, so the lock stops two threads from mixing their decoding steps.
        synchronized (ShortCipherState.LOCK) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            // The effective length is the argument plus lengthBias; a caller passing -28 gets -1
            // here with the bias of 27.
            int total = length + bias;
            int fromTable;
            // A total of exactly -1 is the marker that the real length is stored in the table
            // itself.
            if (total == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The length entry sits at tableOffset + start; its value plus the bias
                    // becomes the character count, narrowed to byte or short first.
                    total = (byte) (bytes[tableOffset + start] + bias);
                } else {
                    total = (short) (shortTable[tableOffset + start] + bias);
                }
            }
            // A total of zero or less produces an empty result without touching the table.
            if (total > 0) {
                // Reading starts at the far end of the string's data and the index moves downward;
                // when the length came from the table, one more is added so that the length entry
                // itself is stepped over.
                ShortCipherState.index = start + total - 2 + tableOffset + (fromTable != 0 ? 1 : 0);
                ShortCipherState.key = xorKey;
                // The first character needs no table entry, which is why the loop below starts at
                // position 1 and reads total minus 1 entries.
                ShortCipherState.current = (char) (charOffset + charBase);
                builder.append(ShortCipherState.current);
                ShortCipherState.previous = ShortCipherState.current;
                ShortCipherState.position = 1;
                // Each pass consumes one table entry, moving the index down by one, and adds one
                // character.
                while (ShortCipherState.position < total) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[ShortCipherState.index--];
                        // The sum of value and delta is narrowed to byte before the XOR, so it
                        // wraps within -128..127 and is sign-extended before being added to the
                        // previous character.
                        ShortCipherState.current = (char) (ShortCipherState.previous + ((byte) (value + delta) ^ ShortCipherState.key));
                    } else {
                        short value = shortTable[ShortCipherState.index--];
                        // Same step as above for shortTable, with the sum narrowed to short
                        // instead of byte.
                        ShortCipherState.current = (char) (ShortCipherState.previous + ((short) (value + delta) ^ ShortCipherState.key));
                    }
                    builder.append(ShortCipherState.current);
                    ShortCipherState.previous = ShortCipherState.current;
                    ShortCipherState.position++;
                }
            }
            // The builder is converted while the lock is still held, and the result is returned
            // after release.
            result = builder.toString();
        }
        return result;
    }

    // Decodes a string with a four-slot rolling cipher
    private static String decodeCipher(String seed, char xorChar, String data, int shift, String key) {
        // Produces one output character per character of data using a four-slot
        // multiply-with-carry generator. state starts from key with its first slot XORed with
        // xorChar, and carry starts from seed with shift added to its third slot; each step's new
        // state value is XORed with the data character and the three mix fields. seed and key must
        // each have at least four characters, because slots up to index 3 are read and written.
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] dataChars = data != null ? data.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The loop counter and the current value live in static fields of CharCipherState, so
        // concurrent calls are serialized on its lock.
        synchronized (CharCipherState.LOCK) {
            // Cloning keeps the char arrays taken from key and seed unchanged while the generator
            // rewrites its slots in place.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            // Only slot 0 of state is mixed with xorChar; the other three slots start as key's
            // characters.
            state[0] = (char) (xorChar ^ state[0]);
            // shift is added to slot 2 of carry and the sum is truncated to char, so large or
            // negative shifts wrap modulo 65536.
            carry[2] += (char) shift;
            int length = dataChars.length;
            char[] output = new char[length];
            CharCipherState.index = 0;
            while (CharCipherState.index < length) {
                // For step i the carry comes from slot (i+2)%4 and the result goes to slot
                // (i+3)%4; step 0 uses slots 2 and 3, step 1 uses slots 3 and 0, and the pattern
                // repeats every four characters.
                int carryIndex = (CharCipherState.index + 2) % 4;
                int targetIndex = (CharCipherState.index + 3) % 4;
                // The new value multiplies the state slot i%4 by 32718, adds the carry, and keeps
                // the remainder modulo 65535, so it always fits in a char.
                CharCipherState.value = (char) ((state[CharCipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                // The next carry is computed from the old content of the target slot, so this line
                // must run before the target slot is overwritten below.
                carry[targetIndex] = (char) ((state[targetIndex] * 32718 + carry[carryIndex]) / 65535);
                state[targetIndex] = CharCipherState.value;
                int position = CharCipherState.index;
                char encoded = dataChars[CharCipherState.index];
                // The output character is the fresh state value XORed with the data character and
                // the three mix fields, then narrowed to char.
                output[position] = (char) (int) (state[targetIndex] ^ encoded ^ mixLong ^ mixInt ^ mixChar);
                CharCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the hash code from the parent implementation, bypassing any hashCode override that
     * subclasses or this class might declare.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
