package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;

import org.json.JSONObject;

final class AdNetworkInitTask extends BaseTask {
   private static char rowSize = '\u0006';
   private static int tickCounter;
   private static int stateIndex = 1;
   private static long seedLong = 919226103070787579L;
   private static char[] sourceArray = {};
   private String errorTag;
   final Reporter reporter;
   final EventSink sink;
   final String sessionName;

   AdNetworkInitTask(Reporter reporter, EventSink sink, String sessionName, String errorTag) {
      this.reporter = reporter;
      this.sink = sink;
      this.sessionName = sessionName;
      this.errorTag = errorTag;
   }

   @Override
   public final void execute() throws Exception {
      int n2 = tickCounter + 123;
      stateIndex = n2 % 128;
      JSONObject item = Reporter.createRecord(this.reporter, this.sink);
      boolean flag = true;
      item.put(xorDecode("", 11717 - TextUtils.getOffsetBefore("", 0)).intern(), flag);
      Reporter.getRecords(this.reporter).put(this.sink.getKey(), item);
      String state = this.sink.getState();
      String name;
      StringBuilder sb;
      if (xorDecode("", 16834517 + Color.rgb(0, 0, 0)).intern().equals(state)) {
         name = new StringBuilder().append(this.sink.getName()).append(xorDecode("",
                 17231 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()).toString();
         sb = new StringBuilder();
         sb.append(shuffleDecode(16 - (Process.myTid() >> 22), (byte) (111
                         + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)), "")
                 .intern());

         Logger2.log(sb.toString(), name);
         Executor.post(new AtClosure5(Reporter.getDispatcher(this.reporter), this.sessionName, Session.SessionCallback.SUCCESS));
      } else if (Reporter.isBlocked(this.reporter, this.sessionName)) {
         name = new StringBuilder().append(this.sink.getName()).append(xorDecode("", 42433
                 + Color.argb(0, 0, 0, 0)).intern()).toString();
         sb = new StringBuilder();
         sb.append(shuffleDecode(15 - TextUtils.lastIndexOf("", '0'), (byte) (111 + (Process.myTid() >> 22)), "").intern());

         Logger2.log(sb.toString(), name);
         Executor.post(new AtClosure5(Reporter.getDispatcher(this.reporter), this.sessionName, Session.SessionCallback.SUCCESS));
         boolean flag2 = true;
         item.put(xorDecode("", 23040 + TextUtils.indexOf("", '0', 0, 0)).intern(), flag2);
      } else if (Reporter.isRetryable(this.sink, state)) {
         Executor.postNow(new AwClosure1x5(this));
         Reporter.getPending(this.reporter).add(this.sink);
         int n3 = tickCounter + 95;
         stateIndex = n3 % 128;
      } else {
         long current = SystemClock.uptimeMillis();
         item.put(shuffleDecode((current < 0L ? -1 : (current == 0L ? 0 : 1)) + 2,
                 (byte) (70 - TextUtils.lastIndexOf("", '0', 0, 0)), "")
                 .intern(), false);
         Executor.post(new AtClosure4(
                 Reporter.getDispatcher(this.reporter),
                 this.sessionName,
                 Session.SessionListener.SESSION_FAILED));

         ErrorReporter.report(
                 shuffleDecode(16 + (Process.myTid() >> 22),
                         (byte) (111 + TextUtils.indexOf("", "", 0)), "").intern(),
                     new StringBuilder().append(this.errorTag).append(shuffleDecode(19 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                     (byte) (83 - (ViewConfiguration.getTouchSlop() >> 8)), "")
                             .intern())
                             .toString(),
                         null, true, true, true);

         sb = new StringBuilder();
         sb.append(this.sink.getName())
                 .append(shuffleDecode((13 + Color.red(0)),
                         (byte) (8 + (ViewConfiguration.getEdgeSlop() >> 16)), "").intern());
         sb.append(this.sink.getState()).append(shuffleDecode(38 - Color.alpha(0),
                         (byte) (104 + TextUtils.lastIndexOf("", '0')), "")
                 .intern());

         this.reporter.getListener().adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_VERSION_NOT_SUPPORTED_YET, sb.toString());
      }

