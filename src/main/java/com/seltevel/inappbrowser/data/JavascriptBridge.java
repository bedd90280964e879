/*
 * Passes messages posted by page JavaScript to the registered Unity listener. Each message is
 * routed by whether the bridge was built for a subview or for the full-screen browser.
 */
package com.seltevel.inappbrowser.data;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.seltevel.inappbrowser.unity.EventDispatcher;

public class JavascriptBridge 
{
    private static final String TAG = "TutoInAppBrowser";
    /**
     * Null marks the full-screen browser, and the no-argument constructor leaves it null.
     */
    private Integer subviewId = null;
    
    public JavascriptBridge(int subviewId) 
    {
        super();
        this.subviewId = subviewId;
    }

    public JavascriptBridge() 
    {
        super();
    }
    
    @JavascriptInterface
    public void sendToUnity(String message) 
    {
        Log.d(TAG, "jsinterface.sendToUnity: " + message);

        // With no listener set through UnityBridge.setDelegate, messages are dropped.
        if (EventDispatcher.event_listener == null) 
        {
            return;
        }
        
        if (subviewId != null) 
        {
            EventDispatcher.event_listener.onSubviewEvent(subviewId, "OnSubviewJSCallback", message, null);
        } 
        else 
        {
            EventDispatcher.event_listener.onBrowserJSCallback(message);
        }
    }
}
