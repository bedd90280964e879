/*
 * Task posted by AfClosure10 that runs the tracker's access$12700 step. If that step throws, the
 * task logs the error with two strings from decode and runs access$12900 on the tracker instead.
 * decode XORs each char with its index times the key and with xorKey, holding XorCipherState.lock
 * because the key and index are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.i;

import android.view.ViewConfiguration;

final class AfClosure10x5
  extends BaseTask
{
  private static long xorKey = 2895809734042073227L;
  private AfClosure10 outer;
  
  AfClosure10x5(AfClosure10 outer)
  {
    this.outer = outer;
  }
  
  @Override
  public final void execute()
  {
    try
    {
      SessionTracker.access$12700(this.outer.tracker);
    }
    catch (Throwable throwable)
    {
      long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
      Logger2.logError(decode("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 28050).intern(), decode("", 15727 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern(), throwable);
      SessionTracker.access$12900(this.outer.tracker);
    }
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
        // For index 2 and key k, the result is c ^ (2*k) ^ xorKey, worked out as a long and
        // narrowed so only the low 16 bits remain. A null encoded string throws at chars.length.
        decoded[XorCipherState.index] = (char)(int)(chars[XorCipherState.index] ^ XorCipherState.index * XorCipherState.key ^ xorKey);
        XorCipherState.index++;
      }
      result = new String(decoded);
    }
    return result;
  }
}
