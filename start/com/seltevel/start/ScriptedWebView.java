package com.seltevel.start;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * The WebView engine (LoadingWebView) with page scripts: each page that the code loads into a WebView (its URL) and
 * each script that it runs there ("javascript:...") also goes to the page script registered for the name of a
 * JavaScript interface that the WebView has, with that interface's object: a stand-in in stubs/ that makes the calls
 * the served page's script makes, which LoadingWebView's literal calls can't. A page given from memory with its base
 * URL is reported started and finished to the client too. Registered for all WebViews in
 * src/test/resources/robolectric.properties.
 */
@Implements(WebView.class)
public class ScriptedWebView extends LoadingWebView
{
    private static final Map<String, BiConsumer<Object, String>> scripts = new HashMap<>();

    /** Plays the pages of WebViews with the JavaScript interface of this name with this script. */
    public static void script(String interfaceName, BiConsumer<Object, String> script)
    {
        scripts.put(interfaceName, script);
    }

    @Resetter
    public static void reset()
    {
        ShadowWebView.reset();
        scripts.clear();
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders)
    {
        super.loadUrl(url, additionalHttpHeaders);
        run(url);
    }

    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl)
    {
        if (scripted()) performSuccessfulPageLoadClientCallbacks();
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        if (baseUrl != null) run(baseUrl);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback)
    {
        super.evaluateJavascript(script, callback);
        run(script);
    }

    private boolean scripted()
    {
        for (String name : scripts.keySet()) if (getJavascriptInterface(name) != null) return true;
        return false;
    }

    private void run(String text)
    {
        for (Map.Entry<String, BiConsumer<Object, String>> script : new HashMap<>(scripts).entrySet())
        {
            Object page = getJavascriptInterface(script.getKey());
            if (page != null) script.getValue().accept(page, text);
        }
    }
}
