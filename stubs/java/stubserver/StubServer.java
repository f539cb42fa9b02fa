package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stub API server: a small working replacement of the club's web API (the hosts ending in .example),
 * which can't be had. It listens on 127.0.0.1:443 (TLS, with the build's key store, the one the JVM
 * trusts through javax.net.ssl.trustStore) and on 127.0.0.1:80; stubs/hosts points the hosts here.
 * Each endpoint area is one Area subclass, registered by one line in register().
 */
public final class StubServer {

	private static final class Route {
		final String host;
		final String path;
		final Area area;

		Route(String host, String path, Area area) {
			this.host = host;
			this.path = path;
			this.area = area;
		}
	}

	private static final List<Route> routes = new ArrayList<Route>();
	private static boolean started;

	/**
	 * The endpoint areas: host (null for any host) and path prefix; the longest prefix wins, a
	 * route naming its host before one that doesn't.
	 */
	private static void register() {
		route("www.autoclub.example", "/api/rest/2.0/config/", new ConfigArea());
		route("www.autoclub.example", "/api/rest/2.0/poi/", new PoiArea());
		route("www.autoclub.example", "/api/rest/2.0/bp/", new GasStationsArea());
		route("www.autoclub.example", "/api/rest/2.0/fuelgroups/", new FuelGroupsArea());
		route("www.roadassist.example", "/api/rest/2.0/poi/details/", new PoiDetailsArea());
		route("www.auto-club.example", "/api/rest/2.0/", new ProbeArea());
		route("www.roadclub.example", "/api/rest/2.0/", new ProbeArea());
		route("www.autoclub.example", "/api/rest/2.0/settings/", new SettingsArea());
		route("www.autoclub.example", "/api/rest/2.0/push/", new PushArea());
		route("go.autoclub.example", "/smartphone-impressum-android/", new PageArea("impressum.json"));
		route("go.roadassist.example", "/m-clanske-usluge", new PageArea("membership.json"));
		route("www.autoclub.example", "/api/rest/2.0/toll/", new TollArea());
		route("www.autoclub.example", "/api/rest/2.0/tollcalc/", new TollCalcArea());
		route("www.auto-club.example", "/api/rest/2.0/mparking/", new ParkingArea());
		route("www.autoclub.example", "/api/rest/2.0/trafficreport/", new TrafficReportArea());
		route("www.autoclub.example", "/api/rest/2.0/radars/", new RadarsArea());
		route("www.autoclub.example", "/api/rest/2.0/cams/", new CamsArea(false));
		route("www.traffic-cams.example", "/api/rest//2.0/cams/", new CamsArea(true));
		route("www.autoclub.example", "/api/rest/2.0/prometinfo/", new PrometInfoArea());
		route("www.autoclub.example", "/api/rest/2.0/fuelprices/", new FuelPricesArea());
		route("www.roadclub.example", "/api/rest/2.0/EuFuelPrices/", new EuFuelPricesArea());
		route("www.roadclub.example", "/api/rest/2.0/contact/", new ContactArea());
		route("www.autoclub.example", "/api/rest/2.0/assistance/", new AssistanceArea());
		route("www.autoclub.example", "/api/rest/2.0/clubs/", new ClubsArea());
		route("www.roadassist.example", "/api/rest/2.0/partners/", new PartnersArea());
		route("www.auto-club.example", "/api/rest/2.0/partners/", new PartnersArea());
	}

	private static void route(String host, String path, Area area) {
		routes.add(new Route(host, path, area));
	}

	private StubServer() {
	}

	/**
	 * Starts the server once; a port already in use means it is running (started from another
	 * class loader or process).
	 */
	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		register();
		InetAddress local = InetAddress.getByAddress(new byte[] { 127, 0, 0, 1 });
		HttpsServer https;
		HttpServer http;
		try {
			https = HttpsServer.create(new InetSocketAddress(local, 443), 0);
			try {
				http = HttpServer.create(new InetSocketAddress(local, 80), 0);
			} catch (BindException e) {
				https.stop(0);
				throw e;
			}
		} catch (BindException e) {
			if (e.getMessage() == null || !e.getMessage().contains("in use")) {
				throw e;
			}
			started = true;
			return;
		}
		https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
		for (HttpServer server : new HttpServer[] { https, http }) {
			server.createContext("/", StubServer::dispatch);
			server.setExecutor(Executors.newCachedThreadPool(task -> {
				Thread thread = new Thread(task, "stub-server");
				thread.setDaemon(true);
				return thread;
			}));
		}
		// The servers' dispatcher threads take the daemon flag of the thread that starts them, so
		// a daemon thread starts them and the server never keeps a JVM alive.
		Thread starter = new Thread(() -> {
			https.start();
			http.start();
		});
		starter.setDaemon(true);
		starter.start();
		starter.join();
		started = true;
	}

	private static SSLContext sslContext() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		factory.init(keys, password);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(factory.getKeyManagers(), null, null);
		return context;
	}

	private static void dispatch(HttpExchange exchange) {
		Call call = new Call(exchange);
		try {
			Route best = null;
			for (Route route : routes) {
				if ((route.host == null || route.host.equals(call.host())) && call.path().startsWith(route.path)
						&& (best == null || route.path.length() > best.path.length()
								|| (route.path.length() == best.path.length() && best.host == null))) {
					best = route;
				}
			}
			if (best == null) {
				call.send(404, "text/plain", "No stub for " + call.host() + call.path());
			} else {
				call.setRest(call.path().substring(best.path.length()));
				best.area.answer(call);
			}
		} catch (Throwable e) {
			e.printStackTrace();
			try {
				call.send(500, "text/plain", String.valueOf(e));
			} catch (Exception ignored) {
				// the client is gone
			}
		} finally {
			exchange.close();
		}
	}

	/** Runs the server alone, e.g. to try it with curl: give it the trust store flags of the pom. */
	public static void main(String[] args) throws Exception {
		start();
		Thread.currentThread().join();
	}
}
