package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class AsyncStore {

    private static char gridSize = '\u0004';
    private static char[] table = {};

    private PrefsStorage store;
    
    public AsyncStore(Context context, String str, String str2) {
        this.store = new PrefsStorage(context, str, str2);
    }

    public final String get(String str) {
        return this.store.get(str);
    }

    public final void put(String str, String str2) {
        this.store.put(str, str2);
    }

    public final void remove(String str) {
        this.store.remove(str);
    }

    public final int getCount(String str) {
        return this.store.getCount(str);
    }

    public final HashMap<String, String> loadMap(String str, int i) {
        return this.store.loadMap(str, i);
    }

    private static Handler handler;
    
    public static Handler getHandler() {
        Handler handler2;
        synchronized (AsyncStore.class) {
            if (handler == null) {
                HandlerThread handlerThread = new HandlerThread(decode(Drawable.resolveOpacity(0, 0) + 15,
                        (byte) (119 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                        "").intern());
                handlerThread.start();
                handler = new Handler(handlerThread.getLooper());
            }
            handler2 = handler;
        }
        return handler2;
    }

    public final void putAsync(String str, String str2, DoneCallback doneCallback) {
        AsyncStore self = this;
        String str3 = str;
        String str4 = str2;
        DoneCallback doneCallback2 = doneCallback;
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                self.put(str3, str4);
                self.notifyDone(doneCallback2);
            }
        });
    }
    
    private void notifyDone(DoneCallback doneCallback) {
        if (doneCallback != null) {
            Executor.post((Executor.Task) new Executor.Task() {
                public final void doStuff() {
                    doneCallback.onDone();
                }
            });
        }
    }

    public interface ValueCallback2 {
        void onValue(String str);
    }

    public interface ResultCallback {
        void onResult(boolean z);
    }
    
    public interface DoneCallback {
        void onDone();
    }
    
    public final void fetchAsync(String str, final ValueCallback2 valueCallback2) {
        final String str2 = str;
        AsyncStore self = this;
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                final String str = self.get(str2);
                Executor.post((Executor.Task) new Executor.Task() {
                    public final void doStuff() {
                        valueCallback2.onValue(str);
                    }
                });
            }
        });
    }

    private static String timestampKey(String str) {
        return str + decode(59 - AndroidCharacter.getMirror('0'),
                (byte) (116 - KeyEvent.keyCodeFromString("")), "").intern();
    }

    public final void putTimestamped(String str, String str2) {
        put(str, str2);
        put(timestampKey(str), Long.toString(CryptoTaskHelper.getCurrentTimeMillis()));
    }

    public final void putTimestampedAsync(String str, String str2, DoneCallback doneCallback) {
        AsyncStore self = this;
        String str3 = str;
        String str4 = str2;
        DoneCallback doneCallback2 = doneCallback;
        getHandler().post(new BaseTask() {
            @Override
            public final void execute() {
                self.putTimestamped(str3, str4);
                self.notifyDone(doneCallback2);
            }
        });
    }

    public final boolean isExpired(String str, long j) {
        String str2 = get(timestampKey(str));
        return str2 == null || CryptoTaskHelper.getCurrentTimeMillis() - Long.parseLong(str2) >= j;
    }

    public final void isExpiredAsync(final String str, final long j, final ResultCallback resultCallback) {
        final AsyncStore self = this;
        Handler handler2 = getHandler();
        final String str2 = str;
        final long j2 = j;
        final ResultCallback resultCallback2 = resultCallback;
        handler2.post(new BaseTask() {
            @Override
            public final void execute() {
                final boolean isExpired = self.isExpired(str2, j2);
                Executor.post((Executor.Task) new Executor.Task() {
                    public final void doStuff() {
                        resultCallback2.onResult(isExpired);
                    }
                });
            }
        });
    }

    // Decodes an obfuscated string constant through a digraph substitution table.
    private static String decode(int length, byte offset, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] source = table;
            char size = gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.first = chars[DecodeState.index];
                    DecodeState.second = chars[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        out[DecodeState.index] = (char) (DecodeState.first - offset);
                        out[DecodeState.index + 1] = (char) (DecodeState.second - offset);
                    } else {
                        DecodeState.firstRow = DecodeState.first / size;
                        DecodeState.firstCol = DecodeState.first % size;
                        DecodeState.secondRow = DecodeState.second / size;
                        DecodeState.secondCol = DecodeState.second % size;
                        if (DecodeState.firstCol == DecodeState.secondCol) {
                            DecodeState.firstRow = (DecodeState.firstRow + size - 1) % size;
                            DecodeState.secondRow = (DecodeState.secondRow + size - 1) % size;
                            int firstIndex = DecodeState.firstRow * size + DecodeState.firstCol;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.secondCol;
                            out[DecodeState.index] = source[firstIndex];
                            out[DecodeState.index + 1] = source[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstCol = (DecodeState.firstCol + size - 1) % size;
                            DecodeState.secondCol = (DecodeState.secondCol + size - 1) % size;
                            int firstIndex = DecodeState.firstRow * size + DecodeState.firstCol;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.secondCol;
                            out[DecodeState.index] = source[firstIndex];
                            out[DecodeState.index + 1] = source[secondIndex];
                        } else {
                            int firstIndex = DecodeState.firstRow * size + DecodeState.secondCol;
                            int secondIndex = DecodeState.secondRow * size + DecodeState.firstCol;
                            out[DecodeState.index] = source[firstIndex];
                            out[DecodeState.index + 1] = source[secondIndex];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}