      item.remove(xorDecode("", 11717 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
   }

   @Override
   public final void onError(Throwable e) {
      Executor.post(new AtClosure4(Reporter.getDispatcher(this.reporter), this.sessionName, Session.SessionListener.SESSION_ERROR));

      ErrorReporter.report(shuffleDecode((16 - TextUtils.getTrimmedLength("")), (byte) (111 - (ViewConfiguration.getTapTimeout() >> 16)), "").intern(),
                            new StringBuilder().append(shuffleDecode((29 + Drawable.resolveOpacity(0, 0)), (byte) (119 + ImageFormat.getBitsPerPixel(0)), "").intern())
                            .append(this.sessionName).toString(), e, true, true, true);

      int n = tickCounter + 77;
      stateIndex = n % 128;
      if (n % 2 != 0) {
         return;
      }
      // only reached on an even counter; throws ArithmeticException
      int unused = 46 / 0;
   }

   private static String xorDecode(String text, int key) {
      char[] chars = text != null ? text.toCharArray() : null;
      String result;
      synchronized (ByteCipher.lock) {
         ByteCipher.key = key;
         char[] out = new char[chars.length];
         ByteCipher.index = 0;
         while (ByteCipher.index < chars.length) {
            out[ByteCipher.index] = (char) (chars[ByteCipher.index] ^ ByteCipher.index * ByteCipher.key ^ seedLong);
            ByteCipher.index++;
         }
         result = new String(out);
      }
      return result;
   }

   // Pairwise grid substitution over sourceArray, rowSize columns wide.
   private static String shuffleDecode(int length, byte shift, String text) {
      char[] chars = text != null ? text.toCharArray() : null;
      String result;
      synchronized (DecodeState3.lock) {
         char[] grid = sourceArray;
         char size = rowSize;
         char[] out = new char[length];
         if (length % 2 != 0) {
            length--;
            out[length] = (char) (chars[length] - shift);
         }

         if (length > 1) {
            DecodeState3.index = 0;
            while (DecodeState3.index < length) {
               DecodeState3.left = chars[DecodeState3.index];
               DecodeState3.right = chars[DecodeState3.index + 1];
               if (DecodeState3.left == DecodeState3.right) {
                  out[DecodeState3.index] = (char) (DecodeState3.left - shift);
                  out[DecodeState3.index + 1] = (char) (DecodeState3.right - shift);
               } else {
                  DecodeState3.leftRow = DecodeState3.left / size;
                  DecodeState3.leftCol = DecodeState3.left % size;
                  DecodeState3.rightRow = DecodeState3.right / size;
                  DecodeState3.rightCol = DecodeState3.right % size;
                  if (DecodeState3.leftCol == DecodeState3.rightCol) {
                     DecodeState3.leftRow = (DecodeState3.leftRow + size - 1) % size;
                     DecodeState3.rightRow = (DecodeState3.rightRow + size - 1) % size;
                     int first = DecodeState3.leftRow * size + DecodeState3.leftCol;
                     int second = DecodeState3.rightRow * size + DecodeState3.rightCol;
                     out[DecodeState3.index] = grid[first];
                     out[DecodeState3.index + 1] = grid[second];
                  } else if (DecodeState3.leftRow == DecodeState3.rightRow) {
                     DecodeState3.leftCol = (DecodeState3.leftCol + size - 1) % size;
                     DecodeState3.rightCol = (DecodeState3.rightCol + size - 1) % size;
                     int first = DecodeState3.leftRow * size + DecodeState3.leftCol;
                     int second = DecodeState3.rightRow * size + DecodeState3.rightCol;
                     out[DecodeState3.index] = grid[first];
                     out[DecodeState3.index + 1] = grid[second];
                  } else {
                     int first = DecodeState3.leftRow * size + DecodeState3.rightCol;
                     int second = DecodeState3.rightRow * size + DecodeState3.leftCol;
                     out[DecodeState3.index] = grid[first];
                     out[DecodeState3.index + 1] = grid[second];
                  }
               }
               DecodeState3.index += 2;
            }
         }
         result = new String(out);
      }
      return result;
   }
}
