// Stand-in for the kids' ad SDK's server (com.cymevia / net.dorlebex): a plain HTTP server on 127.0.0.1.
// /api/initSDK answers the publisher it was given at start with a config that points at the ad pages it serves
// itself (/pages/...), or an error for another publisher or token; /api/waterfall checks the request's signature and
// answers the ads of its folder (<folder>/<widget_type>/*.json, one content item each) for the requested widget type
// and style, or 204 when it has none. It prints each request.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Answers the kids' ad SDK's HTTP calls on a loopback port picked at start. handle routes each
 * request by path and checks the Access-Key header and the query's credentials against the
 * publisher and token given to the constructor; waterfall requests must also carry a matching
 * hash. The init config from config() points every HTML link back at this server's /pages/ path,
 * which serves a bare page naming the requested file. waterfall() reads the ads folder afresh on
 * each request, and the public forceGdpr and maxThrottleTime fields are read per answer, so a
 * caller may change them between requests.
 */
public class KidsAdServer
{
    /**
     * Handed to FullScreenAdManager in the init config; waterfall() keeps ad files whose style_id
     * equals the request's style_id, or that have none.
     */
    public static final String STYLE_ID = "1";

    private final String publisherId;
    private final String token;
    private final File ads;
    private final HttpServer server;
    /** The kdz-force-gdpr header's value on its answers; none when null. */
    public Integer forceGdpr;
    /** The config's max_throttle_time (seconds); left out when null. */
    public Integer maxThrottleTime;

