/*
 * Main-thread task for an activity start. It first passes one name from decode to the handler
 * returned by access$13000. It then sends a tracker event with a second name and the activity's
 * JSON from buildActivityInfo. decode XORs each char with its index times the key and with this
 * class's xorKey, under XorCipherState.lock.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.app.Activity;
import android.view.View;
import android.view.ViewConfiguration;

final class AfClosure2x1
  extends BaseTask
{
  private static long xorKey = 6914361263577369154L;
  private AfClosure2 outer;
  private Activity activity;
  
  AfClosure2x1(AfClosure2 outer, Activity activity)
  {
    this.outer = outer;
    this.activity = activity;
  }
  
  @Override
  public final void execute()
  {
    // onEvent runs before sendEvent, so the handler from access$13000 is told before the event is
    // sent.
    SessionTracker.access$13000(this.outer.tracker).onEvent(decode("", View.combineMeasuredStates(0, 0) + 8761).intern());
    this.outer.tracker.sendEvent(decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8761).intern(), AfClosure2.access$11800(this.activity));
  }
  
  // Decodes an obfuscated string constant with a position-dependent XOR.
  private static String decode(String encoded, int key)
  {
    char[] chars = encoded != null ? encoded.toCharArray() : null;
    String result;
    synchronized (XorCipherState.lock)
    {
      XorCipherState.key = key;
      char[] decoded = new char[chars.length];
      XorCipherState.index = 0;
      while (XorCipherState.index < chars.length)
      {
        // Because xorKey differs from the one in AfClosure10x5, the same input and key give
        // different output here. The code narrows the long result to its low 16 bits.
        decoded[XorCipherState.index] = (char)(int)(chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ xorKey);
        XorCipherState.index++;
      }
      result = new String(decoded);
    }
    return result;
  }
}
