/*
 * Loads one ad for a named session through the reporter, and logs the attempt first. On any
 * Throwable from the load, it posts a SESSION_FAILED callback to the reporter's dispatcher, stores
 * a description of the error under the task's key, and reports the error with the session name
 * appended. It then returns without rethrowing. decryptBlocks produces the logged and reported
 * text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

final class LoadAdTask extends BaseTask {
   private static int tickCounter;
   private static int stateIndex = 1;
   /**
    * Key template that is cloned on each decode, so every call starts from these values whatever
    * prepareKeys does with its copy.
    */
   private static int[] keyBlocks = {};
   private LoadStage stage;
   private String name;
   private String key;
   private SdkInfoSource info;

   LoadAdTask(LoadStage stage, String name, String key, SdkInfoSource info) {
      this.stage = stage;
      this.name = name;
      this.key = key;
      this.info = info;
   }

   @Override
   public final void execute() {
      Logger2.log(decryptBlocks(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 16).intern(), new StringBuilder().append(decryptBlocks(new int[]{}, (ViewConfiguration.getFadingEdgeLength() >> 16) + 23).intern()).append(this.name).toString());
      // A failed load is caught here and turned into a session failure rather than propagating out
      // of execute.
      try {
         LoadStage current = this.stage;
         Reporter.doLoadAd(current.reporter, current.sink, this.key, this.name, this.info, this.stage.info);
      } catch (Throwable e) {
         LoadStage failed = this.stage;
         Executor.post(new AtClosure4(Reporter.getDispatcher(failed.reporter), this.name, Session.SessionListener.SESSION_FAILED));
         Reporter.getErrors(failed.reporter).put(this.key, ErrorReporter.describe(e).toString());
         ErrorReporter.report(decryptBlocks(new int[]{}, 16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern(), new StringBuilder().append(decryptBlocks(new int[]{}, 25 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern()).append(this.name).toString(), e, true, true, true);
         return;
      }
      int n = tickCounter + 103;
      stateIndex = n % 128;
   }

   /**
    * Decodes pairs of ints as 64-bit blocks with a 16-round Feistel network keyed by keyBlocks.
    * Each int yields two chars, so blocks.length must be even and keyBlocks needs at least 18
    * entries.
    */
   private static String decryptBlocks(int[] blocks, int length) {
      String result;
      // BlockCipher's static index, left and right are shared scratch state, so the whole decode
      // holds its lock.
      synchronized (BlockCipher.lock) {
         char[] halves = new char[4];
         char[] out = new char[blocks.length << 1];
         int[] keys = keyBlocks.clone();
         BlockCipher.index = 0;

         while (BlockCipher.index < blocks.length) {
            halves[0] = (char) (blocks[BlockCipher.index] >> 16);
            halves[1] = (char) blocks[BlockCipher.index];
            halves[2] = (char) (blocks[BlockCipher.index + 1] >> 16);
            halves[3] = (char) blocks[BlockCipher.index + 1];
            // Splitting into 16-bit chars and rejoining leaves left equal to blocks[i] and right
            // equal to blocks[i+1].
            BlockCipher.left = (halves[0] << 16) + halves[1];
            BlockCipher.right = (halves[2] << 16) + halves[3];
            BlockCipher.prepareKeys(keys);

            for (int round = 0; round < 16; ++round) {
               BlockCipher.left ^= keys[round];
               BlockCipher.right ^= BlockCipher.roundFunction(BlockCipher.left);
               // Three XORs swap left and right without a temporary, which completes the round.
               BlockCipher.left ^= BlockCipher.right;
               BlockCipher.right ^= BlockCipher.left;
               BlockCipher.left ^= BlockCipher.right;
            }

            // Undoes the swap from the last round, then applies keys[16] and keys[17] as the
            // output keys.
            BlockCipher.left ^= BlockCipher.right;
            BlockCipher.right ^= BlockCipher.left;
            BlockCipher.left ^= BlockCipher.right;
            BlockCipher.right ^= keys[16];
            BlockCipher.left ^= keys[17];
            halves[0] = (char) (BlockCipher.left >>> 16);
            halves[1] = (char) BlockCipher.left;
            halves[2] = (char) (BlockCipher.right >>> 16);
            halves[3] = (char) BlockCipher.right;
            BlockCipher.prepareKeys(keys);
            // Block index i (always even) writes chars 2i to 2i+3, so ints 0 and 1 fill out[0..3]
            // and ints 2 and 3 fill out[4..7].
            out[BlockCipher.index << 1] = halves[0];
            out[(BlockCipher.index << 1) + 1] = halves[1];
            out[(BlockCipher.index << 1) + 2] = halves[2];
            out[(BlockCipher.index << 1) + 3] = halves[3];
            BlockCipher.index += 2;
         }

         // Only the first length chars are kept, which drops trailing chars of the last block;
         // length may be at most twice blocks.length.
         result = new String(out, 0, length);
      }
      return result;
   }
}
