package com.taltevio.hak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import hr.taltevio.io.HttpMethod;
import hr.taltevio.io.HttpRequest;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's HTTP client reaches a club host over HTTPS: host mapping, trust store and stub server. */
@RunWith(RobolectricTestRunner.class)
public class StubServerHttpsTest {

	@BeforeClass
	public static void startServer() throws Exception {
		StubServerHelper.start();
	}

	@Test
	public void configArrivesOverHttps() throws Exception {
		HttpRequest request = new HttpRequest("https://www.autoclub.example/api/rest/2.0/config/?token=t&lang=en&output=json&",
				HttpMethod.GET, null, new HashMap(), RuntimeEnvironment.getApplication());
		request.fetch();
		String body = new String(request.getStream().readAllBytes(), StandardCharsets.UTF_8);
		assertEquals(200, request.getStatusCode2());
		assertTrue(body, body.startsWith("[{\"Lang\":\"en\",\"Phone_HAK_Assistance\":\"+385 800 555 001\""));
	}
}
