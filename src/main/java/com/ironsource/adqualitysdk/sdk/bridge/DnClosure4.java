/*
 * Adapts a Dispatcher to the Dispatcher.Handler2 callback: apply passes its argument list to the
 * dispatcher through access$11800 and looks at the Response. An ErrorResponse or RedirectResponse
 * goes straight back to the caller. Any other response is appended to a decoded prefix and handed
 * to the dispatcher through access$11900, and null is returned. decodeString builds that prefix by
 * shifting, rotating and optionally reversing chars, using shared index and value fields on
 * CharCipher under its lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class DnClosure4 implements Dispatcher.Handler2 {
    private static int counterA;
    /**
     * Subtracted from every char after the offset is added; for example, a char of 100 with offset
     * 20 becomes 100 + 20 - 80 = 40.
     */
    private static int shiftValue = 80;
    private static int counterC = 1;
    /**
     * Target of both the evaluation call and the follow-up call made for ordinary responses.
     */
    private Dispatcher dispatcher;

    DnClosure4(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * The raw list is handed on as a list of Expression without checking its elements here.
     */
    @Override
    public final Object apply(List args) {
        int value = counterC + 83;
        counterA = value % 128;
        if ((value % 2 != 0 ? 25 : 59) != 25) {
            Response result = evaluate(args);
            int next = counterA + 27;
            counterC = next % 128;
            int parity = next % 2;
            return result;
        }
        evaluate(args);
        try {
            ((DnClosure4) null).superHashCode();
            throw null;
        } catch (Throwable t) {
            throw t;
        }
    }

    private Response evaluate(List<Expression> argsList) {
        Response response = Dispatcher.access$11800(dispatcher, argsList);
        // True only for an ErrorResponse or a RedirectResponse; such responses are passed back so
        // the caller can react to them.
        if ((!(response instanceof ErrorResponse) ? 0 : 1) != 0 || (response instanceof RedirectResponse ? 0 : 57) == 0) {
            int next = counterC + 21;
            counterA = next % 128;
            if (next % 2 != 0) {
                try {
                    int trap = 88 / 0;
                    return response;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return response;
        }
        // A null response also lands here, and StringBuilder appends it as the text "null".
        Dispatcher.access$11900(dispatcher,
                new StringBuilder()
                .append(decodeString(true, 32 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                "",
                1 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), 174 - View.combineMeasuredStates(0, 0))
                .intern()).append(response).toString());
        int next = counterC + 125;
        counterA = next % 128;
        int parity = next % 2;
        // Ordinary responses are consumed by the dispatcher call above, so the handler itself
        // yields null.
        return null;
    }

    /**
     * First adds offset and subtracts shiftValue from each char, wrapping at 65536. A positive
     * rotation then rotates left: "abcde" with rotation 2 becomes "cdeab". reverse then flips that
     * to "baedc". encoded must hold at least length chars, and rotation must not exceed length, or
     * the copies fail.
     */
    private static String decodeString(boolean reverse, int length, String encoded, int rotation, int offset) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (CharCipher.lock) {
            char[] resultChars = new char[length];
            CharCipher.index = 0;
            while (CharCipher.index < length) {
                CharCipher.value = chars[CharCipher.index];
                resultChars[CharCipher.index] = (char) (CharCipher.value + offset);
                resultChars[CharCipher.index] -= shiftValue;
                CharCipher.index++;
            }
            if (rotation > 0) {
                CharCipher.shift = rotation;
                char[] temp = new char[length];
                System.arraycopy(resultChars, 0, temp, 0, length);
                System.arraycopy(temp, 0, resultChars, length - CharCipher.shift, CharCipher.shift);
                System.arraycopy(temp, CharCipher.shift, resultChars, 0, length - CharCipher.shift);
            }
            if (reverse) {
                char[] reversed = new char[length];
                CharCipher.index = 0;
                while (CharCipher.index < length) {
                    reversed[CharCipher.index] = resultChars[length - CharCipher.index - 1];
                    CharCipher.index++;
                }
                resultChars = reversed;
            }
            result = new String(resultChars);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
