// Stand-in for the web sites that the in-app browser shows: serves the files of a folder over HTTP on 127.0.0.1
// (port 0 takes a free one) and prints each request it receives; a missing file answers 404.
package servers;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class PageServer
{
    private final HttpServer server;

    public PageServer(String folder, int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange ->
        {
            System.out.println("[pages] " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            File file = new File(folder, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes(StandardCharsets.UTF_8);
            String type = found ? URLConnection.guessContentTypeFromName(file.getName()) : null;
            exchange.getResponseHeaders().set("Content-Type", type == null ? "text/plain" : type);
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(body);
            }
        });
        server.start();
    }

    /** The address of a file in the folder. */
    public String url(String path)
    {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + path;
    }

    public void stop()
    {
        server.stop(0);
    }
}
