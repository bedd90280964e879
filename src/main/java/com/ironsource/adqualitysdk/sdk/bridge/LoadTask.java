/*
 * Asks the store for entries under the owning EventCache's prefix, passing the requested count,
 * and turns each stored JSON string into an EventRecord. run collects the list and then hands
 * delivery to Executor, so the LoadCallback is not invoked inside the loading task. onError also
 * delivers a list, an empty one. Entries that fail to parse are logged and skipped rather than
 * aborting the batch. Field names, the prefix suffix and log texts are rebuilt at run time by
 * decodeString, a block transform over pairs of ints.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

import org.json.JSONObject;

final class LoadTask extends BaseTask {
    private static int[] keySchedule = {};
    final EventCache.LoadCallback callback;
    /**
     * Forwarded to loadMap along with the prefixed key.
     */
    private int count;
    private EventCache eventCache;

    LoadTask(EventCache eventCache, int i, EventCache.LoadCallback loadCallback) {
        this.eventCache = eventCache;
        this.count = i;
        this.callback = loadCallback;
    }

    @Override
    public final void onError(Throwable th) {
        // Base handling runs first; the callback then receives an empty list, so a failed load
        // still ends in onLoaded.
        super.onError(th);
        Executor.execute(new BaseTask() {
            @Override
            public final void run() {
                LoadTask.this.callback.onLoaded(new ArrayList());
            }
        });
    }

    // Decodes an obfuscated string constant with a 16-round Feistel block cipher.
    private static String decodeString(int[] iArr, int i) {
        String str;
        // BlockCipher.left, right and index are shared statics, so each call holds
        // BlockCipher.lock for the whole pass.
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length << 1];
            // mixKeys works on this per-call copy before and after each block, leaving the static
            // keySchedule unchanged.
            int[] iArr3 = (int[]) keySchedule.clone();
            BlockCipher.index = 0;
            // Each step consumes two ints and writes four chars, so iArr needs an even length and
            // cArr2 is twice its size.
            while (BlockCipher.index < iArr.length) {
                // Splits each int into its high and low 16-bit halves and rejoins them; for
                // example, 0x00030004 gives halves 3 and 4.
                cArr[0] = (char) (iArr[BlockCipher.index] >> 16);
                cArr[1] = (char) iArr[BlockCipher.index];
                cArr[2] = (char) (iArr[BlockCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipher.index + 1];
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.mixKeys(iArr3);
                for (int i5 = 0; i5 < 16; i5++) {
                    // Each round XORs left with subkey i5, feeds it through roundFunction into
                    // right, then swaps the halves.
                    BlockCipher.right = BlockCipher.roundFunction(BlockCipher.left ^= iArr3[i5]) ^ BlockCipher.right;
                    int i6 = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = i6;
                }
                // Undoes the loop's last swap, then XORs right with subkey 16 and left with subkey
                // 17.
                int i2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = i2;
                BlockCipher.right = i2 ^ iArr3[16];
                BlockCipher.left ^= iArr3[17];
                int i3 = BlockCipher.left;
                int i4 = BlockCipher.right;
                cArr[0] = (char) (BlockCipher.left >>> 16);
                cArr[1] = (char) BlockCipher.left;
                cArr[2] = (char) (BlockCipher.right >>> 16);
                cArr[3] = (char) BlockCipher.right;
                BlockCipher.mixKeys(iArr3);
                cArr2[BlockCipher.index << 1] = cArr[0];
                cArr2[(BlockCipher.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.index << 1) + 3] = cArr[3];
                BlockCipher.index += 2;
            }
            // Keeps only the first i chars, dropping the unused tail of the last block; an i
            // larger than the buffer throws.
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    @Override
    public final void run() {
        final ArrayList arrayList = new ArrayList();
        // The map's values are the stored JSON strings; its keys are not used.
        for (String str : this.eventCache.database.loadMap(this.eventCache.withPrefix(decodeString(new int[]{}, View.resolveSize(0, 0) + 1).intern()), this.count).values()) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                // The nested object field is required and throws if absent, while optString yields
                // an empty string when the second field is missing.
                arrayList.add(new EventRecord(jSONObject.getJSONObject(decodeString(new int[]{}, TextUtils.indexOf("", "", 0) + 8).intern()), jSONObject.optString(decodeString(new int[]{}, TextUtils.lastIndexOf("", '0', 0) + 5).intern())));
            } catch (Exception unused) {
                // A parse failure logs the raw stored string and moves on to the next entry.
                Logger2.log(this.eventCache.getTableName(), decodeString(new int[]{}, -16777204 - Color.rgb(0, 0, 0)).intern(), new StringBuilder().append(decodeString(new int[]{}, 44 - (ViewConfiguration.getTapTimeout() >> 16)).intern()).append(str).toString(), true);
            }
        }
        // The list is complete before this task is created and is not written afterwards, so the
        // callback sees the whole batch.
        Executor.execute(new BaseTask() {
            @Override
            public final void run() {
                LoadTask.this.callback.onLoaded(arrayList);
            }
        });
    }
}
