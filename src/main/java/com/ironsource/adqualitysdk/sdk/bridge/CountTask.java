/*
 * Counts the stored events whose keys share the owning EventCache's prefix and reports the number
 * through a CountCallback. EventCache.countEvents posts this task, and run performs the count
 * inside it. Delivery then goes to Executor in a second task, so the callback is not called from
 * inside the counting task. The suffix appended to the prefix is rebuilt at run time by
 * decodeString from the static key table.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

final class CountTask extends BaseTask {
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int keyOffset;
    private static char[] keyChars = {'*'};
    final EventCache.CountCallback callback;
    private EventCache eventCache;

    CountTask(EventCache eventCache, EventCache.CountCallback countCallback) {
        this.eventCache = eventCache;
        this.callback = countCallback;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str, int[] iArr, int i, String str2) {
        try {
            byte[] bArr = str2 != null ? str2.getBytes("ISO-8859-1") : null;
            char[] cArr = str != null ? str.toCharArray() : null;
            String str3;
            // ByteDecoder.index and length are shared statics, so the whole rebuild holds
            // ByteDecoder.lock; without it, two threads would advance the same index.
            synchronized (ByteDecoder.lock) {
                char[] cArr4 = keyChars;
                int i4 = keyOffset;
                if (useBytes) {
                    char[] cArr5 = new char[ByteDecoder.length = bArr.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        // Reads the input from its end: output char j is keyChars[byte at
                        // length-1-j plus i] minus keyOffset, so with length 3 the first output
                        // char comes from the third byte.
                        cArr5[ByteDecoder.index] = (char) (cArr4[bArr[(ByteDecoder.length - 1) - ByteDecoder.index] + i] - i4);
                        ByteDecoder.index++;
                    }
                    return new String(cArr5);
                }
                // The char and int paths use the same reversed lookup but subtract i from each
                // element instead of adding it; they run only when useBytes is false.
                if (useChars) {
                    char[] cArr6 = new char[ByteDecoder.length = cArr.length];
                    ByteDecoder.index = 0;
                    while (ByteDecoder.index < ByteDecoder.length) {
                        cArr6[ByteDecoder.index] = (char) (cArr4[cArr[(ByteDecoder.length - 1) - ByteDecoder.index] - i] - i4);
                        ByteDecoder.index++;
                    }
                    return new String(cArr6);
                }
                char[] cArr7 = new char[ByteDecoder.length = iArr.length];
                ByteDecoder.index = 0;
                while (ByteDecoder.index < ByteDecoder.length) {
                    cArr7[ByteDecoder.index] = (char) (cArr4[iArr[(ByteDecoder.length - 1) - ByteDecoder.index] - i] - i4);
                    ByteDecoder.index++;
                }
                str3 = new String(cArr7);
            }
            return str3;
        } catch (Throwable th) {
            // Rethrows anything, including the checked exception getBytes declares, without
            // wrapping it.
            throw sneakyThrow(th);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable leave a method that declares none; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    @Override
    public final void run() {
        // Color.green(0) is 0, so the offset passed is 127.
        final int count = this.eventCache.database.getCount(this.eventCache.withPrefix(decodeString(null, null, 127 - Color.green(0), "").intern()));
        // The count is captured as a final local so the delivery task reports the value read in
        // this run.
        Executor.execute(new BaseTask() {
            @Override
            public final void run() {
                CountTask.this.callback.onCount(count);
            }
        });
    }
}
