package websites;

import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** The host's part for tests and the start: the websites' stand-in, and waiting for the screens. */
public final class Web {
	private static HttpServer server;

	/** Starts the stand-in once and makes it the JVM's HTTP proxy. */
	public static synchronized void use() throws IOException {
		if (server == null) {
			server = SiteServer.start(new File("stubs/site"));
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	/** Lets the main looper run until done holds, for 20 s at the most. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			ShadowLooper.idleMainLooper();
		}
		assertTrue("the screen did not fill in time", done.getAsBoolean());
	}
}
