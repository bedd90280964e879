/*
 * Sets up the reporter by copying the locator's current state into it, starting a load with the
 * platform instance and a StateCheckTask, and registering a task with the service locator. When
 * the locator runs that task, it copies the current state again, logs a message and tells the
 * reporter that init is done.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ServiceSetupTask extends BaseTask {
   private Context context;
   final Reporter reporter;

   ServiceSetupTask(Reporter reporter, Context context) {
      this.reporter = reporter;
      this.context = context;
   }

   @Override
   public final void execute() {
      // The registered task later refreshes this state by calling getCurrentState again.
      Reporter.setCurrentState(this.reporter, ServiceLocator.getInstance().getCurrentState());
      Reporter.startLoad(this.reporter, this.context, Platform.getInstance(), new StateCheckTask(this));
      ServiceLocator.getInstance().register(new Task() {
         private static int stateIndex = 1;
         private static int tickCounter;
         private static int mixKey;
         private static char keyChar = '\u1ce9';
         private static long seedLong;
         private ServiceSetupTask owner;

         {
            // Keeps the enclosing setup task so that execute can reach its reporter whenever the
            // locator runs it.
            this.owner = ServiceSetupTask.this;
         }

         @Override
         public final void execute() {
            int n = tickCounter + 41;
            stateIndex = n % 128;
            Reporter.setCurrentState(this.owner.reporter, ServiceLocator.getInstance().getCurrentState());

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);

            Logger2.log(decode("",  (char)(57604 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1))),
                                    "", ViewConfiguration.getScrollBarSize() >> 8, "")
                                    .intern(),

                                    decode("",  (char)(TextUtils.getCapsMode("", 0, 0) + 63300),
                                    "", Color.alpha(0), "")
                                    .intern());

            // Init is marked done only after the state refresh and the log, so onInitDone follows
            // the latest state copy.
            Reporter.onInitDone(this.owner.reporter);
            n = tickCounter + 107;
            stateIndex = n % 128;
            if (n % 2 == 0) {
               // only reached on an even counter; throws ArithmeticException
               int unused = 37 / 0;
            }
         }

         // Generates a keystream with a multiply-with-carry step over four state slots and four
         // carry slots. Each data char is XORed with the new state value and with seedLong, mixKey
         // and keyChar.
         private static String decode(String carryText, char mask, String data, int carryShift, String stateText) {
            char[] stateChars = stateText != null ? stateText.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] carryChars = carryText != null ? carryText.toCharArray() : null;
            String result;
            // CipherState's index and temp are shared statics, so decoding holds CipherState.lock.
            synchronized (CipherState.lock) {
               // Both arrays are cloned so the caller's text is untouched, and both need at least
               // four chars because slots 0 to 3 are used.
               char[] state = stateChars.clone();
               char[] carry = carryChars.clone();
               // mask changes only the first state slot and carryShift only the third carry slot,
               // so different arguments give different keystreams from the same texts.
               state[0] = (char) (mask ^ state[0]);
               carry[2] += (char) carryShift;
               int length = dataChars.length;
               char[] out = new char[length];
               CipherState.index = 0;
               while (CipherState.index < length) {
                  // Step i reads state[i%4] and carry[(i+2)%4] and writes slot (i+3)%4. For
                  // example, i=0 updates slot 3 and i=1 updates slot 0.
                  int carryIndex = (CipherState.index + 2) % 4;
                  int slot = (CipherState.index + 3) % 4;
                  // The new state is (state[i%4]*32718 + carry) mod 65535, while the new carry is
                  // the quotient from state[slot]; for example, state 2 and carry 1 give 65437.
                  CipherState.temp = (char) ((state[CipherState.index % 4] * 32718 + carry[carryIndex]) % 65535);
                  carry[slot] = (char) ((state[slot] * 32718 + carry[carryIndex]) / 65535);
                  state[slot] = CipherState.temp;
                  int position = CipherState.index;
                  char dataChar = dataChars[CipherState.index];
                  out[position] = (char) (state[slot] ^ dataChar ^ seedLong ^ mixKey ^ keyChar);
                  CipherState.index++;
               }
               result = new String(out);
            }
            return result;
         }
      });
   }
}
