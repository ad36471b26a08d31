package websites;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Stand-in for the two websites that the app scrapes, www.hua002.com and www.yuhuagu.com, which
 * cannot be reached here. A small HTTP server that the app reaches as the JVM's HTTP proxy
 * (http.proxyHost=127.0.0.1, http.proxyPort=its port), so the app keeps its own URLs: it answers
 * "GET http://HOST/PATH" with the file HOST/PATH under its root folder (stubs/site), index.html
 * for a path that ends in "/", and 404 when there is no such file.
 */
public class SiteServer {

	/** Starts the server on a free port of 127.0.0.1; getAddress().getPort() tells which. */
	public static HttpServer start(final File root) throws IOException {
		// Without it each answer waits about 40 ms for the client's delayed acknowledgement.
		System.setProperty("sun.net.httpserver.nodelay", "true");
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			if (path.endsWith("/")) {
				path += "index.html";
			}
			File file = new File(new File(root, String.valueOf(uri.getHost())), path);
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	static String contentType(String name) {
		if (name.endsWith(".html")) {
			return "text/html; charset=utf-8";
		}
		if (name.endsWith(".png")) {
			return "image/png";
		}
		return "application/octet-stream";
	}
}
