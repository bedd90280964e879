/*
 * Acts as an uncaught-exception handler bound to a SessionTracker. On a crash it reports the
 * throwable through ErrorReporter with three strings built by decode, calls release on the
 * tracker, and then forwards the same thread and throwable to the handler that access$13200
 * returns for that tracker. decode rebuilds a string from a slice of the static character table.
 * All of its steps run while holding BitCipherState.lock, because the loop index it uses is a
 * static field of that class.
 */
package com.ironsource.adqualitysdk.sdk.i;

final class AfClosure
  implements Thread.UncaughtExceptionHandler
{
  private static char[] table = {};
  private SessionTracker tracker;
  
  AfClosure(SessionTracker tracker)
  {
    this.tracker = tracker;
  }
  
  @Override
  public final void uncaughtException(Thread thread, Throwable throwable)
  {
    // Reporting and release both finish before the throwable is forwarded, so they are done before
    // control passes to the other handler.
    ErrorReporter.report(decode("", false, new int[] {}).intern(), decode("", true, new int[] {}).intern(), decode("", false, new int[] {}).intern(), throwable);
    this.tracker.release();
    SessionTracker.access$13200(this.tracker).uncaughtException(thread, throwable);
  }
  
  // Decodes an obfuscated string constant from the character table.
  private static String decode(String mask, boolean reverse, int[] params)
  {
    try
    {
      byte[] bits = mask != null ? mask.getBytes("") : null;
      String result;
      synchronized (BitCipherState.lock)
      {
        // params must hold at least four values: offset, length, shift and rotation. A shorter
        // array throws ArrayIndexOutOfBoundsException, which the catch passes on unchanged.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = table;
        char[] chars = new char[length];
        // Reads length chars starting at offset; if offset plus length runs past the table,
        // arraycopy throws.
        System.arraycopy(source, offset, chars, 0, length);
        if (bits != null)
        {
          char[] unpacked = new char[length];
          BitCipherState.index = 0;
          char previous = '\0';
          // Each output char is twice the input char, plus one when the matching mask byte is 1,
          // minus the previous output char. For example, input 5 with bit 1 and previous 3 gives
          // 10 + 1 - 3 = 8. The mask must have at least length bytes.
          while (BitCipherState.index < length)
          {
            if (bits[BitCipherState.index] == 1) {
              unpacked[BitCipherState.index] = (char)((chars[BitCipherState.index] << 1) + 1 - previous);
            } else {
              unpacked[BitCipherState.index] = (char)((chars[BitCipherState.index] << 1) - previous);
            }
            previous = unpacked[BitCipherState.index];
            BitCipherState.index++;
          }
          chars = unpacked;
        }
        // Moves the first rotation chars to the end, so "abcde" with rotation 2 becomes "cdeab". A
        // rotation larger than length makes remaining negative, and arraycopy throws.
        if (rotation > 0)
        {
          char[] copy = new char[length];
          System.arraycopy(chars, 0, copy, 0, length);
          int remaining = length - rotation;
          System.arraycopy(copy, 0, chars, remaining, rotation);
          System.arraycopy(copy, rotation, chars, 0, remaining);
        }
        if (reverse)
        {
          char[] reversed = new char[length];
          BitCipherState.index = 0;
          while (BitCipherState.index < length)
          {
            reversed[BitCipherState.index] = chars[length - BitCipherState.index - 1];
            BitCipherState.index++;
          }
          chars = reversed;
        }
        // The shift is applied last, after any unpacking, rotation and reversal.
        if (shift > 0)
        {
          BitCipherState.index = 0;
          while (BitCipherState.index < length)
          {
            chars[BitCipherState.index] = (char)(chars[BitCipherState.index] - params[2]);
            BitCipherState.index++;
          }
        }
        result = new String(chars);
      }
      return result;
    }
    catch (Throwable thrown)
    {
      throw rethrow(thrown);
    }
  }
  
  /**
   * The RuntimeException return type lets callers write throw rethrow(...), and the unchecked cast
   * lets any Throwable, checked ones included, pass out without wrapping.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T)thrown;
  }
}
