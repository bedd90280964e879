/*
 * Holds an ordered array of Function objects and runs them as one sequence inside a single Scope
 * built from the caller's scope. The run stops early as soon as a step's Result reports an error,
 * completion or being handled. toString joins each step's text with pieces decoded by
 * decryptStringPair. equals and hashCode compare and hash the step array element by element
 * through Arrays. decryptStringPair reads the four static char keys and a shared index on
 * DecodeState4, so it holds that class's lock while it works.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.Arrays;
import java.util.List;

public final class ChainFunction extends Function {
    private static int depthCounter = 0;
    private static int indexCounter = 1;
    /**
     * The four key chars are mixed into every round of decryptStringPair, so changing any one of
     * them changes every string it decodes.
     */
    private static char keyA = '\ud33c';
    private static char keyB = '\ub6bb';
    private static char keyC = '\ud0fe';
    private static char keyD = '\u9fdd';
    /**
     * Steps in run order; equals and hashCode depend on this order as well as on the elements.
     */
    private Function[] functions;

    /**
     * The list is copied into an array of exactly its size, so later changes to the list do not
     * alter the chain; a null list fails here.
     */
    public ChainFunction(List<Function> functionList) {
        functions = new Function[functionList.size()];
        functionList.toArray(functions);
    }

    /**
     * Each step's Result decides whether the next step runs, so the steps act as a
     * short-circuiting sequence rather than a plain loop over every function.
     */
    @Override
    public final Result execute(Scope inputScope, JsBridge jsBridge) {
        // An empty chain returns this Result(null) unchanged.
        Result output = new Result(null);
        // One Scope is made per call and passed to every step, so steps in the same run share one
        // scope object while separate runs get separate ones.
        Scope localScope = new Scope(inputScope);
        Function[] chain = functions;
        int length = chain.length;
        int index = 0;
        int next = indexCounter + 47;
        depthCounter = next % 128;
        int parity = next % 2;
        while (index < length) {
            int next2 = depthCounter + 35;
            indexCounter = next2 % 128;
            if (next2 % 2 != 0) {
                output = chain[index].execute(localScope, jsBridge);
                // An error or done result ends the run at once and goes back to the caller, so
                // later steps never execute.
                if (!output.isError() && !output.isDone()) {
                    int next3 = indexCounter + 65;
                    depthCounter = next3 % 128;
                    if ((next3 % 2 != 0 ? 53 : 17) != 17) {
                        output.isHandled();
                        try {
                            throw null;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    // Only a result that is neither error, done nor handled lets the loop move on
                    // to the next step.
                    if ((output.isHandled() ? 77 : 47) != 77) {
                        index++;
                        continue;
                    }
                }
                return output;
            }
            chain[index].execute(localScope, jsBridge).isError();
            try {
                ((ChainFunction) null).superHashCode();
                throw null;
            } catch (Throwable t) {
                throw t;
            }
        }
        // Reached after the last step, so the value is that step's result.
        return output;
    }

    /**
     * Builds the text from a decoded leading piece, then for each step a decoded piece, the step's
     * own toString and another decoded piece, and finally one more decoded piece.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decryptStringPair("", (byte) KeyEvent.getModifierMetaStateMask() + 3).intern());
        Function[] chain = functions;
        int length = chain.length;
        int next = depthCounter + 13;
        indexCounter = next % 128;
        int parity = next % 2;
        for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
            int next2 = indexCounter + 107;
            depthCounter = next2 % 128;
            int parity2 = next2 % 2;
            Function function = chain[index];
            sb.append(decryptStringPair("", (android.os.Process.myPid() >> 22) + 4).intern());
            sb.append(function.toString());
            sb.append(decryptStringPair("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1).intern());
        }
        String result = sb.append(decryptStringPair("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1)
                .intern()).toString();
        int next3 = indexCounter + 35;
        depthCounter = next3 % 128;
        int parity3 = next3 % 2;
        return result;
    }

    /**
     * Identity gives true, and a null or different class gives false; otherwise the two step
     * arrays are compared.
     */
    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if ((this == other ? 53 : 92) != 53) {
            if (other != null) {
                int next = depthCounter + 37;
                indexCounter = next % 128;
                int parity = next % 2;
                if ((getClass() != other.getClass() ? 1 : 0) != 1) {
                    ChainFunction chainFunction = (ChainFunction) other;
                    Function[] chain = functions;
                    if ((chain != null ? 0 : 1) != 0) {
                        // When this chain's array is null, an other chain with a non-null array is
                        // unequal.
                        if (chainFunction.functions == null) {
                            int next2 = depthCounter + 5;
                            indexCounter = next2 % 128;
                            return next2 % 2 == 0 ? false : same;
                        }
                        return false;
                    }
                    int next2 = depthCounter + 23;
                    indexCounter = next2 % 128;
                    int parity2 = next2 % 2;
                    Function[] otherChain = chainFunction.functions;
                    if (parity2 != 0) {
                        // Arrays.equals checks length, then each pair of steps with equals in
                        // order, so the same steps in a different order are unequal.
                        return Arrays.equals(chain, otherChain);
                    }
                    Arrays.equals(chain, otherChain);
                    try {
                        ((ChainFunction) null).superHashCode();
                        throw null;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * A null array hashes to 0; otherwise Arrays.hashCode over the steps keeps the hash consistent
     * with equals.
     */
    @Override
    public final int hashCode() {
        int next = indexCounter + 37;
        depthCounter = next % 128;
        int parity = next % 2;
        Function[] chain = functions;
        if ((chain != null ? 0 : 1) != 1) {
            int hash = Arrays.hashCode(chain);
            int next2 = depthCounter + 101;
            indexCounter = next2 % 128;
            int parity2 = next2 % 2;
            return hash;
        }
        return 0;
    }

    /**
     * Decodes the input two chars at a time: each pair goes through 16 rounds that subtract
     * key-mixed values from both halves. Round one starts with delta 58224, and delta drops by
     * 40503 each round, for instance to 17721 after the first. The input length must be even,
     * since each step reads index and index + 1.
     */
    private static String decryptStringPair(String input, int length) {
        char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
        String decoded;
        synchronized (DecodeState4.lock) {
            char[] resultChars = new char[inputChars.length];
            DecodeState4.index = 0;
            char[] pair = new char[2];
            while (DecodeState4.index < inputChars.length) {
                pair[0] = inputChars[DecodeState4.index];
                pair[1] = inputChars[DecodeState4.index + 1];
                int delta = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // Because + binds tighter than ^, this is (first + delta) ^ ((first << 4) +
                    // keyC) ^ ((first >>> 5) + keyB). The cast keeps only the low 16 bits, so all
                    // arithmetic wraps at 65536.
                    char newSecond = (char) (second - (first + delta ^ (first << 4) + keyC ^ (first >>> 5) + keyB));
                    pair[1] = newSecond;
                    // The first half is undone with the already updated second half, so the two
                    // assignments must stay in this order.
                    int mix = newSecond + delta ^ (newSecond << 4) + keyD;
                    pair[0] = (char) (first - ((newSecond >>> 5) + keyA ^ mix));
                    delta -= 40503;
                }
                resultChars[DecodeState4.index] = pair[0];
                resultChars[DecodeState4.index + 1] = pair[1];
                DecodeState4.index += 2;
            }
            // Only the first length chars are kept; a length larger than the input makes the
            // String constructor throw.
            decoded = new String(resultChars, 0, length);
        }
        return decoded;
    }

    /**
     * Gives the superclass hashCode, bypassing the array-based override above.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
