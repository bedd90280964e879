/*
 * Activity lifecycle listener for a SessionTracker. Start and stop callbacks each wrap the
 * activity in a task, AfClosure2x1 or AfClosure2x2, and pass it to MainThreadPoster.postNow.
 * buildActivityInfo makes a JSONObject that holds the activity's class name under a key from
 * decode, and access$11800 gives the task classes a way to reach it. decode builds strings by
 * reading table entries at positions taken from a code array, back to front, while holding
 * TableCipherState.lock because length and index are shared statics.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class AfClosure2
  implements ActivityLifecycleListener
{
  private static boolean useCharInput = true;
  private static int charOffset = 36;
  private static boolean useByteInput = true;
  private static char[] table = {};
  final SessionTracker tracker;
  
  AfClosure2(SessionTracker tracker)
  {
    this.tracker = tracker;
  }
  
  /**
   * Static bridge through which AfClosure2x1 reaches buildActivityInfo.
   */
  static JSONObject access$11800(Activity activity)
  {
    return buildActivityInfo(activity);
  }
  
  @Override
  public final void onActivityStarted(Activity activity)
  {
    MainThreadPoster.postNow(new AfClosure2x1(this, activity));
  }
  
  @Override
  public final void onActivityStopped(Activity activity)
  {
    MainThreadPoster.postNow(new AfClosure2x2(this, activity));
  }
  
  static JSONObject buildActivityInfo(Activity activity)
  {
    JSONObject info = new JSONObject();
    try
    {
      info.put(decode(null, null, 127 - (android.os.Process.myTid() >> 22), "").intern(), activity.getClass().getName());
    }
    catch (JSONException e)
    {
      // If put fails, the error is logged and the object is returned without that entry, so
      // callers still get a non-null JSONObject.
      Logger2.logInfo(decode(null, null, Color.blue(0) + 127, "").intern(), decode(null, null, (ViewConfiguration.getLongPressTimeout() >> 16) + 127, "").intern());
      return info;
    }
    return info;
  }
  
  // Decodes an obfuscated string constant by looking up the given codes in reverse order.
  private static String decode(String chars, int[] codes, int offset, String bytes)
  {
    try
    {
      byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
      char[] charCodes = chars != null ? chars.toCharArray() : null;
      String result;
      synchronized (TableCipherState.lock)
      {
        char[] source = table;
        int shift = charOffset;
        // The paths are tried in the order byte, char, int, and the first one whose flag is set
        // returns. The byte path adds offset to each code, while the other two subtract it.
        if (useByteInput)
        {
          char[] decoded = new char[TableCipherState.length = byteCodes.length];
          TableCipherState.index = 0;
          while (TableCipherState.index < TableCipherState.length)
          {
            // Output position i reads the code at length-1-i. For example, codes {3,7} with offset
            // 1 read table[8] and then table[4], each minus shift.
            decoded[TableCipherState.index] = (char)(source[byteCodes[TableCipherState.length - 1 - TableCipherState.index] + offset] - shift);
            TableCipherState.index++;
          }
          return new String(decoded);
        }
        if (useCharInput)
        {
          char[] decoded = new char[TableCipherState.length = charCodes.length];
          TableCipherState.index = 0;
          while (TableCipherState.index < TableCipherState.length)
          {
            decoded[TableCipherState.index] = (char)(source[charCodes[TableCipherState.length - 1 - TableCipherState.index] - offset] - shift);
            TableCipherState.index++;
          }
          return new String(decoded);
        }
        char[] decoded = new char[TableCipherState.length = codes.length];
        TableCipherState.index = 0;
        while (TableCipherState.index < TableCipherState.length)
        {
          decoded[TableCipherState.index] = (char)(source[codes[TableCipherState.length - 1 - TableCipherState.index] - offset] - shift);
          TableCipherState.index++;
        }
        result = new String(decoded);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
