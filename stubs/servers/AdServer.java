// Stand-in for the studio's TutoAds ad server: a plain HTTP server on 127.0.0.1 that answers from a folder of ads.
// The folder holds one sub-folder per ad endpoint (interstitial, video, panel, playable) with VAST-like XML files, and
// the ads' media files anywhere under it. GET <url>v6/<type>?... answers with the ad of that type of the highest
// AdCampaignPriority (then by file name) that the request's exclusions leave, or with the no-fill answer:
// ad_campaign_ids and ad_filters exclude campaign ids, ad_creative_ids creative ids, app_ids the promoted game's
// AdCampaignProductionAppVersionID, and get_campaign_by_id keeps one campaign only. "{server}/" in an ad stands for
// the server's own address; the answer goes out without the whitespace between tags. GET <url>media/<file> serves a
// media file. Every request is printed, with its body; any other request (tracking, install) is answered 200.
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AdServer
{
    private static final String NO_FILL = "<VAST version=\"6.0\"><error>No ad available</error></VAST>";

    public final String url;
    /** Every request received, as "METHOD path?query body". */
    public final LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
    private final File folder;
    private final HttpServer server;

    public AdServer(String folder) throws IOException
    {
        this.folder = new File(folder);
        if (!this.folder.isDirectory()) throw new IOException("no ads folder " + folder);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.out.println("[ad server] " + url + " serving " + folder);
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String request = exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        System.out.println("[ad server] " + request);
        requests.add(request);
        try
        {
            Matcher ad = Pattern.compile("/v6/(interstitial|video|panel|playable)").matcher(path);
            if (ad.matches())
            {
                send(exchange, 200, "text/xml", answer(ad.group(1), parameters(query)).getBytes(StandardCharsets.UTF_8));
            }
            else if (path.startsWith("/media/"))
            {
                File media = find(folder, path.substring("/media/".length()));
                if (media == null) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, "application/octet-stream", Files.readAllBytes(media.toPath()));
            }
            else
            {
                send(exchange, 200, "text/plain", new byte[0]);
            }
        }
        catch (Exception e)
        {
            System.out.println("[ad server] " + e);
            send(exchange, 500, "text/plain", new byte[0]);
        }
    }

    private String answer(String type, Map<String, Set<String>> parameters) throws IOException
    {
        File[] files = new File(folder, type).listFiles((dir, name) -> name.endsWith(".xml"));
        if (files == null) return NO_FILL;
        Arrays.sort(files);
        String best = null;
        int bestPriority = Integer.MIN_VALUE;
        for (File file : files)
        {
            String xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            String campaign = value(xml, "AdCampaignId");
            if (excluded(parameters, "ad_campaign_ids", campaign) || excluded(parameters, "ad_filters", campaign)
                    || excluded(parameters, "ad_creative_ids", value(xml, "AdCreativeId"))
                    || excluded(parameters, "app_ids", value(xml, "AdCampaignProductionAppVersionID")))
            {
                continue;
            }
            Set<String> target = parameters.get("get_campaign_by_id");
            if (target != null && !target.contains(campaign)) continue;
            int priority = Integer.parseInt(value(xml, "AdCampaignPriority").isEmpty() ? "0" : value(xml, "AdCampaignPriority"));
            if (priority > bestPriority)
            {
                best = xml;
                bestPriority = priority;
            }
        }
        if (best == null) return NO_FILL;
        return best.replace("{server}/", url).replaceAll(">\\s+<", "><").trim();
    }

    private static boolean excluded(Map<String, Set<String>> parameters, String name, String value)
    {
        return parameters.containsKey(name) && parameters.get(name).contains(value);
    }

    private static String value(String xml, String tag)
    {
        Matcher m = Pattern.compile("<" + tag + ">\\s*([^<]*?)\\s*</" + tag + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }

    /** The query's values by name; a name may come more than once, and a value may list several, split by ";". */
    private static Map<String, Set<String>> parameters(String query)
    {
        Map<String, Set<String>> parameters = new HashMap<>();
        if (query == null) return parameters;
        for (String pair : query.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String name = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            Set<String> values = parameters.computeIfAbsent(name, k -> new HashSet<>());
            for (String v : value.split(";")) if (!v.isEmpty()) values.add(v);
        }
        return parameters;
    }

    private static File find(File dir, String name)
    {
        File[] files = dir.listFiles();
        if (files == null || name.contains("/")) return null;
        List<File> dirs = new ArrayList<>();
        for (File file : files)
        {
            if (file.isDirectory()) dirs.add(file);
            else if (file.getName().equals(name)) return file;
        }
        for (File sub : dirs)
        {
            File found = find(sub, name);
            if (found != null) return found;
        }
        return null;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException
    {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0)
        {
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        }
        exchange.close();
    }
}
