// Stand-in for the app's feed host, which can't be had here: a small HTTP server that answers
// each GET with the file at the request's path under www/, and 404 where there is none. The
// tests point the app at it through the JVM's http.proxyHost and http.proxyPort.
package feedhost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FeedHost {

	private static HttpServer server;
	private static final Map<String, Integer> hits = new ConcurrentHashMap<>();

	/** Starts serving on 127.0.0.1 at the port that http.proxyPort names, once per JVM. */
	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		File root = new File(System.getProperty("feedhost.root", "stubs/feedhost/www"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1",
				Integer.getInteger("http.proxyPort")), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			hits.merge(path, 1, Integer::sum);
			File file = new File(root, path);
			if (file.isFile()) {
				byte[] body = Files.readAllBytes(file.toPath());
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
	}

	/** How many requests have asked for this path. */
	public static int hits(String path) {
		return hits.getOrDefault(path, 0);
	}
}
