/*
 * Keeps serialized EventRecord entries in an AsyncStore under keys made of the instance prefix
 * plus each record's own key. Saving, deleting, loading and counting are each wrapped in a task
 * posted to the handler from AsyncStore.getHandler. Callbacks for load, count and save are passed
 * on to Executor rather than called inside those tasks. Loading and counting live in LoadTask and
 * CountTask, which reach back into database, withPrefix and getTableName. Log tags come from
 * getTableName, which wraps baseName in two rebuilt strings.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventCache {
  private static char[] keyChars = {};
  /**
   * Package-visible so CountTask and LoadTask can query the store directly.
   */
  final AsyncStore database;
  private final String baseName;
  private final String prefix;
  private final int timeout;

  public interface CountCallback {
    void onCount(int i);
  }

  public interface LoadCallback {
    void onLoaded(List<EventRecord> list);
  }

  public EventCache(String str, String str2, AsyncStore asyncStore) {
    this(str, str2, asyncStore, (byte) 0);
  }

  /**
   * The byte parameter only separates this signature from the public constructor; timeout is fixed
   * at 10000 here.
   */
  private EventCache(String str, String str2, AsyncStore asyncStore, byte b) {
    this.prefix = str2;
    this.timeout = 10000;
    this.baseName = str;
    this.database = asyncStore;
  }

  /**
   * i goes to LoadTask as the count it passes to the store's loadMap.
   */
  public final void loadEvents(int i, LoadCallback loadCallback) {
    AsyncStore.getHandler().post(new LoadTask(this, i, loadCallback));
  }

  public static EventRecord fromJson(JSONObject jSONObject) {
    return new EventRecord(jSONObject);
  }

  public final void countEvents(CountCallback countCallback) {
    AsyncStore.getHandler().post(new CountTask(this, countCallback));
  }

  public final void saveEvent(final EventRecord eventRecord, BaseTask baseTask) {
    AsyncStore.getHandler().post(new BaseTask() {
      @Override
      public final void run() {
        // Stores the event only while the cache holds at most 10000 entries; the callback runs either way.
        if (EventCache.this.database.getCount(EventCache.this.withPrefix(decodeString("", true, new int[]{}).intern())) <= 10000) {
          // Also reached when the count is exactly 10000, so the store can grow to 10001 entries
          // under this prefix.
          String key = EventCache.this.buildKey(eventRecord);
          if (TextUtils.isEmpty(key)) {
            Logger2.log(EventCache.this.getTableName(), decodeString(null, true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern(), true);
            // Returning here skips the block below, so baseTask does not run when the key is
            // empty.
            return;
          }
          String json;
          try {
            json = eventRecord.toJson().toString();
          } catch (JSONException unused) {
            // A record that fails to serialize is dropped without logging, and baseTask is skipped
            // as well.
            return;
          }
          Logger2.logWithPayload(EventCache.this.getTableName(), decodeString(null, true, new int[]{}).intern(), decodeString("", false, new int[]{}).intern(), json, true);
          // The write follows the log call, so the logged payload is the exact string stored.
          EventCache.this.database.put(key, json);
        }
        // Also reached when the count check fails, so the caller is signalled even though nothing
        // was written.
        if (baseTask != null) {
          Executor.execute(baseTask);
        }
      }
    });
  }

  public final void deleteEvent(final EventRecord eventRecord) {
    AsyncStore.getHandler().post(new BaseTask() {
      @Override
      public final void run() {
        // Builds the key the same way saveEvent does, so it removes the entry written for this
        // record's key.
        EventCache.this.database.remove(EventCache.this.buildKey(eventRecord));
      }
    });
  }

  private String buildKey(EventRecord eventRecord) {
    return withPrefix(eventRecord.getKey());
  }

  /**
   * Plain concatenation with no separator: prefix "ev" and key "1" give "ev1". CountTask and
   * LoadTask build their store queries with this same method.
   */
  final String withPrefix(String str) {
    return this.prefix + str;
  }

  final String getTableName() {
    return decodeString("", false, new int[]{}).intern() + this.baseName + decodeString("", true, new int[]{}).intern();
  }

  // Decodes an obfuscated string constant.
  private static String decodeString(String str, boolean z, int[] iArr) {
    try {
      byte[] bArr = str != null ? str.getBytes("ISO-8859-1") : null;
      String str2;
      char[] cArr;
      char c;
      char[] cArr2;
      int i2;
      synchronized (DecodeState2.lock) {
        // iArr must hold four values: a start offset into keyChars, a length, an amount to
        // subtract from every char, and a rotation count; a shorter array fails here.
        int i3 = iArr[0];
        int i4 = iArr[1];
        int i5 = iArr[2];
        int i6 = iArr[3];
        char[] cArr3 = keyChars;
        char[] cArr4 = new char[i4];
        System.arraycopy(cArr3, i3, cArr4, 0, i4);
        // When bytes are given, each char is (key char << 1), plus 1 where the byte is 1, minus
        // the previous output char, masked to 16 bits. For example, key 10 with flag 1 and
        // previous 0 gives 21; then key 15 with flag 0 gives 30 - 21 = 9.
        if (bArr != null) {
          cArr = new char[i4];
          DecodeState2.index = 0;
          c = 0;
          while (true) {
            i2 = DecodeState2.index;
            if (i2 >= i4) {
              break;
            }
            if (bArr[i2] == 1) {
              cArr[DecodeState2.index] = (char) ((((cArr4[DecodeState2.index] << 1) + 1) - c) & 65535);
            } else {
              cArr[DecodeState2.index] = (char) (((cArr4[DecodeState2.index] << 1) - c) & 65535);
            }
            c = cArr[DecodeState2.index];
            DecodeState2.index++;
          }
        } else {
          cArr = cArr4;
        }
        // Rotates left by i6: with length 5 and i6 = 2, ABCDE becomes CDEAB.
        if (i6 > 0) {
          char[] cArr5 = new char[i4];
          System.arraycopy(cArr, 0, cArr5, 0, i4);
          System.arraycopy(cArr5, 0, cArr, i4 - i6, i6);
          System.arraycopy(cArr5, i6, cArr, 0, i4 - i6);
        }
        // z reverses the order of the chars.
        if (z) {
          cArr2 = new char[i4];
          DecodeState2.index = 0;
          while (DecodeState2.index < i4) {
            cArr2[DecodeState2.index] = cArr[(i4 - DecodeState2.index) - 1];
            DecodeState2.index++;
          }
        } else {
          cArr2 = cArr;
        }
        if (i5 > 0) {
          DecodeState2.index = 0;
          while (DecodeState2.index < i4) {
            // Reads iArr[2] again rather than the local i5; both hold the same value.
            cArr2[DecodeState2.index] = (char) ((cArr2[DecodeState2.index] - iArr[2]) & 65535);
            DecodeState2.index++;
          }
        }
        str2 = new String(cArr2);
      }
      return str2;
    } catch (Throwable th) {
      // Rethrows checked exceptions such as the one getBytes declares without wrapping them.
      throw sneakyThrow(th);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
