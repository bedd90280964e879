/*
 * Implements the browser listener by appending one text line per callback to a shared list, in
 * call order, so a test can compare the whole sequence of events with a list of expected strings.
 */
package com.seltevel.inappbrowser.unity;

import java.util.ArrayList;
import java.util.List;

/** The game's browser listener: records each event as a line. */
class Events implements ITutoBrowserEventListener
{
    final List<String> list = new ArrayList<>();

    @Override public void onBrowserStartedLoading(String url) { list.add("started " + url); }
    @Override public void onBrowserFinishedLoading(String url) { list.add("finished " + url); }
    /**
     * The error text is dropped, so this line can only be matched by its url.
     */
    @Override public void onBrowserFinishedLoadingWithError(String url, String error) { list.add("error " + url); }
    @Override public void onBrowserHttpResponse(String url, String status) { list.add("http " + url + " " + status); }
    @Override public void onBrowserJSCallback(String message) { list.add("js " + message); }
    @Override public void onBrowserClosed() { list.add("closed"); }

    @Override
    public void onSubviewEvent(int id, String type, String data, String extra)
    {
        list.add(id + " " + type + " " + data + (extra == null ? "" : " " + extra));
    }
}
