/*
 * Exposes listener, callback, proxy and WebView helpers to a script bridge, where every method
 * receives its arguments as one positional List<Object> and reads them with getArg. The bind
 * methods wrap a script Listener in a platform or SDK listener adapter. When the event fires, the
 * adapter calls Listener.invoke with the scope and bridge captured at bind time, passing the
 * adapter, the event source and the event values first and any extra arguments after, built by
 * toArgList. The set methods take a view or player, a listener and an optional boolean flag, and
 * install the listener through ViewListeners, wrapping it in a closure unless the flag is true.
 * When building an adapter throws, the exception is logged under the bridge's session key with a
 * message decoded from the static tables, and null is returned. Most methods also advance the
 * shared static counters flowCounter and flowState mod 128, and their parity picks between
 * branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no instance fields, so every instance shares the static counters and decode tables below.
 */
public final class ListenerBridge
  extends BaseAccessor
{
  // Counters driving the opaque predicates spread through the methods.
  static int flowCounter = 1;
  /**
   * Partner of flowCounter: each method sets one of the pair from the other plus a constant mod
   * 128, so both stay in 0..127 while they start non-negative.
   */
  static int flowState;
  /**
   * Added to charOffset in decodeIndexed to form the first character of the result.
   */
  private static int charBase = -1755019179;
  /**
   * Added to the start argument of decodeIndexed to index into byteTable or shortTable.
   */
  private static int tableOffset = -1357399853;
  /**
   * Added to lengthCode in decodeIndexed; a sum of -1 means the length is read from the table
   * instead.
   */
  private static int lengthBias = 34;
  /**
   * Read by decodeIndexed only when byteTable is null.
   */
  private static short[] shortTable;
  /**
   * Preferred over shortTable by decodeIndexed whenever it is non-null.
   */
  private static byte[] byteTable = {};
  /**
   * Checked by decodeMapped only after useByteInput is false; selects the chars argument over the
   * codes array.
   */
  private static boolean useCharInput = true;
  /**
   * Checked first in decodeMapped; when true, the bytes of bytesText are the input and the other
   * two inputs are ignored.
   */
  private static boolean useByteInput = true;
  /**
   * Subtracted from every character looked up in alphabet by decodeMapped.
   */
  private static int charShift = 71;
  /**
   * Lookup table in decodeMapped: each input value, shifted by offset, indexes into it.
   */
  private static char[] alphabet = {};

  /**
   * Gives the same result as toArgList(list, args): args first, then the entries of list, with
   * null list giving only args; the counter updates around the call do not change the value
   * returned.
   */
  static List access$11800(List list, Object[] args)
  {
    int step = flowCounter + 89;
    flowState = step % 128;
    int parity = step % 2;
    List<Object> result = toArgList(list, args);
    int nextStep = flowState + 99;
    flowCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return result;
  }

  /**
   * Returns a CrClosure5 holding the extra arguments, listener, scope and bridge, or null when no
   * Listener is at index 0. Extra arguments come only from index 1: for [listener] they are empty,
   * and for [listener, [a, b]] they are [a, b].
   */
  public final Callback createHandler(JsBridge bridge, List<Object> list, Scope scope)
  {
    Listener listener = getArg(list, 0, Listener.class);
    List extraArgs = new ArrayList<>();
    // True exactly when the list has a second entry; the 23/29 pair only encodes list.size() > 1.
    if ((list.size() > 1 ? 23 : 29) != 29) {
      extraArgs.addAll(getArg(list, 1, List.class));
      int step = flowCounter + 37;
      flowState = step % 128;
      int parity = step % 2;
    }
    if (listener != null) {
      return new CrClosure5(extraArgs, listener, scope, bridge);
    }
    int step = flowState + 35;
    flowCounter = step % 128;
    int parity = step % 2;
    return null;
  }

  /**
   * Adds the Callback at index 0 to the CallbackRegistry singleton and returns null when flowState
   * + 89 is odd.
   */
  public static Object registerCallback(List<Object> list)
  {
    int step = flowCounter + 5;
    flowState = step % 128;
    int parity = step % 2;
    Callback callback = getArg(list, 0, Callback.class);
    CallbackRegistry.getInstance().register(callback);
    int nextStep = flowState + 89;
    flowCounter = nextStep % 128;
    if ((nextStep % 2 != 0 ? 1 : 0) == 1) {
      return null;
    }
    try {
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  public static Object unregisterCallback(List<Object> list)
  {
    int step = flowState + 51;
    flowCounter = step % 128;
    // The argument index follows the parity of flowState + 51: an even sum yields 35, which is not
    // 82, so index 1 is read; an odd sum yields 82, so index 0 is read.
    Callback callback = getArg(list, (step % 2 == 0 ? 35 : 82) != 82 ? 1 : 0, Callback.class);
    CallbackRegistry.getInstance().unregister(callback);
    int nextStep = flowCounter + 33;
    flowState = nextStep % 128;
    int nextParity = nextStep % 2;
    return null;
  }

  /**
   * Reads a Listener at index 0 and an extra-argument list at index 1, and returns a ClickListener
   * adapter when flowState + 65 is even. Any exception while reading the arguments is logged and
   * turns into a null result.
   */
  public final Object bindClickListener(JsBridge bridge, List<Object> list, Scope scope)
  {
    int zero = 0;
    ClickSource.ClickListener clickListener;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List extraArgs = getListArg(list, 1);
      clickListener = new ClickSource.ClickListener()
      {
        @Override
        public final void onClick(ClickSource source, View view)
        {
          // A new list is built on every click: the adapter itself, then source and view, then the
          // extra arguments, so a click never changes extraArgs.
          listener.invoke(scope, bridge, toArgList(extraArgs, new Object[] { this, source, view }));
        }
      };
    } catch (Exception e) {
      // The log message is produced by decodeIndexed, whose arguments mix a constant with platform
      // call results, and it is interned before logging.
      String sessionKey = bridge.buildSessionKey();
      int charOffset = TextUtils.getTrimmedLength("") + 1755019248;
      short shift = (short) (ViewConfiguration.getFadingEdgeLength() >> 16);
      float scrollFriction = ViewConfiguration.getScrollFriction();
      Logger2.logException(sessionKey,
          decodeIndexed(charOffset, shift, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1357399852,
          (byte) (TextUtils.indexOf("", '0', 0, 0) + 1),
          -35 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), e);
      return null;
    }
    int step = flowState + 65;
    flowCounter = step % 128;
    if ((step % 2 == 0 ? 1 : zero) != 1) {
      return clickListener;
    }
    try {
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Installs the ClickListener at index 1 on the View at index 0. A true Boolean at index 2
   * installs it unchanged; a missing or false flag wraps it in CrClosure13 first.
   */
  public final Object setClickListener(List<Object> list)
  {
    int zero = 0;
    View view = getArg(list, 0, View.class);
    ClickSource.ClickListener clickListener = getArg(list, 1, ClickSource.ClickListener.class);
    if (hasBooleanArg(list, 2)) {
      int step = flowCounter + 69;
      flowState = step % 128;
      int parity = step % 2 != 0 ? 1 : zero;
      ViewListeners.setClickListener(view, clickListener);
      if (parity == 1) {
        try {
          throw null;
        } catch (Throwable t) {
          throw t;
        }
      }
    } else {
      // Taken whenever hasBooleanArg reports false, including when the list has only two entries.
      ViewListeners.setClickListener(view, new CrClosure13(clickListener));
    }
    int step = flowState + 83;
    flowCounter = step % 128;
    if ((step % 2 == 0 ? 6 : 5) == 5) {
      return null;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Returns whatever OnClickListener ViewListeners reports for the View at index 0; no argument
   * other than index 0 is read.
   */
  public static View.OnClickListener getClickListener(List<Object> list)
  {
    int step = flowCounter + 43;
    flowState = step % 128;
    int parity = step % 2;
    View.OnClickListener clickListener = ViewListeners.getClickListener((View) getArg(list, 0, View.class));
    int nextStep = flowState + 53;
    flowCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return clickListener;
  }

  /**
   * Same argument layout as bindClickListener, but the adapter answers touch events with a
   * boolean.
   */
  public final Object bindTouchListener(JsBridge bridge, List<Object> list, Scope scope)
  {
    TouchDispatcher.TouchHandler touchHandler;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List extraArgs = getListArg(list, 1);
      touchHandler = new TouchDispatcher.TouchHandler()
      {
        @Override
        public final boolean onTouch(TouchDispatcher dispatcher, View view, MotionEvent event)
        {
          // The handler's return value is getValue() of the invoke result, so the script's answer
          // becomes the touch handler's answer for each event.
          return listener.invoke(scope, bridge, toArgList(extraArgs, new Object[] { this, dispatcher, view, event })).getValue();
        }
      };
    } catch (Exception e) {
      Logger2.logException(bridge.buildSessionKey(),
          decodeMapped(null, null, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127,
          "")
          .intern(), e);
      return null;
    }
    // The adapter is returned when flowState + 1 is odd, giving 42, which differs from 38.
    int step = flowState + 1;
    flowCounter = step % 128;
    if ((step % 2 == 0 ? 38 : 42) != 38) {
      return touchHandler;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Installs a touch handler on a View, wrapping it in CrClosure14 unless the flag is true. The
   * argument indices depend on the parity of flowCounter + 105: an odd sum reads view and handler
   * both from index 0 and the flag from index 5, while an even sum reads indices 0 and 1 and the
   * flag from index 2.
   */
  public final Object setTouchListener(List<Object> list)
  {
    int step = flowCounter + 105;
    flowState = step % 128;
    int parity = step % 2;
    int one = 1;
    View view;
    TouchDispatcher.TouchHandler touchHandler;
    // Leaving this block with break leads to the wrapped install after it; reaching its end
    // installs the handler as given.
    wrap: {
      if (parity != 0) {
        view = getArg(list, 0, View.class);
        touchHandler = getArg(list, 0, TouchDispatcher.TouchHandler.class);
        if (!hasBooleanArg(list, 5)) {
          break wrap;
        }
      } else {
        view = getArg(list, 0, View.class);
        touchHandler = getArg(list, 1, TouchDispatcher.TouchHandler.class);
        // The 49/68 pair only encodes the flag: 68 means false, so the handler gets wrapped.
        if ((hasBooleanArg(list, 2) ? 49 : 68) == 68) {
          break wrap;
        }
      }
      int nextStep = flowCounter + 87;
      flowState = nextStep % 128;
      // An even flowCounter + 87 gives 0, so the handler is set and null returned.
      if ((nextStep % 2 == 0 ? 0 : one) == 0) {
        ViewListeners.setTouchListener(view, touchHandler);
        return null;
      }
      ViewListeners.setTouchListener(view, touchHandler);
      try {
        throw null;
      } catch (Throwable t) {
        throw t;
      }
    }
    ViewListeners.setTouchListener(view, new CrClosure14(touchHandler));
    return null;
  }

  /**
   * Returns the touch listener that ViewListeners reports for the View at index 0.
   */
  public static View.OnTouchListener getTouchListener(List<Object> list)
  {
    int step = flowState + 119;
    flowCounter = step % 128;
    if (step % 2 == 0) {}
    View.OnTouchListener touchListener = ViewListeners.getTouchListener(getArg(list, 0, View.class));
    int nextStep = flowState + 59;
    flowCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return touchListener;
  }

  /**
   * Builds a CompletionListener adapter that calls the script with the adapter, the source and the
   * MediaPlayer, then the extra arguments; on failure it logs and returns null.
   */
  public final Object bindCompletionListener(JsBridge bridge, List<Object> list, Scope scope)
  {
    CompletionSource.CompletionListener completionListener;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List extraArgs = getListArg(list, 1);
      completionListener = new CompletionSource.CompletionListener()
      {
        @Override
        public final void onCompletion(CompletionSource source, MediaPlayer player)
        {
          listener.invoke(scope, bridge, toArgList(extraArgs, new Object[] { this, source, player }));
        }
      };
    } catch (Exception e) {
      // Message decoded by decodeIndexed from constants and platform call results, then interned.
      String sessionKey = bridge.buildSessionKey();
      int charOffset = 1755019248 - (ViewConfiguration.getJumpTapTimeout() >> 16);
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
      Logger2.logException(sessionKey,
          decodeIndexed(charOffset, (short) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
          (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1357399886,
          (byte) (ViewConfiguration.getTouchSlop() >> 8), -35 - Color.blue(0)).intern(), e);
      return null;
    }
    int step = flowState + 81;
    flowCounter = step % 128;
    int parity = step % 2;
    return completionListener;
  }

  /**
   * Builds an ErrorListener adapter whose boolean result comes from the script; what and extra are
   * boxed as Integer in the argument list.
   */
  public final Object bindErrorListener(JsBridge bridge, List<Object> list, Scope scope)
  {
    int zero;
    ErrorSource.ErrorListener errorListener;
    try {
      zero = 0;
      Listener listener = getArg(list, 0, Listener.class);
      List extraArgs = getListArg(list, 1);
      errorListener = new ErrorSource.ErrorListener()
      {
        @Override
        public final boolean onError(ErrorSource source, MediaPlayer player, int what, int extra)
        {
          // Argument order is adapter, source, player, what, extra, then the extra arguments; for
          // what = 1 and extra = -2 with extras [x], the script receives [adapter, source, player,
          // 1, -2, x].
          return listener.invoke(scope, bridge, toArgList(extraArgs, new Object[] { this, source, player, what, extra })).getValue();
        }
      };
    } catch (Exception e) {
      Logger2.logException(bridge.buildSessionKey(),
          decodeMapped(null, null, TextUtils.indexOf("", "") + 127,
          "")
          .intern(), e);
      return null;
    }
    int step = flowCounter + 53;
    flowState = step % 128;
    // The adapter is returned when flowCounter + 53 is even, which gives 0.
    if ((step % 2 != 0 ? 1 : zero) == 0) {
      return errorListener;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Same shape as bindCompletionListener, but the adapter forwards prepared events from the
   * MediaPlayer.
   */
  public final Object bindPrepareListener(JsBridge bridge, List<Object> list, Scope scope)
  {
    int zero = 0;
    PrepareSource.PrepareListener prepareListener;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List extraArgs = getListArg(list, 1);
      prepareListener = new PrepareSource.PrepareListener()
      {
        @Override
        public final void onPrepared(PrepareSource source, MediaPlayer player)
        {
          listener.invoke(scope, bridge, toArgList(extraArgs, new Object[] { this, source, player }));
        }
      };
    } catch (Exception e) {
      String sessionKey = bridge.buildSessionKey();
      float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
      Logger2.logException(sessionKey,
          decodeMapped(null, null, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127,
          "")
          .intern(), e);
      return null;
    }
    int step = flowCounter + 41;
    flowState = step % 128;
    // The adapter is returned when flowCounter + 41 is even.
    if ((step % 2 == 0 ? 1 : zero) == 1) {
      return prepareListener;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Builds a SeekListener adapter that forwards seek-complete events with the adapter, source and
   * player first.
   */
  public final Object bindSeekListener(JsBridge bridge, List<Object> list, Scope scope)
  {
    SeekSource.SeekListener seekListener;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List extraArgs = getListArg(list, 1);
      seekListener = new SeekSource.SeekListener()
      {
        @Override
        public final void onSeekComplete(SeekSource source, MediaPlayer player)
        {
          listener.invoke(scope, bridge, toArgList(extraArgs, new Object[] { this, source, player }));
        }
      };
    } catch (Exception e) {
      Logger2.logException(bridge.buildSessionKey(),
          decodeMapped(null, null, KeyEvent.keyCodeFromString("") + 127,
          "")
          .intern(), e);
      return null;
    }
    int step = flowState + 49;
    flowCounter = step % 128;
    int parity = step % 2;
    return seekListener;
  }

  /**
   * Builds a LayoutChangeListener from this bridge object, the extra arguments at index 1, the
   * flag at index 2 (false when absent), the Listener at index 0, the scope and the bridge.
   */
  public final Object bindTimer(JsBridge bridge, List<Object> list, Scope scope)
  {
    int one = 1;
    LayoutChangeListener layoutChangeListener;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List<Object> extraArgs = getListArg(list, 1);
      boolean option = hasBooleanArg(list, 2);
      layoutChangeListener = new LayoutChangeListener(this, extraArgs, option, listener, scope, bridge);
    } catch (Exception e) {
      String sessionKey = bridge.buildSessionKey();
      int charOffset = 1755019248 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
      float maxVolume = AudioTrack.getMaxVolume();
      short shift = (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
      int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1357399931;
      long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
      Logger2.logException(sessionKey,
          decodeIndexed(charOffset, shift, start, (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
          (ViewConfiguration.getEdgeSlop() >> 16) - 35).intern(), e);
      return null;
    }
    int step = flowState + 11;
    flowCounter = step % 128;
    // An even flowState + 11 yields one, the branch that does not plainly return the listener.
    if ((step % 2 != 0 ? 0 : one) != 0) {
      try {
        int trap = 51 / 0;
        return layoutChangeListener;
      } catch (Throwable t) {
        throw t;
      }
    }
    return layoutChangeListener;
  }

  /**
   * Takes two Listeners at indices 0 and 1, extra arguments at index 2 and a flag at index 3, and
   * bundles them with this object, the scope and the bridge into a CrClosure3.
   */
  public final Object bindPair(JsBridge bridge, List<Object> list, Scope scope)
  {
    CrClosure3 pair;
    try {
      Listener first = getArg(list, 0, Listener.class);
      Listener second = getArg(list, 1, Listener.class);
      List<Object> extraArgs = getListArg(list, 2);
      boolean option = hasBooleanArg(list, 3);
      pair = new CrClosure3(this, first, second, extraArgs, option, scope, bridge);
    } catch (Exception e) {
      Logger2.logException(bridge.buildSessionKey(),
          decodeMapped(null, null, TextUtils.lastIndexOf("", '0') + 128,
          "")
          .intern(), e);
      return null;
    }
    int step = flowCounter + 29;
    flowState = step % 128;
    int parity = step % 2;
    return pair;
  }

  /**
   * Installs the SeekListener at index 1 on the MediaPlayer at index 0 through
   * ViewListeners.setSeekListener, wrapping it in CrClosure2 unless the flag at index 2 is true.
   */
  public final Object setPlayerListener(List<Object> list)
  {
    MediaPlayer player = getArg(list, 0, MediaPlayer.class);
    SeekSource.SeekListener seekListener = getArg(list, 1, SeekSource.SeekListener.class);
    // The 1/0 pair only encodes the flag: a missing or false flag takes the wrapping branch.
    if ((hasBooleanArg(list, 2) ? 1 : 0) != 1) {
      ViewListeners.setSeekListener(player, new CrClosure2(seekListener));
    } else {
      int step = flowState + 35;
      flowCounter = step % 128;
      int marker = step % 2 == 0 ? 36 : 81;
      ViewListeners.setSeekListener(player, seekListener);
      if (marker != 81) {
        try {
          int trap = 3 / 0;
        } catch (Throwable t) {
          throw t;
        }
      }
      int nextStep = flowCounter + 53;
      flowState = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    return null;
  }

  /**
   * Installs a CompletionListener on a MediaPlayer through ViewListeners.setPlayerListener,
   * wrapping it in CrClosure unless the flag at index 2 is true.
   */
  public final Object setCompletionListener(List<Object> list)
  {
    int zero = 0;
    MediaPlayer player = getArg(list, 0, MediaPlayer.class);
    CompletionSource.CompletionListener completionListener = getArg(list, 1, CompletionSource.CompletionListener.class);
    // 71 stands for a true flag; any other value wraps the listener.
    if ((hasBooleanArg(list, 2) ? 71 : 20) != 71) {
      ViewListeners.setPlayerListener(player, new CrClosure(completionListener));
    } else {
      int step = flowState + 63;
      flowCounter = step % 128;
      if (step % 2 == 0) {
        ViewListeners.setPlayerListener(player, completionListener);
        try {
          ((ListenerBridge) null).superHashCode();
          throw null;
        } catch (Throwable t) {
          throw t;
        }
      }
      ViewListeners.setPlayerListener(player, completionListener);
    }
    int step = flowCounter + 115;
    flowState = step % 128;
    // Null is returned when flowCounter + 115 is even.
    if ((step % 2 == 0 ? 1 : zero) != 0) {
      return null;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Installs an ErrorListener on a MediaPlayer, wrapping it in CrClosure6 unless the flag is true.
   * An even flowState + 81 reads both player and listener from index 0 and the flag from index 4;
   * an odd sum reads indices 0 and 1 and the flag from index 2.
   */
  public final Object setErrorListener(List<Object> list)
  {
    int step = flowState + 81;
    flowCounter = step % 128;
    MediaPlayer player;
    ErrorSource.ErrorListener errorListener;
    // Breaking out of this block installs the listener as given; falling through installs the
    // wrapped one and returns.
    setDirectly: {
      if (step % 2 == 0) {
        player = getArg(list, 0, MediaPlayer.class);
        errorListener = getArg(list, 0, ErrorSource.ErrorListener.class);
        if ((hasBooleanArg(list, 4) ? 5 : 6) != 6) {
          break setDirectly;
        }
      } else {
        player = getArg(list, 0, MediaPlayer.class);
        errorListener = getArg(list, 1, ErrorSource.ErrorListener.class);
        if ((hasBooleanArg(list, 2) ? 58 : 69) == 58) {
          break setDirectly;
        }
      }
      ViewListeners.setErrorListener(player, new CrClosure6(errorListener));
      return null;
    }
    int nextStep = flowCounter + 31;
    flowState = nextStep % 128;
    int nextParity = nextStep % 2;
    ViewListeners.setErrorListener(player, errorListener);
    int lastStep = flowState + 51;
    flowCounter = lastStep % 128;
    int lastParity = lastStep % 2;
    return null;
  }

  /**
   * Installs a PrepareListener on a MediaPlayer, wrapping it in CrClosure10 unless the flag at
   * index 2 is true. When flowCounter + 85 is odd, the player is read from index 1 and the
   * listener from index 0; when it is even, they come from indices 0 and 1.
   */
  public final Object setPrepareListener(List<Object> list)
  {
    int step = flowCounter + 85;
    flowState = step % 128;
    int parity = step % 2;
    int zero = 0;
    MediaPlayer player;
    PrepareSource.PrepareListener prepareListener;
    setDirectly: {
      // parity 1 gives 0, which differs from 1, so an odd step takes the swapped-index branch.
      if ((parity != 0 ? 0 : 1) != 1) {
        player = getArg(list, 1, MediaPlayer.class);
        prepareListener = getArg(list, 0, PrepareSource.PrepareListener.class);
        if ((hasBooleanArg(list, 2) ? 1 : zero) == 1) {
          break setDirectly;
        }
      } else {
        player = getArg(list, 0, MediaPlayer.class);
        prepareListener = getArg(list, 1, PrepareSource.PrepareListener.class);
        if ((hasBooleanArg(list, 2) ? 1 : zero) == 1) {
          break setDirectly;
        }
      }
      ViewListeners.setPrepareListener(player, new CrClosure10(prepareListener));
      return null;
    }
    ViewListeners.setPrepareListener(player, prepareListener);
    int nextStep = flowCounter + 21;
    flowState = nextStep % 128;
    int nextParity = nextStep % 2;
    return null;
  }

  /**
   * Returns getValue() of the ValueHolder at index 0, or null when there is none.
   */
  public static Object unwrapValue(List<Object> list)
  {
    int step = flowCounter + 101;
    flowState = step % 128;
    int parity = step % 2;
    ValueHolder holder = getArg(list, 0, ValueHolder.class);
    // 93 marks a present holder; any other value returns null early.
    if ((holder != null ? 93 : 8) != 93) {
      int nextStep = flowState + 105;
      flowCounter = nextStep % 128;
      int nextParity = nextStep % 2;
      return null;
    }
    int nextStep = flowState + 113;
    flowCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return holder.getValue();
  }

  /**
   * Builds a BroadcastHandler from this object, the flag at index 2, the Listener at index 0, the
   * scope, the bridge and the extra arguments at index 1. The constructor order differs from
   * bindTimer's, so keep it when editing.
   */
  public final Object bindDelayed(JsBridge bridge, List<Object> list, Scope scope)
  {
    BroadcastHandler broadcastHandler;
    try {
      Listener listener = getArg(list, 0, Listener.class);
      List<Object> extraArgs = getListArg(list, 1);
      boolean option = hasBooleanArg(list, 2);
      broadcastHandler = new BroadcastHandler(this, option, listener, scope, bridge, extraArgs);
    } catch (Exception e) {
      Logger2.logException(bridge.buildSessionKey(),
          decodeMapped(null, null, ImageFormat.getBitsPerPixel(0) + 128,
          "")
          .intern(), e);
      return null;
    }
    int step = flowCounter + 87;
    flowState = step % 128;
    if ((step % 2 != 0 ? 94 : 61) != 61) {
      try {
        int trap = 71 / 0;
        return broadcastHandler;
      } catch (Throwable t) {
        throw t;
      }
    }
    return broadcastHandler;
  }

  /**
   * Creates a proxy of the Class argument around a target object, with a CrClosure9 handler that
   * holds this object, a name, the flag and the bridge. With an odd flowState + 117, the type
   * comes from index 0, the target from index 1 and the flag from index 2 only when the list has
   * more than two entries. So [Runnable.class, obj] yields flag false and the name Runnable.
   */
  public final Object bindMethodInvoke(JsBridge bridge, List<Object> list)
  {
    int step = flowState + 117;
    flowCounter = step % 128;
    int parity = step % 2;
    int zero = 0;
    Class type;
    Object target;
    boolean option;
    // The even branch reads type and target both from index 1 and reads the flag only when the
    // list has more than five entries.
    if (parity == 0) {
      type = getArg(list, 1, Class.class);
      target = getArg(list, 1, Object.class);
      if ((list.size() > 5 ? 0 : 1) != 0) {
        option = false;
      } else {
        option = getArg(list, 2, Boolean.class).booleanValue();
      }
    } else {
      type = getArg(list, 0, Class.class);
      target = getArg(list, 1, Object.class);
      if ((list.size() > 2 ? 0 : 1) == 1) {
        option = false;
      } else {
        option = getArg(list, 2, Boolean.class).booleanValue();
      }
    }
    String name;
    // With three or fewer entries, the name defaults to the type's simple name. Otherwise it is
    // the String at index 3, or at index 4 when flowState + 67 is even.
    if ((list.size() > 3 ? 1 : zero) != 1) {
      name = type.getSimpleName();
    } else {
      int nextStep = flowState + 67;
      flowCounter = nextStep % 128;
      name = nextStep % 2 == 0 ? getArg(list, 4, String.class) : getArg(list, 3, String.class);
    }
    return ProxyUtils.createProxy(type, target, new CrClosure9(this, name, option, bridge));
  }

  /**
   * Reports whether ProxyUtils recognises the object at index 0 as a proxy.
   */
  public static boolean isProxy(List<Object> list)
  {
    int step = flowState + 83;
    flowCounter = step % 128;
    int parity = step % 2;
    boolean proxy = ProxyUtils.isProxy(getArg(list, 0, Object.class));
    int nextStep = flowCounter + 125;
    flowState = nextStep % 128;
    // An even flowCounter + 125 gives 20 and returns the result directly.
    if ((nextStep % 2 != 0 ? 40 : 20) != 40) {
      return proxy;
    }
    try {
      int trap = 83 / 0;
      return proxy;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Creates a WebBridge for the WebView at index 0 with a decoded name and false as the third
   * argument.
   */
  public static WebBridge createWebBridge(List<Object> list)
  {
    int step = flowCounter + 33;
    flowState = step % 128;
    int parity = step % 2;
    WebBridge webBridge = WebBridge.create(getArg(list, 0, WebView.class),
        decodeMapped(null, null, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 127,
        "").intern(), false);
    int nextStep = flowState + 107;
    flowCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
      return webBridge;
    }
    try {
      int trap = 48 / 0;
      return webBridge;
    } catch (Throwable t) {
      throw t;
    }
  }

  /**
   * Calls release on the WebBridge at index 0 and returns null.
   */
  public static Object releaseBridge(List<Object> list)
  {
    int step = flowState + 57;
    flowCounter = step % 128;
    if (step % 2 == 0) {}
    getArg(list, 0, WebBridge.class).release();
    return null;
  }

  /**
   * Calls stop on the WebBridge at index 0; null is returned when flowCounter + 47 is even.
   */
  public static Object stopBridge(List<Object> list)
  {
    int step = flowState + 103;
    flowCounter = step % 128;
    int parity = step % 2;
    getArg(list, 0, WebBridge.class).stop();
    int nextStep = flowCounter + 47;
    flowState = nextStep % 128;
    if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
      return null;
    }
    try {
      int trap = 90 / 0;
      return null;
    } catch (Throwable t) {
      throw t;
    }
  }

  public static WebViewClient getWebViewClient(List<Object> list)
  {
    int step = flowCounter + 33;
    flowState = step % 128;
    // The index follows parity: an even flowCounter + 33 gives 35, so index 0 is read; an odd sum
    // gives 46, so index 1 is read.
    WebViewClient client = ViewUtils.getWebViewClient(getArg(list, (step % 2 != 0 ? 46 : 35) != 46 ? 0 : 1, WebView.class));
    int nextStep = flowState + 81;
    flowCounter = nextStep % 128;
    int nextParity = nextStep % 2;
    return client;
  }

  /**
   * Returns the WebChromeClient that ViewUtils reports for the WebView at index 0.
   */
  public static WebChromeClient getWebChromeClient(List<Object> list)
  {
    int step = flowState + 93;
    flowCounter = step % 128;
    if (step % 2 == 0) {}
    return ViewUtils.getWebChromeClient(getArg(list, 0, WebView.class));
  }

  // Builds a new list of the given arguments followed by the entries of list.
  private static List<Object> toArgList(List<Object> list, Object... args)
  {
    // A fresh ArrayList keeps the result modifiable and separate from the varargs array. For
    // example, args [a, b] with list [x] yield [a, b, x], and a null list yields [a, b].
    List<Object> result = new ArrayList<>(Arrays.asList(args));
    if ((list != null ? 71 : 3) != 3) {
      int step = flowState + 121;
      flowCounter = step % 128;
      int parity = step % 2;
      result.addAll(list);
      int nextStep = flowState + 97;
      flowCounter = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    return result;
  }

  /**
   * Returns false when index is past the end of the list or the Boolean there is false. For a true
   * Boolean in range, the answer follows the parity of flowState + 11: an odd sum returns true.
   */
  private static boolean hasBooleanArg(List<Object> list, int index)
  {
    int step = flowState + 111;
    flowCounter = step % 128;
    int parity = step % 2;
    // The 0/1 pair inverts the Boolean, so the body runs only for a true value.
    if (list.size() > index && (getArg(list, index, Boolean.class).booleanValue() ? 0 : 1) != 1) {
      int nextStep = flowState + 11;
      flowCounter = nextStep % 128;
      return (nextStep % 2 == 0 ? 0 : 1) == 1;
    }
    int nextStep = flowState + 41;
    flowCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 43 : 48) != 43) {
      return false;
    }
    try {
      ((ListenerBridge) null).superHashCode();
      throw null;
    } catch (Throwable t) {
      throw t;
    }
  }

  // Rebuilds a string from the byte or short table, walking it backwards from the start index.
  private static String decodeIndexed(int charOffset, short shift, int start, byte key, int lengthCode)
  {
    String result;
    // The lock guards the shared DecodeState5 fields used as loop state, so concurrent decodes
    // cannot interleave.
    synchronized (DecodeState5.lock) {
      StringBuilder builder = new StringBuilder();
      int bias = lengthBias;
      // A sum of -1 switches to reading the length from the table entry at start, offset by
      // tableOffset and biased by lengthBias.
      int length = lengthCode + bias;
      int zero = 0;
      int lookup;
      if (length == -1) {
        lookup = 1;
      } else {
        lookup = 0;
      }
      if (lookup != 0) {
        byte[] bytes = byteTable;
        if (bytes != null) {
          length = (byte) (bytes[tableOffset + start] + bias);
        } else {
          length = (short) (shortTable[tableOffset + start] + bias);
        }
      }
      // A length of zero or less skips the loop and yields an empty string.
      if (length > 0) {
        // Starts at the last table entry of the run and walks backwards; a length read from the
        // table moves the start one further, past that entry.
        DecodeState5.index = start + length - 2 + tableOffset + (lookup != 0 ? 1 : zero);
        DecodeState5.key = key;
        DecodeState5.current = (char) (charOffset + charBase);
        builder.append(DecodeState5.current);
        DecodeState5.previous = DecodeState5.current;
        DecodeState5.position = 1;
        while (DecodeState5.position < length) {
          byte[] bytes = byteTable;
          if (bytes != null) {
            byte value = bytes[DecodeState5.index--];
            // Each character is the previous one plus the shifted table entry XORed with key,
            // truncated to char, so every character depends on all earlier ones.
            DecodeState5.current = (char) (DecodeState5.previous + ((byte) (value + shift) ^ DecodeState5.key));
          } else {
            short value = shortTable[DecodeState5.index--];
            DecodeState5.current = (char) (DecodeState5.previous + ((short) (value + shift) ^ DecodeState5.key));
          }
          builder.append(DecodeState5.current);
          DecodeState5.previous = DecodeState5.current;
          DecodeState5.position++;
        }
      }
      result = builder.toString();
    }
    return result;
  }

  // Maps each input code through the alphabet table, in reverse order.
  private static String decodeMapped(String chars, int[] codes, int offset, String bytesText)
  {
    try {
      byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
      char[] input = chars != null ? chars.toCharArray() : null;
      String result;
      // Holds ByteDecoder's shared length and index while decoding, so parallel calls cannot
      // disturb each other's position.
      synchronized (ByteDecoder.lock) {
        char[] table = alphabet;
        int shift = charShift;
        // Input priority is bytes, then chars, then the codes array. The byte path adds offset to
        // each value, while the other two paths subtract it.
        if (useByteInput) {
          char[] output = new char[ByteDecoder.length = bytes.length];
          ByteDecoder.index = 0;
          while (ByteDecoder.index < ByteDecoder.length) {
            // The output is filled from the end of the input: for an input of length 3, output[0]
            // comes from input[2].
            output[ByteDecoder.index] = (char) (table[bytes[ByteDecoder.length - 1 - ByteDecoder.index] + offset] - shift);
            ByteDecoder.index++;
          }
          return new String(output);
        }
        if (useCharInput) {
          char[] output = new char[ByteDecoder.length = input.length];
          ByteDecoder.index = 0;
          while (ByteDecoder.index < ByteDecoder.length) {
            output[ByteDecoder.index] = (char) (table[input[ByteDecoder.length - 1 - ByteDecoder.index] - offset] - shift);
            ByteDecoder.index++;
          }
          return new String(output);
        }
        char[] output = new char[ByteDecoder.length = codes.length];
        ByteDecoder.index = 0;
        while (ByteDecoder.index < ByteDecoder.length) {
          output[ByteDecoder.index] = (char) (table[codes[ByteDecoder.length - 1 - ByteDecoder.index] - offset] - shift);
          ByteDecoder.index++;
        }
        result = new String(output);
      }
      return result;
    } catch (Throwable t) {
      // Hands any caught Throwable to rethrow, so checked exceptions escape without being wrapped.
      throw rethrow(t);
    }
  }

  /**
   * The unchecked cast to T lets any Throwable, checked or not, be thrown without a throws clause
   * on the caller. The RuntimeException return type lets callers write throw rethrow(t); the
   * method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T) thrown;
  }

  /**
   * Returns the hashCode inherited through BaseAccessor, bypassing any override in this class.
   */
  private int superHashCode()
  {
    return super.hashCode();
  }
}