    public KidsAdServer(String publisherId, String token, String adsFolder) throws IOException
    {
        this.publisherId = publisherId;
        this.token = token;
        this.ads = new File(adsFolder);
        // Port 0 lets the system choose a free port, which url() reads back from the bound
        // address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        // No executor is set, so the HTTP server's default runs handlers one at a time on the
        // thread that start creates.
        server.start();
    }

    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        // One value per name: a repeated name keeps its last value.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String line = "[kids ad server] " + exchange.getRequestMethod() + " " + path;
        try
        {
            if (path.equals("/api/initSDK"))
            {
                line += " method_name=" + query.get("method_name") + " publisher_id=" + query.get("publisher_id")
                        + " sdk_version=" + query.get("actual_sdk_version") + " ext=" + query.get("ext")
                        + " Access-Key=" + exchange.getRequestHeaders().getFirst("Access-Key");
                // A rejected init still answers 200, with success false in the body, while a
                // rejected waterfall answers 401.
                if (!authorized(exchange, query))
                {
                    answer(exchange, line, 200, status(false, "Invalid publisher id or token"));
                    return;
                }
                // The header goes only on a successful init answer.
                if (forceGdpr != null) exchange.getResponseHeaders().add("kdz-force-gdpr", forceGdpr.toString());
                answer(exchange, line, 200, status(true, null).put("data", config()));
            }
            else if (path.equals("/api/waterfall"))
            {
                line += " widget_type=" + query.get("widget_type") + " style_id=" + query.get("style_id")
                        + " is_rewarded=" + query.get("is_rewarded") + " ifa=" + (query.containsKey("ifa") ? "sent" : "none");
                if (!authorized(exchange, query))
                {
                    answer(exchange, line, 401, status(false, "Invalid publisher id or token"));
                    return;
                }
                if (!signed(query))
                {
                    answer(exchange, line + " hash=wrong", 403, status(false, "Wrong request hash"));
                    return;
                }
                // The first row holds key names, so a length of 1 means no ads; with two matching
                // files the length is 3 and the log says "(2 ads)".
                JSONArray items = waterfall(query.get("widget_type"), query.get("style_id"));
                if (items.length() == 1)
                {
                    // 204 goes out with no body.
                    answer(exchange, line + " hash=ok (no ads)", 204, null);
                    return;
                }
                answer(exchange, line + " hash=ok (" + (items.length() - 1) + " ads)", 200,
                        status(true, null).put("data", new JSONObject().put("content_items", items)));
            }
            else if (path.startsWith("/pages/"))
            {
                // substring(7) drops "/pages/", so "/pages/banner.html" gives a page whose
                // data-page is "banner.html".
                byte[] page = ("<html><body data-page=\"" + path.substring(7) + "\"></body></html>").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "text/html");
                send(exchange, line, 200, page);
            }
            else
            {
                send(exchange, line, 404, new byte[0]);
            }
        }
        catch (Exception e)
        {
            send(exchange, line + " " + e, 500, new byte[0]);
        }
    }

    private boolean authorized(HttpExchange exchange, Map<String, String> query)
    {
        // All three must match; with publisher "pub" and token "tok" the header must be exactly
        // "pub::tok".
        return (publisherId + "::" + token).equals(exchange.getRequestHeaders().getFirst("Access-Key"))
                && publisherId.equals(query.get("publisher_id")) && token.equals(query.get("access_token"));
    }

    /** The hash: SHA-1 of the other parameters' values in key order, then ts and the token. */
    private boolean signed(Map<String, String> query) throws Exception
    {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(query).entrySet())
        {
            // Every other parameter, ts included, joins in key order, and ts is then appended
            // again: for a=1, hash=h, ts=5 and token T the text is "1", "5", "5", "T", that is
            // "155T".
            if (!entry.getKey().equals("hash") && !entry.getKey().equals("User-Agent")) text.append(entry.getValue());
        }
        text.append(query.get("ts")).append(token);
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes(StandardCharsets.UTF_8)))
        {
            hex.append(String.format("%02x", b));
        }
        // A request without a hash compares against null and fails, giving 403.
        return hex.toString().equals(query.get("hash"));
    }

    private JSONObject config() throws Exception
    {
        // Built from url(), so every page link resolves to this same server.
        String pages = url() + "/pages/";
        JSONObject config = new JSONObject()
                .put("KPBannerPresenter", new JSONObject().put("html_url", pages + "banner.html"))
                .put("FullScreenAdManager", new JSONObject().put("style_id", STYLE_ID))
                .put("interstitial_html_link", pages + "interstitial.html")
                .put("rtb_player_html_link", pages + "rtb.html");
        JSONObject links = new JSONObject();
        for (String type : new String[]{"vast", "mraid", "double_click", "super_awesome", "javascript"})
        {
            links.put(type, pages + type + ".html");
        }
        config.put("interstitial_default_links", links);
        if (maxThrottleTime != null) config.put("max_throttle_time", maxThrottleTime);
        return config;
    }

    /** The content items of the widget type's ads for the style: a row of key names, then one row of values each. */
    private JSONArray waterfall(String widgetType, String styleId) throws Exception
    {
        List<JSONObject> found = new ArrayList<>();
        // A missing widget_type or folder leaves files null, so only the header row comes back and
        // the request gets 204.
        File[] files = widgetType == null ? null : new File(ads, widgetType).listFiles((dir, name) -> name.endsWith(".json"));
        if (files != null)
        {
            // listFiles gives no fixed order; sorting makes the rows' order repeat from run to
            // run.
            Arrays.sort(files);
            for (File file : files)
            {
                JSONObject ad = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                // optString turns a numeric style_id into text, so 1 and "1" both match "1"; a
                // request without style_id matches only ads that have none.
                if (!ad.has("style_id") || ad.optString("style_id").equals(styleId)) found.add(ad);
            }
        }
        Map<String, Integer> keys = new LinkedHashMap<>();
        for (JSONObject ad : found)
        {
            // The header row gets every key found in any ad, each once, in the order first met.
            for (Iterator<String> it = ad.keys(); it.hasNext(); ) keys.putIfAbsent(it.next(), keys.size());
        }
        JSONArray items = new JSONArray().put(new JSONArray(keys.keySet()));
        for (JSONObject ad : found)
        {
            JSONArray row = new JSONArray();
            // A key an ad lacks gets JSONObject.NULL, so each row lines up with the header row.
            for (String key : keys.keySet()) row.put(ad.has(key) ? ad.get(key) : JSONObject.NULL);
            items.put(row);
        }
        return items;
    }

    private static JSONObject status(boolean success, String message) throws Exception
    {
        JSONObject status = new JSONObject().put("success", success);
        // The message field appears only when one is given.
        return message == null ? status : status.put("message", message);
    }

    private static Map<String, String> query(String raw)
    {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&"))
        {
            int eq = pair.indexOf('=');
            // Pairs without "=" or with an empty name are skipped.
            if (eq <= 0) continue;
            query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String text)
    {
        // Turning "+" into %2B first keeps a literal plus as "+", where URLDecoder would otherwise
        // make it a space; the hash check runs over these decoded values.
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, String line, int code, JSONObject body) throws IOException
    {
        // Content-Type is set only when there is a JSON body.
        if (body != null) exchange.getResponseHeaders().add("Content-Type", "application/json");
        send(exchange, line, code, body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String line, int code, byte[] body) throws IOException
    {
        System.out.println(line + " -> " + code);
        // A length of -1 tells the server no body follows, which 204 requires; writing the empty
        // array then just closes the stream.
        exchange.sendResponseHeaders(code, code == 204 || body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(body);
        }
    }
}
