package com.seltevel.start;

import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Plays the WebView engine's part under Robolectric, where a WebView loads no page, runs no script and keeps no size
 * (registered in robolectric.properties). A page that the code loads from this machine (127.0.0.1, localhost, a file)
 * is fetched and reported to the code's WebViewClient as the engine reports it: started, then an HTTP error (status 400
 * and up) or a load error, then finished. HTML given as data and about:blank are reported started and finished; other
 * addresses stay unloaded, as under plain Robolectric. Scripts are not run: a script's calls of the code's JavaScript
 * interfaces with literal text or none, window.name.method("text") or window.name.method(), are made as the script
 * would make them, a page's scripts before it has finished and evaluateJavascript's, whose callback then gets their
 * value as JSON. The view takes the frame that its layout gives and shows its background colour, white as a page's;
 * nothing is rendered.
 */
@Implements(WebView.class)
public class LoadingWebView extends ShadowWebView
{
    private static final Pattern SCRIPT = Pattern.compile("(?is)<script[^>]*>(.*?)</script>");
    private static final Pattern CALL = Pattern.compile("(?:window\\.)?(\\w+)\\.(\\w+)\\(\\s*(?:\"([^\"]*)\"|'([^']*)')?\\s*\\)\\s*;?");

    @RealObject
    private WebView view;
    private int background = Color.WHITE;

    @Override
    @Implementation
    protected void loadUrl(String url, Map<String, String> headers)
    {
        super.loadUrl(url, headers);
        String host = Uri.parse(url).getHost();
        if (url.equals("about:blank") || url.startsWith("file:") || "127.0.0.1".equals(host) || "localhost".equals(host))
        {
            later(() -> load(url, null));
        }
    }

    @Override
    @Implementation
    protected void loadData(String data, String mimeType, String encoding)
    {
        super.loadData(data, mimeType, encoding);
        later(() -> load("data:" + mimeType + "," + data, data));
    }

    @Override
    @Implementation
    protected void evaluateJavascript(String script, ValueCallback<String> callback)
    {
        super.evaluateJavascript(script, callback);
        later(() ->
        {
            Object value = call(script);
            if (callback != null && CALL.matcher(script).replaceAll("").trim().isEmpty())
            {
                callback.onReceiveValue(value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value));
            }
        });
    }

    @Override
    @Implementation
    protected void setBackgroundColor(int color)
    {
        super.setBackgroundColor(color);
        background = color;
    }

    /** The engine takes the frame that the layout gives, and draws in it. */
    @Implementation
    protected boolean setFrame(int left, int top, int right, int bottom)
    {
        view.setWillNotDraw(false);
        return Shadow.directlyOn(view, View.class, "setFrame", ClassParameter.from(int.class, left),
                ClassParameter.from(int.class, top), ClassParameter.from(int.class, right), ClassParameter.from(int.class, bottom));
    }

    @Implementation
    protected void onDraw(Canvas canvas)
    {
        canvas.drawColor(background);
    }

    private void load(String url, String html)
    {
        if (wasDestroyCalled()) return;
        WebViewClient client = getWebViewClient() != null ? getWebViewClient() : new WebViewClient();
        client.onPageStarted(view, url, null);
        if (url.startsWith("http"))
        {
            try
            {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int status = connection.getResponseCode();
                InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                html = body == null ? "" : new String(body.readAllBytes(), StandardCharsets.UTF_8);
                if (status >= 400)
                {
                    client.onReceivedHttpError(view, request(url), new WebResourceResponse("text/html", "utf-8",
                            status, connection.getResponseMessage(), Collections.emptyMap(), null));
                }
            }
            catch (IOException e)
            {
                client.onReceivedError(view, request(url), error(e));
            }
        }
        else if (url.startsWith("file:"))
        {
            try
            {
                html = new String(Files.readAllBytes(new File(Uri.parse(url).getPath()).toPath()), StandardCharsets.UTF_8);
            }
            catch (IOException e)
            {
                client.onReceivedError(view, request(url), error(e));
            }
        }
        Matcher scripts = SCRIPT.matcher(html == null ? "" : html);
        while (scripts.find()) call(scripts.group(1));
        client.onPageFinished(view, url);
    }

    /** Makes the script's literal calls of the JavaScript interfaces; returns the last call's value. */
    private Object call(String script)
    {
        Object value = null;
        Matcher calls = CALL.matcher(script);
        while (calls.find())
        {
            Object target = getJavascriptInterface(calls.group(1));
            if (target == null) continue;
            String text = calls.group(3) != null ? calls.group(3) : calls.group(4);
            int count = text == null ? 0 : 1;
            for (Method method : target.getClass().getMethods())
            {
                if (!method.getName().equals(calls.group(2)) || !method.isAnnotationPresent(JavascriptInterface.class)
                        || method.getParameterCount() != count || (count == 1 && method.getParameterTypes()[0] != String.class)) continue;
                try
                {
                    value = count == 0 ? method.invoke(target) : method.invoke(target, text);
                }
                catch (ReflectiveOperationException e)
                {
                    throw new IllegalStateException(e);
                }
            }
        }
        return value;
    }

    private static void later(Runnable work)
    {
        new Handler(Looper.getMainLooper()).post(work);
    }

    private static WebResourceRequest request(String url)
    {
        return new WebResourceRequest()
        {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    private static WebResourceError error(IOException e)
    {
        return new WebResourceError()
        {
            @Override public int getErrorCode() { return e instanceof ConnectException ? WebViewClient.ERROR_CONNECT : WebViewClient.ERROR_UNKNOWN; }
            @Override public CharSequence getDescription() { return String.valueOf(e.getMessage()); }
        };
    }
}
