/*
 * Static entry point that Unity calls to drive two kinds of web views. Subviews live in a shared
 * map under integer ids handed out by createSubview; every other subview method looks the id up
 * and silently does nothing when it is absent, including after destroySubview. The full-screen
 * browser is driven instead by starting TutoWebViewActivity with an Intent whose "request" extra
 * names the command, after any display options are handed to that activity class. setActivity must
 * run before createSubview, and setDelegate installs the listener that JavascriptBridge reads.
 */
package com.seltevel.inappbrowser.unity;

import android.app.Activity;
import android.content.Intent;

import com.seltevel.inappbrowser.TutoWebViewActivity;
import com.seltevel.inappbrowser.TutoWebViewSubView;
import com.seltevel.inappbrowser.data.DisplayOptions;
import com.seltevel.inappbrowser.data.Rect;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Unity Bridge for Android TutoWebView plugin.
 * It manages subview instances and forwards commands to the appropriate TutoWebViewSubView.
 */
public final class UnityBridge 
{
    /**
     * Only subview creation reads this; the full-screen methods use UnityPlayer.currentActivity
     * instead.
     */
    private static Activity currentActivity;
    
    // Thread-safe dictionary to store controllers
    private static final ConcurrentHashMap<Integer, TutoWebViewSubView> controllers = new ConcurrentHashMap<>();
    /**
     * Starts at 1 and only increases, so ids are not reused after destroySubview until the counter
     * wraps past Integer.MAX_VALUE.
     */
    private static final AtomicInteger nextSubviewId = new AtomicInteger(1);
    
    public static void setDelegate(ITutoBrowserEventListener eventListener) 
    {
        // Stored in a static field that every JavascriptBridge reads; passing null makes them drop
        // messages.
        EventDispatcher.event_listener = eventListener;
    }
    
    /**
     * Sets the current Activity context. This must be called before creating any subviews.
     */
    public static void setActivity(Activity activity) 
    {
        currentActivity = activity;
    }
    
    /**
     * Creates a new WebView subview and returns its unique ID.
     * 
     * @return The subview ID for future operations
     */
    public static int createSubview() 
    {
        // getAndIncrement returns the current value and then raises it, so concurrent calls each
        // get a distinct id, for example 1 and then 2.
        int subviewId = nextSubviewId.getAndIncrement();
        // Uses whatever activity setActivity last stored, or null if it was never called.
        TutoWebViewSubView controller = new TutoWebViewSubView(currentActivity, subviewId);
        controllers.put(subviewId, controller);
        return subviewId;
    }
    
    /**
     * Removes a subview and hides it.
     */
    public static void destroySubview(int subviewId) 
    {
        // Removing first means later calls with this id do nothing even while the hide runs;
        // hiding is always animated here.
        TutoWebViewSubView controller = controllers.remove(subviewId);
        if (controller != null) 
        {
            controller.hide(true);
        }
    }
    
