// Stand-in for the script of the kids' ad SDK's served ad pages (banner, interstitial, rewarded). Under Robolectric a
// WebView runs no script: the start's ScriptedWebView hands this each page load and each script that the SDK runs in a
// WebView with the DorlebexAndroid interface, and this makes the calls into that interface that the page's script makes,
// on a background thread as a WebView's JavaScript bridge does. The banner page asks the waterfall for its ad itself
// (signed like the SDK's own request); the full-screen page shows the item it is given.
package pages;

import com.cymevia.sdk.ads.internal.html_view.HtmlViewWrapper;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

public class DorlebexPageScript implements BiConsumer<Object, String>
{
    private final ExecutorService bridge = Executors.newSingleThreadExecutor();
    private final Map<Object, String> pages = new WeakHashMap<>();

    @Override
    public void accept(Object page, String text)
    {
        HtmlViewWrapper js = (HtmlViewWrapper) page;
        if (text.startsWith("http"))
        {
            pages.put(page, text);
            bridge.execute(js::onViewReady);
        }
        else if (text.startsWith("javascript:loadBanner("))
        {
            String origin = pages.get(page);
            bridge.execute(() -> loadBanner(js, origin));
        }
        else if (text.startsWith("javascript:loadContent(") || text.startsWith("javascript:loadFromBid("))
        {
            bridge.execute(() -> js.notifyAdLoaded(false));
        }
        else if (text.startsWith("javascript:showBanner(") || text.startsWith("javascript:startAd("))
        {
            bridge.execute(() ->
            {
                js.notifyAdStarted();
                js.notifyAdImpression();
                if ("rewarded".equals(js.getWidgetType())) js.onRewarded();
            });
        }
        else if (text.startsWith("javascript:dorlebexOnWidgetClose("))
        {
            bridge.execute(js::onInvokeCloseClick);
        }
    }

    /** Asks the waterfall for a banner ad with the page's parameters, then tells the SDK whether one came. */
    private void loadBanner(HtmlViewWrapper js, String origin)
    {
        try
        {
            JSONObject params = new JSONObject(js.getParams());
            String waterfall = params.optString("waterfall_url", "");
            if (waterfall.isEmpty()) waterfall = URI.create(origin).resolve("/api/waterfall").toString();
            Map<String, String> query = new TreeMap<>();
            for (Iterator<String> keys = params.keys(); keys.hasNext(); )
            {
                String key = keys.next();
                query.put(key, params.getString(key));
            }
            query.put("method_name", "waterfall");
            query.put("is_rewarded", "0");
            query.put("ts", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder signed = new StringBuilder();
            for (String value : query.values()) signed.append(value);
            signed.append(query.get("ts")).append(query.get("access_token"));
            query.put("hash", sha1(signed.toString()));
            StringBuilder url = new StringBuilder(waterfall).append(waterfall.contains("?") ? "&" : "?");
            for (Map.Entry<String, String> entry : query.entrySet())
            {
                url.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8)).append('&');
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestProperty("Access-Key", query.get("publisher_id") + "::" + query.get("access_token"));
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code == 200) js.notifyAdLoaded(false);
            else js.notifyAdFailedToLoad(10400, code == 204 ? "No offers" : "Waterfall answered " + code);
        }
        catch (Exception e)
        {
            js.notifyAdFailedToLoad(10400, "Banner page failed: " + e);
        }
    }

    private static String sha1(String text) throws Exception
    {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
