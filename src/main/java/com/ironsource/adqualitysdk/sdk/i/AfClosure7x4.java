/*
 * Handles the result of reporting an event batch. A 2xx status logs the batch, removes each
 * AdItem's key from the tracker's store and posts AfClosure7x4x1. Status 403 posts an
 * AfClosure7x4x5 for each DoneCallback the tracker holds; any other status logs the code and
 * message. Both failure cases then post AfClosure7x4x4, and transport errors post AfClosure7x4x2.
 * decode shifts, rotates and may reverse chars, under RotateCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class AfClosure7x4
  implements EventRequest
{
  private static int charShift = 135;
  final AfClosure7 outer;
  
  AfClosure7x4(AfClosure7 outer)
  {
    this.outer = outer;
  }
  
  @Override
  public final void onResponse(EventResult result)
  {
    int statusCode = result.getResponse().getStatusCode();
    String message = result.getResponse().getMessage();
    boolean success = true;
    // The range 200 to 299 is inclusive, so 204 succeeds while 300 and 403 fail.
    if (statusCode >= 200 && statusCode <= 299)
    {
      String tag = decode(false, 9 - (ViewConfiguration.getPressedStateDuration() >> 16), "", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2, 287 - AndroidCharacter.getMirror('0')).intern();
      int length = 37 - Color.red(0);
      int rotation = 34 - (byte)KeyEvent.getModifierMetaStateMask();
      long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
      Logger2.logInfo(tag, decode(true, length, "", rotation, 230 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(), this.outer.eventArray);
    }
    else
    {
      if (statusCode == 403)
      {
        // Synchronizing on the tracker keeps this walk over its callbacks from overlapping other
        // code that locks the same tracker. Each callback is posted, not called directly.
        synchronized (this.outer.tracker)
        {
          for (AsyncStore.DoneCallback callback : SessionTracker.access$11800(this.outer.tracker)) {
            MainThreadPoster.post(new AfClosure7x4x5(callback));
          }
        }
      }
      else
      {
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 9;
        float complexToFloat = TypedValue.complexToFloat(0);
        Logger2.logError(decode(false, length, "", (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2, 238 - android.os.Process.getGidForName("")).intern(), new StringBuilder().append(decode(true, 51 - View.getDefaultSize(0, 0), "", 42 - (byte)KeyEvent.getModifierMetaStateMask(), 228 - TextUtils.indexOf("", '0', 0, 0)).intern()).append(statusCode).append(decode(true, 1 - (ViewConfiguration.getLongPressTimeout() >> 16), "", Color.red(0) + 1, 166 - (byte)KeyEvent.getModifierMetaStateMask()).intern()).append(message).toString());
      }
      // Every non-2xx status, 403 included, reaches this line.
      success = false;
    }
    if (success)
    {
      // adItems is a raw List, so an element that is not an AdItem fails with ClassCastException
      // here.
      for (AdItem item : (List<AdItem>)this.outer.adItems) {
        SessionTracker.access$12400(this.outer.tracker).remove(item.getKey());
      }
      MainThreadPoster.post(new AfClosure7x4x1(this, result));
      // Returning here keeps the failure task from also being posted after a success.
      return;
    }
    MainThreadPoster.post(new AfClosure7x4x4(this, result, statusCode, message));
  }
  
  @Override
  public final void onError(EventResult result, String error)
  {
    MainThreadPoster.post(new AfClosure7x4x2(this, result, error));
  }
  
  // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
  private static String decode(boolean reverse, int length, String encoded, int rotation, int offset)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    String result;
    synchronized (RotateCipherState.lock)
    {
      // The output length comes from the caller, not from encoded. A null or shorter encoded
      // string throws while indexing.
      char[] decoded = new char[length];
      RotateCipherState.index = 0;
      while (RotateCipherState.index < length)
      {
        RotateCipherState.current = chars[RotateCipherState.index];
        // Each char becomes input plus offset minus charShift. For example, input 100 with offset
        // 200 gives 100 + 200 - 135 = 165.
        decoded[RotateCipherState.index] = (char)(RotateCipherState.current + offset);
        decoded[RotateCipherState.index] -= charShift;
        RotateCipherState.index++;
      }
      // Moves the first rotation chars to the end, so "wxyz" with rotation 1 becomes "xyzw".
      // Reversal happens after this rotation, not before it.
      if (rotation > 0)
      {
        RotateCipherState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(decoded, 0, copy, 0, length);
        System.arraycopy(copy, 0, decoded, length - RotateCipherState.rotation, RotateCipherState.rotation);
        System.arraycopy(copy, RotateCipherState.rotation, decoded, 0, length - RotateCipherState.rotation);
      }
      if (reverse)
      {
        char[] reversed = new char[length];
        RotateCipherState.index = 0;
        while (RotateCipherState.index < length)
        {
          reversed[RotateCipherState.index] = decoded[length - RotateCipherState.index - 1];
          RotateCipherState.index++;
        }
        decoded = reversed;
      }
      result = new String(decoded);
    }
    return result;
  }
}