    public static void loadSubviewUrl(int subviewId, String url) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.loadUrl(url);
        }
    }
    
    public static void loadSubviewHtml(int subviewId, String htmlData) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.loadHtml(htmlData);
        }
    }
    
    public static void showSubview(int subviewId, int marginTop, int marginBottom, int marginLeft, int marginRight) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            Rect margins = new Rect(marginTop, marginBottom, marginLeft, marginRight);
            controller.show(margins);
        }
    }
    
    public static void resizeSubview(int subviewId, int marginTop, int marginBottom, int marginLeft, int marginRight) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            Rect margins = new Rect(marginTop, marginBottom, marginLeft, marginRight);
            // Resizing is routed through resizeOnMainThread, while showSubview passes its margins
            // to show.
            controller.resizeOnMainThread(margins);
        }
    }
    
    public static void hideSubview(int subviewId, boolean animated) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.hide(animated);
        }
    }
    
    public static void setDisplayOptions(DisplayOptions displayOptions) 
    {
        // Applies to the full-screen browser only; subviews take their own options through
        // setSubviewDisplayOptions.
        TutoWebViewActivity.setDisplayOptions(displayOptions);
    }

    public static void setCloseButtonImage(byte[] buttonImageData) 
    {
        // Handed to TutoWebViewActivity's static setter, unlike setSubviewCloseButtonImage, which
        // targets one subview.
        TutoWebViewActivity.setCloseButtonImage(buttonImageData);
    }

    public static void setSubviewDisplayOptions(int subviewId, DisplayOptions displayOptions) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.setDisplayOptions(displayOptions);
        }
    }

    public static void setSubviewCloseButtonImage(int subviewId, byte[] buttonImageData) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.setCloseButtonImage(buttonImageData);
        }
    }

    public static void showSubviewCloseButton(int subviewId) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.showCloseButton();
        }
    }

    public static void hideSubviewCloseButton(int subviewId) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.hideCloseButton();
        }
    }

    public static void executeSubviewJS(int subviewId, String javascriptCommand) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.executeJs(javascriptCommand);
        }
    }

    public static void clearSubviewCache(int subviewId) 
    {
        TutoWebViewSubView controller = controllers.get(subviewId);
        if (controller != null) 
        {
            controller.clearCache();
        }
    }
    
    public static void openURL(String url, DisplayOptions displayOptions) 
    {
        // A null or empty URL returns before the options are stored or any activity starts.
        if (url == null || url.isEmpty()) 
        {
            return;
        }
        
        // Options are stored before startActivity, so they are in place when the Intent is
        // delivered.
        TutoWebViewActivity.setDisplayOptions(displayOptions);
        
        // The Intent is built from the application context but started from Unity's current
        // activity, so setActivity is not needed for the full-screen browser.
        Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), TutoWebViewActivity.class);
        intent.putExtra("request", "openURL");
        intent.putExtra("url", url);
        UnityPlayer.currentActivity.startActivity(intent);
    }
    
    public static void loadHTML(String htmlContent, DisplayOptions displayOptions) 
    {
        // Same guard as openURL, applied to the HTML string.
        if (htmlContent == null || htmlContent.isEmpty()) 
        {
            return;
        }
        
        TutoWebViewActivity.setDisplayOptions(displayOptions);
        
        Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), TutoWebViewActivity.class);
        intent.putExtra("request", "loadHTML");
        intent.putExtra("html", htmlContent);
        UnityPlayer.currentActivity.startActivity(intent);
    }
    
    public static void closeBrowser() 
    {
        // With no browser showing there is nothing to close, so no Intent is sent.
        if (!TutoWebViewActivity.is_browser_displayed) 
        {
            return;
        }
        
        Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), TutoWebViewActivity.class);
        intent.putExtra("request", "closeBrowser");
        // Each command, including close, is a new startActivity call on TutoWebViewActivity that
        // carries only a request name and its data.
        UnityPlayer.currentActivity.startActivity(intent);
    }
    
    public static void executeJS(String javascriptCommand) 
    {
        // Skips empty commands and does nothing while the full-screen browser is not displayed;
        // subviews use executeSubviewJS instead.
        if (javascriptCommand == null || javascriptCommand.isEmpty() || !TutoWebViewActivity.is_browser_displayed) 
        {
            return;
        }
        
        Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), TutoWebViewActivity.class);
        intent.putExtra("request", "executeJS");
        intent.putExtra("js_command", javascriptCommand);
        UnityPlayer.currentActivity.startActivity(intent);
    }
    
    public static void clearCache() 
    {
        // Reaches only the full-screen browser's cache, and only while it is showing; subviews use
        // clearSubviewCache.
        if (!TutoWebViewActivity.is_browser_displayed) 
        {
            return;
        }
        
        Intent intent = new Intent(UnityPlayer.currentActivity.getApplicationContext(), TutoWebViewActivity.class);
        intent.putExtra("request", "clearCache");
        UnityPlayer.currentActivity.startActivity(intent);
    }
    
    public static boolean isInAppBrowserOpened() 
    {
        // Reads the static flag kept by TutoWebViewActivity, the same one that gates closeBrowser,
        // executeJS and clearCache.
        return TutoWebViewActivity.is_browser_displayed;
    }
}
