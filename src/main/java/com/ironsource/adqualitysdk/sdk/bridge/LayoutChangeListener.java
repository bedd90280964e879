/*
 * Forwards each layout change to a Listener. The stored arguments, this listener, the view and its
 * new and old bounds become one list through ListenerBridge. That list reaches listener.onEvent
 * directly when async is true, or through a CrClosure4x1 queued on Executor otherwise. Throwables
 * raised in onLayoutChange are logged with the bridge's session key and the listener name, behind
 * a prefix rebuilt by decodeString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener
        implements View.OnLayoutChangeListener {

    // Flow counters; an even step makes the direct call fail after notifying the listener.
    private static int flowState = 1;
    /**
     * Static key parts mixed into every decoded character alongside the running state.
     */
    private static int keyMask = -1187708783;
    private static long keyStream;
    private static int flowMirror;
    private static char keyChar;

    private ListenerBridge bridge;
    private List args;
    private boolean async;
    final Listener listener;
    final Scope scope;
    final JsBridge jsBridge;

    LayoutChangeListener(ListenerBridge parent, List args, boolean async, Listener listener, Scope scope, JsBridge bridge) {
        this.bridge = parent;
        this.args = args;
        this.async = async;
        this.listener = listener;
        this.scope = scope;
        this.jsBridge = bridge;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        flowState = (flowMirror + 63) % 128;
        try {
            // The list is built before the branch, so the direct and the queued call receive the
            // same values; an exception while building it also lands in the catch below.
            List list = ListenerBridge.access$11800(args, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});

            if (!async) {
                Executor.execute(new CrClosure4x1(this, list));
                return;
            }
            int step = flowMirror + 93;
            flowState = step % 128;
            if (step % 2 == 0) {
                listener.onEvent(scope, jsBridge, list);
                throw null;
            }
            listener.onEvent(scope, jsBridge, list);
        } catch (Throwable e) {
            Logger2.error(jsBridge.buildSessionKey(), decodeString("\0\0\0\0", (char) (41813 + (android.view.ViewConfiguration.getScrollBarSize() >> 8)), "", -1397473217 - TextUtils.indexOf("", ""), "").intern() + listener.getName(), e);
        }
    }

    /**
     * Both state and carry are indexed modulo 4: index 0 takes its carry from slot 2 and writes
     * slot 3, and index 1 takes it from slot 3 and writes slot 0. The output has one char per
     * encoded char.
     */
    private static String decodeString(String seed, char mask, String encoded, int shift, String keyText) {
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        String result;
        // The loop index and scratch value are shared static fields, so the whole decode holds
        // MixCipherState.lock.
        synchronized (MixCipherState.lock) {
            char[] state = key.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (mask ^ state[0]);
            carry[2] += (char) shift;
            int length = data.length;
            char[] decoded = new char[length];
            MixCipherState.index = 0;
            while (MixCipherState.index < length) {
                int next = (MixCipherState.index + 2) % 4;
                int slot = (MixCipherState.index + 3) % 4;
                MixCipherState.value = (char) ((state[MixCipherState.index % 4] * 32718 + carry[next]) % 65535);
                // Reads the old state[slot] before the next line overwrites it; swapping the two
                // lines would change every later char.
                carry[slot] = (char) ((state[slot] * 32718 + carry[next]) / 65535);
                state[slot] = MixCipherState.value;
                int position = MixCipherState.index;
                char current = data[MixCipherState.index];
                decoded[position] = (char) (int) (state[slot] ^ current ^ keyStream ^ keyMask ^ keyChar);
                MixCipherState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

}
