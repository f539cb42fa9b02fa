/*
 * Tests of DataSource's load chain against a local JDK HttpServer. The server records each
 * request's URI, Content-Type and body, and answers with MENU at the current status. TestSource
 * registers one provider and selects it, and TestParams exposes plain maps for URL and body
 * parameters. load runs loadAsync and blocks until either callback sets done, keeping the result
 * or the failure in fields. setUp installs the global Typecaster and starts the server before each
 * test, and tearDown stops it.
 */
package hr.taltevio.data.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.taltevio.hak.AppTestSupport;

import hr.taltevio.components.menu.Menu;
import hr.taltevio.components.menu.MenuItem;
import hr.taltevio.components.menu.MenuJsonParser;
import hr.taltevio.components.menu.MenuSection;
import hr.taltevio.data.callback.LoadListener;
import hr.taltevio.data.encoding.FormEncoder;
import hr.taltevio.data.typecast.CompactDateTypecaster;
import hr.taltevio.data.typecast.DottedDateTypecaster;
import hr.taltevio.data.typecast.Typecaster;
import hr.taltevio.data.validation.HttpStatusValidator;
import hr.taltevio.io.HttpMethod;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The framework's load chain: URL from Params, POST body, validation and JSON parsing. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

	/**
	 * Every value is a string, numbers and flags included ("3", "true", "1", "0"), so reading them
	 * relies on the typecasters. There are two items, a and b.
	 */
	private static final String MENU = "{\"name\":\"main\",\"row_count\":\"3\",\"column_count\":\"2\","
			+ "\"resortable\":\"true\",\"render_type\":\"grid\",\"sections\":[{\"name\":\"s\",\"items\":["
			+ "{\"name\":\"a\",\"subtitle\":\"x\",\"image_name\":\"ia\",\"deletable\":\"1\",\"action\":\"open_a\"},"
			+ "{\"name\":\"b\",\"subtitle\":\"y\",\"image_name\":\"ib\",\"deletable\":\"0\",\"action\":\"open_b\"}]}]}";

	private HttpServer server;
	private String requestUri;
	private String requestBody;
	private String requestType;
	/**
	 * A test may change this before loading; the handler reads it when it answers.
	 */
	private int status = 200;

	private Activity activity;
	private ModelCollection loaded;
	/**
	 * These are set by the listener in load and read by the test once waitUntil sees done.
	 */
	private boolean failed;
	private boolean done;

	static final class TestSource extends DataSource {
		TestSource(Context context, String url) {
			super(Format.JSON, context);
			// The URL may hold :name placeholders, which are filled from the URL parameters.
			addProvider("default", url);
			selectProvider("default");
		}
	}

	static final class TestParams extends Params {
		final HashMap url = new HashMap();
		final HashMap<String, String> body = new HashMap<String, String>();

		public HashMap getUrlParams() {
			return url;
		}

		public HashMap<String, String> getBodyParams() {
			return body;
		}

		public String describe() {
			return "";
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(android.os.Parcel out, int flags) {
		}
	}

	@Before
	public void setUp() throws Exception {
		// Typecaster holds a single global instance, so setting it here keeps one test from seeing
		// another test's choice.
		Typecaster.setInstance(new DottedDateTypecaster());
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Port 0 lets the system choose a free port; url reads the port actually bound.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			requestUri = exchange.getRequestURI().toString();
			requestType = exchange.getRequestHeaders().getFirst("Content-Type");
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// The whole body is read before answering; for a GET it stays empty.
			in.transferTo(bytes);
			requestBody = bytes.toString(StandardCharsets.UTF_8);
			byte[] answer = MENU.getBytes(StandardCharsets.UTF_8);
			// The UTF-8 byte length is sent as the fixed content length of the reply.
			exchange.sendResponseHeaders(status, answer.length);
			OutputStream out = exchange.getResponseBody();
			out.write(answer);
			out.close();
		});
		server.start();
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://localhost:" + server.getAddress().getPort() + path;
	}

	private void load(DataSource source) throws InterruptedException {
		source.loadAsync(new LoadListener() {
			public void onStart() {
			}

			public void onLoaded(ModelCollection store) {
				loaded = store;
				done = true;
			}

			public void onError() {
				failed = true;
				done = true;
			}
		});
		// done is true after onLoaded or onError, so a failed load also ends the wait.
		AppTestSupport.waitUntil(() -> done);
	}

	@Test
	public void getBuildsUrlFromParamsAndParsesTheAnswer() throws Exception {
		TestSource source = new TestSource(activity, url("/api/:id/menu/"));
		TestParams params = new TestParams();
		params.url.put("id", "7");
		params.url.put("lang", "hr");
		source.setParams(params);
		source.setParser(new MenuJsonParser());

		load(source);

		// id = 7 fills the :id placeholder, and lang = hr, which has no placeholder, is appended
		// to the query. Each pair ends with "&", giving "/api/7/menu/?lang=hr&".
		assertEquals("/api/7/menu/?lang=hr&", requestUri);
		Menu menu = (Menu) loaded;
		assertEquals("grid", menu.getRenderType());
		assertTrue(menu.isResortable());
		// The items of the first section are read through its getSections.
		Store items = ((MenuSection) menu.getSections().first()).getSections();
		assertEquals(2, items.size());
		assertEquals("open_b", ((MenuItem) items.get(1)).getAction());
		// "1" reads as deletable and "0" as not.
		assertTrue(((MenuItem) items.get(0)).isDeletable());
		assertFalse(((MenuItem) items.get(1)).isDeletable());
	}

	@Test
	public void postSendsTheFormEncodedBody() throws Exception {
		TestSource source = new TestSource(activity, url("/send/"));
		TestParams params = new TestParams();
		params.body.put("name", "Ana Kovač");
		source.setParams(params);
		source.setSerializer(new FormEncoder());
		source.setFormat(Format.QUERYSTRING);
		source.setConnection(HttpMethod.POST);

		load(source);

		// The space becomes "+", and č becomes its UTF-8 bytes percent-encoded, C4 8D; each pair
		// ends with "&".
		assertEquals("name=Ana+Kova%C4%8D&", requestBody);
		assertEquals("application/x-www-form-urlencoded", requestType);
	}

	@Test
	public void statusOtherThan200ReachesOnError() throws Exception {
		// Set before loading so the handler answers 500. The validator turns that into onError
		// even though the body is a valid menu.
		status = 500;
		TestSource source = new TestSource(activity, url("/menu/"));
		source.setParser(new MenuJsonParser());
		source.setValidator(new HttpStatusValidator());

		load(source);

		assertTrue(failed);
	}

	@Test
	public void typecastersReadNumbersAndBooleans() {
		Typecaster compact = new CompactDateTypecaster();
		Typecaster dotted = new DottedDateTypecaster();
		// Surrounding spaces are trimmed, and the comma is read as the decimal mark: " 1,5 " is
		// 1.5.
		assertEquals(1.5, compact.toDouble(" 1,5 "), 0);
		// The dotted rules read "." as the thousands mark and "," as the decimal mark, so
		// "1.234,5" is 1234.5.
		assertEquals(1234.5, dotted.toDouble("1.234,5"), 0);
		// Text that is not a number, and "null" below, give 0.
		assertEquals(0, dotted.toDouble("abc"), 0);
		assertEquals(12, compact.toInt(" 12 "));
		assertEquals(0, dotted.toInt("null"));
		assertTrue(compact.toBoolean(" 1 "));
		assertTrue(dotted.toBoolean("TRUE"));
		// "1" and "TRUE" read as true, but "yes" does not.
		assertFalse(dotted.toBoolean("yes"));
		assertEquals("", compact.toTrimmedString("null"));
	}
}
