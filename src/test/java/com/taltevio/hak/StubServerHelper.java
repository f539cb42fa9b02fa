package com.taltevio.hak;

/**
 * Starts the stub API server (stubs/java/stubserver) once per JVM; tests call start() in
 * {@code @BeforeClass}.
 */
public final class StubServerHelper {

	private StubServerHelper() {
	}

	/**
	 * Reflection on a static method; without the stub classes on the system class path,
	 * Class.forName throws ClassNotFoundException.
	 */
	public static void start() throws Exception {
		// Robolectric loads test classes in a class loader of its own per sandbox; the server is
		// started through the JVM's class loader, so one server (and what it stores) serves them all.
		Class.forName("stubserver.StubServer", true, ClassLoader.getSystemClassLoader()).getMethod("start").invoke(null);
	}
}
