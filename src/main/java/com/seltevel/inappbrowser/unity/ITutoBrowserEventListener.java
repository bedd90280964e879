/*
 * Lists the callbacks the plugin raises toward Unity: browser loading, errors, HTTP responses,
 * JavaScript messages and closing. A single generic subview event carries the subview id and an
 * event name.
 */
package com.seltevel.inappbrowser.unity;

public interface ITutoBrowserEventListener 
{
    void onBrowserStartedLoading(String url);
    void onBrowserFinishedLoading(String url);
    void onBrowserFinishedLoadingWithError(String url, String error);
    void onBrowserHttpResponse(String url, String responseBody);
    void onBrowserJSCallback(String message);
    void onBrowserClosed();
    void onSubviewEvent(int subviewId, String eventType, String data, String extra);
}
