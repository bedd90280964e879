/*
 * Turns positional argument lists into actions on Android views, media players, web views and
 * reflection proxies, and into handler objects bound to an AdEventManager and EventLogger. Most
 * attach methods read a target at index 0, a listener at index 1 and an optional flag at index 2.
 * That flag chooses between installing the listener as given or wrapping it first. A view listener
 * is replaced only when the current one is not already the combining wrapper, so repeated calls do
 * not stack wrappers. The factory methods read an ActionDispatcher at index 0 followed by its
 * argument list, and getBooleanArg treats a missing index as false.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class BridgeFunctions extends ListUtils {
    // 预先解密的字符串，结果未被使用。
    static {
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
        StringFog.decrypt("", "");
    }

    /**
     * Takes the Task at index 0 and hands TaskExecutor a PostTask pairing it with the registry
     * singleton. getClass() only dereferences the singleton, which getInstance never leaves null.
     */
    public static void postTask(ArrayList args) {
        Task task = (Task) ListUtils.getTypedAt(args, 0, Task.class);
        MainHandlerRegistry instance = MainHandlerRegistry.getInstance();
        instance.getClass();
        TaskExecutor.execute(new PostTask(instance, task));
    }

    public static void installMonitor(ArrayList args) {
        ((WebViewMonitor) ListUtils.getTypedAt(args, 0, WebViewMonitor.class)).installClient();
    }

    public static void destroyWebView(ArrayList args) {
        WebViewMonitor holder = (WebViewMonitor) ListUtils.getTypedAt(args, 0, WebViewMonitor.class);
        new ProgressChromeClient(holder);
        // The WebView is reached through holder.holder.target, whose get() may return null; in
        // that case the method returns without touching any web view.
        WebView webview = (WebView) holder.holder.target.get();
        if (webview != null) {
            // Failures while reading the chrome client are logged under the WebViewHolder tag with
            // the flag false and are not rethrown to the caller.
            try {
                DefaultValues.chromeClient(webview);
            } catch (Exception e) {
                ErrorLogger.log(WebViewHolder.TAG, StringFog.decrypt("", ""), e, false);
            }
        }
    }

    /**
     * With the flag at index 2 set, the given TouchListener is combined directly with the view's
     * current touch listener; otherwise it is first wrapped in a TouchListenerWrapper.
     */
    public static void attachTouchListener(ArrayList args) {
        View view = (View) ListUtils.getTypedAt(args, 0, View.class);
        TouchListener listener = (TouchListener) ListUtils.getTypedAt(args, 1, TouchListener.class);
        if (getBooleanArg(args, 2)) {
            android.view.View.OnTouchListener onTouchListener = ViewListenerReflector.getOnTouchListener(view);
            // If the view already carries a TouchListenerWrapper2, nothing changes: calling twice
            // with the flag set installs only the first listener and drops the second.
            if (!(onTouchListener instanceof TouchListenerWrapper2)) {
                view.setOnTouchListener(new TouchListenerWrapper2(onTouchListener, listener));
                return;
            }
            return;
        }
        TouchListenerWrapper obj = new TouchListenerWrapper(listener);
        android.view.View.OnTouchListener onTouchListener2 = ViewListenerReflector.getOnTouchListener(view);
        // Same guard as above: when the view is already wrapped, the TouchListenerWrapper built
        // just before is not installed.
        if (!(onTouchListener2 instanceof TouchListenerWrapper2)) {
            view.setOnTouchListener(new TouchListenerWrapper2(onTouchListener2, obj));
        }
    }

    /**
     * Index 2 true hands the listener to wrapSeekCompleteListener as is; false or absent wraps it
     * in MediaPlayerListenerWrapper first. The prepared, info and completion attach methods follow
     * the same choice with their own wrapper types.
     */
    public static void attachMediaPlayerListener(ArrayList args) {
        MediaPlayer target = (MediaPlayer) ListUtils.getTypedAt(args, 0, MediaPlayer.class);
        PlayerReadyListener listener = (PlayerReadyListener) ListUtils.getTypedAt(args, 1, PlayerReadyListener.class);
        if (getBooleanArg(args, 2)) {
            ViewListenerReflector.wrapSeekCompleteListener(target, listener);
        } else {
            ViewListenerReflector.wrapSeekCompleteListener(target, new MediaPlayerListenerWrapper(listener));
        }
    }

    public static void attachMediaPlayerEventListener(ArrayList args) {
        MediaPlayer target = (MediaPlayer) ListUtils.getTypedAt(args, 0, MediaPlayer.class);
        VideoPreparedListener listener = (VideoPreparedListener) ListUtils.getTypedAt(args, 1, VideoPreparedListener.class);
        if (getBooleanArg(args, 2)) {
            ViewListenerReflector.wrapPreparedListener(target, listener);
        } else {
            ViewListenerReflector.wrapPreparedListener(target, new MediaPlayerEventRelay(listener));
        }
    }

    public static void attachMediaPlayerCallback(ArrayList args) {
        MediaPlayer target = (MediaPlayer) ListUtils.getTypedAt(args, 0, MediaPlayer.class);
        InfoHandler handler = (InfoHandler) ListUtils.getTypedAt(args, 1, InfoHandler.class);
        if (getBooleanArg(args, 2)) {
            ViewListenerReflector.wrapInfoListener(target, handler);
        } else {
            ViewListenerReflector.wrapInfoListener(target, new InfoListenerWrapper(handler));
        }
    }

    /**
     * Same flow as postTask, but submits a Cleanup task in place of a PostTask.
     */
    public static void postAdRequest(ArrayList args) {
        Task task = (Task) ListUtils.getTypedAt(args, 0, Task.class);
        MainHandlerRegistry instance = MainHandlerRegistry.getInstance();
        instance.getClass();
        TaskExecutor.execute(new Cleanup(instance, task));
    }

    public static android.view.View.OnTouchListener getTouchListener(ArrayList args) {
        return ViewListenerReflector.getOnTouchListener((View) ListUtils.getTypedAt(args, 0, View.class));
    }

    public static android.view.View.OnClickListener getClickListener(ArrayList args) {
        return ViewListenerReflector.getOnClickListener((View) ListUtils.getTypedAt(args, 0, View.class));
    }

    /**
     * Unlike the instance factories, this one is static, reads the list at index 1 only when more
     * than one argument is given, and returns null when no ActionDispatcher is at index 0.
     */
    public static ScopedAction createListTask(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        ArrayList<Object> args2 = new ArrayList<>();
        if (args.size() > 1) {
            // Copying into a new ArrayList means later changes to the caller's list do not reach
            // the ScopedAction.
            args2.addAll((Collection) ListUtils.getTypedAt(args, 1, List.class));
        }
        if (logicTask != null) {
            return new ScopedAction(args2, logicTask, env, adEventManager);
        }
        return null;
    }

    /**
     * Puts the array elements first and the list elements after. For example, an array of a and b
     * with a list of c gives a, b, c; a null list gives just a, b.
     */
    public static ArrayList mergeArgs(BridgeFunctions bridgeFunctions, List list, Object[] objArr) {
        bridgeFunctions.getClass();
        ArrayList obj = new ArrayList(Arrays.asList(objArr));
        if (list != null) {
            obj.addAll(list);
        }
        return obj;
    }

    public final TouchInterceptor newTouchInterceptor(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        return new TouchInterceptor(this, logicTask, env, adEventManager, args2);
    }

    public final ActionRunner newActionRunner(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        return new ActionRunner(this, logicTask, env, adEventManager, args2);
    }

    /**
     * Unlike the other factories, this reads two dispatchers at indexes 0 and 1, the argument list
     * from index 2 and the async flag from index 3, with an absent flag meaning false.
     */
    public final ViewAttachListener newViewAttachListener(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher v2LogicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        ActionDispatcher v1LogicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 1, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 2);
        boolean isAsync = getBooleanArg(args, 3);
        return new ViewAttachListener(this, v2LogicTask, v1LogicTask, args2, isAsync, env, adEventManager);
    }

    public final PlayerEventListener newPlayerEventListener(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        return new PlayerEventListener(this, logicTask, env, adEventManager, args2);
    }

    public final ErrorEventHandler newErrorEventHandler(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        return new ErrorEventHandler(this, logicTask, env, adEventManager, args2);
    }

    public final InfoEventHandler newInfoEventHandler(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        return new InfoEventHandler(this, logicTask, env, adEventManager, args2);
    }

    public final CompletionEventHandler newCompletionEventHandler(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher logicTask = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        return new CompletionEventHandler(this, logicTask, env, adEventManager, args2);
    }

    public static void attachMediaPlayerHandler(ArrayList args) {
        MediaPlayer target = (MediaPlayer) ListUtils.getTypedAt(args, 0, MediaPlayer.class);
        CompletionCallback callback = (CompletionCallback) ListUtils.getTypedAt(args, 1, CompletionCallback.class);
        if (getBooleanArg(args, 2)) {
            ViewListenerReflector.wrapCompletionListener(target, callback);
        } else {
            ViewListenerReflector.wrapCompletionListener(target, new PlayerEventForwarder(callback));
        }
    }

    /**
     * Same pattern as attachTouchListener. A ViewEvent already on the view is left alone. The
     * flag-set case combines the listener directly; the other case wraps it in a
     * ViewEventForwarder first.
     */
    public static void attachClickListener(ArrayList args) {
        View view = (View) ListUtils.getTypedAt(args, 0, View.class);
        ViewEventListener listener = (ViewEventListener) ListUtils.getTypedAt(args, 1, ViewEventListener.class);
        if (getBooleanArg(args, 2)) {
            android.view.View.OnClickListener onClickListener = ViewListenerReflector.getOnClickListener(view);
            if (!(onClickListener instanceof ViewEvent)) {
                view.setOnClickListener(new ViewEvent(onClickListener, listener));
                return;
            }
            return;
        }
        ViewEventForwarder obj = new ViewEventForwarder(listener);
        android.view.View.OnClickListener onClickListener2 = ViewListenerReflector.getOnClickListener(view);
        if (!(onClickListener2 instanceof ViewEvent)) {
            view.setOnClickListener(new ViewEvent(onClickListener2, obj));
        }
    }

    public static WebViewClient getWebViewClient(ArrayList args) {
        return DefaultValues.webViewClient((WebView) ListUtils.getTypedAt(args, 0, WebView.class));
    }

    public static WebChromeClient getWebChromeClient(ArrayList args) {
        return DefaultValues.chromeClient((WebView) ListUtils.getTypedAt(args, 0, WebView.class));
    }

    /**
     * The flag at index 2 becomes isOnce. The constructor takes the AdEventManager before the
     * EventLogger, the reverse of this factory's parameter order; newBroadcastHandler does the
     * same.
     */
    public final ActionTask newActionTask(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher callback = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        boolean isOnce = getBooleanArg(args, 2);
        return new ActionTask(this, callback, adEventManager, env, args2, isOnce);
    }

    public final BroadcastHandler newBroadcastHandler(AdEventManager adEventManager, EventLogger env, ArrayList args) {
        ActionDispatcher callback = (ActionDispatcher) ListUtils.getTypedAt(args, 0, ActionDispatcher.class);
        List args2 = ListUtils.getListAt(args, 1);
        boolean isOnce = getBooleanArg(args, 2);
        return new BroadcastHandler(this, callback, adEventManager, env, args2, isOnce);
    }

    /**
     * True only for a non-null object whose class is a java.lang.reflect.Proxy class and that also
     * implements ValueProvider, which is what newProxy returns when proxy creation succeeds.
     */
    public static boolean isProxy(ArrayList args) {
        Object obj = ListUtils.getTypedAt(args, 0, Object.class);
        String str = ConstantsHolder.TAG;
        return obj != null && Proxy.isProxyClass(obj.getClass()) && (obj instanceof ValueProvider);
    }

    /**
     * Returns what the ValueProvider at index 0 reports through get(), or null when none is there.
     */
    public static Object unwrapProxy(ArrayList args) {
        ValueProvider provider = (ValueProvider) ListUtils.getTypedAt(args, 0, ValueProvider.class);
        if (provider != null) {
            return provider.get();
        }
        return null;
    }

    /**
     * Reads the interface at index 0, the target at index 1, an optional flag at index 2 (default
     * false) and an optional tag at index 3 (default the interface's simple name). For example,
     * Runnable.class plus a target gives tag Runnable and flag false.
     */
    public final Object newProxy(AdEventManager adEventManager, ArrayList args) {
        Class cls = (Class) ListUtils.getTypedAt(args, 0, Class.class);
        Object obj = ListUtils.getTypedAt(args, 1, Object.class);
        boolean z = false;
        if (args.size() > 2) {
            z = ((Boolean) ListUtils.getTypedAt(args, 2, Boolean.class)).booleanValue();
        }
        String tag = args.size() > 3 ? (String) ListUtils.getTypedAt(args, 3, String.class) : cls.getSimpleName();
        MethodInvocationHandler bridgeInvocationHandler = new MethodInvocationHandler(this, tag, z, adEventManager);
        String str = ConstantsHolder.TAG;
        // 先用线程上下文类加载器创建代理，失败后改用接口自身的类加载器；都失败则返回原对象。
        try {
            // Proxy.newProxyInstance accepts only interfaces, so a non-interface class at index 0
            // makes both attempts throw and the original target is returned.
            obj = Proxy.newProxyInstance(Thread.currentThread().getContextClassLoader(), new Class[]{cls, ValueProvider.class}, new ProxyInvocationHandler(obj, bridgeInvocationHandler));
        } catch (Throwable tmp) {
            // Each failure is logged with the flag true. The second attempt differs from the first
            // only in the class loader it uses.
            ErrorLogger.log(ConstantsHolder.TAG, StringFog.decrypt("", ""), tmp, true);
            try {
                obj = Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls, ValueProvider.class}, new ProxyInvocationHandler(obj, bridgeInvocationHandler));
            } catch (Throwable tmp2) {
                ErrorLogger.log(ConstantsHolder.TAG, StringFog.decrypt("", ""), tmp2, true);
            }
        }
        return obj;
    }

    /**
     * Each WebView maps to one WebViewMonitor in the shared WeakHashMap, created on the first
     * lookup. Because the keys are weak, an entry can disappear once its WebView is no longer
     * strongly referenced elsewhere.
     */
    public static WebViewMonitor getWebViewHelper(ArrayList args) {
        WebView webView = (WebView) ListUtils.getTypedAt(args, 0, WebView.class);
        String str = StringFog.decrypt("", "");
        WeakHashMap map = WebViewMonitor.instances;
        WebViewMonitor value = (WebViewMonitor) map.get(webView);
        if (value == null) {
            value = new WebViewMonitor(webView, str);
            map.put(webView, value);
        }
        return value;
    }

    /**
     * Returns false when index i is past the end, for example i of 2 with a two-element list;
     * otherwise the Boolean at that index is unboxed.
     */
    public static boolean getBooleanArg(ArrayList args, int i) {
        if (args.size() > i && ((Boolean) ListUtils.getTypedAt(args, i, Boolean.class)).booleanValue()) {
            return true;
        }
        return false;
    }
}
