package hr.taltevio.io;

import android.util.Log;

import java.util.ArrayList;

/**
 * Utility class for logging the messages
 * 
 */
public final class Logger {

	// Log tag
	private static String tag = "DL";

	/**
	 * Only messages whose category is in this list are logged, and it stays empty until
	 * initCategories runs, so nothing is logged before then.
	 */
	static ArrayList categories = new ArrayList();

	/**
	 * Initialize log categories
	 * 
	 */
	public static void initCategories() {
		// Initialize the categories
		registerCategory("DATA");
		// Calling initCategories again adds duplicates; contains still matches, so logging is
		// unaffected.
		registerCategory("NETWORK");
		registerCategory("SERIALIZATION");
		registerCategory("SERIALIZATION_DATA");
		registerCategory("PUSH");
		registerCategory("GENERAL");
		registerCategory("BINDING");
		registerCategory("NETWORK_DATA");
		registerCategory("PROFILING");
		registerCategory("CACHE");
	}

	/**
	 * Log entries here which are related to the general logging and information
	 * 
	 * @param data
	 *            the message to log
	 */
	public static void logGeneral(String data) {
		log("GENERAL", data);
	}

	/**
	 * Log the message under the given category if that category is registered
	 * 
	 * @param category
	 *            the category of the message
	 * @param data
	 *            the message to log
	 */
	private static void log(String category, String data) {
		// An unregistered category is dropped silently rather than failing.
		if (categories.contains(category)) {
			// The tag joins the fixed prefix and the category, e.g. "DL_NETWORK".
			Log.i(tag + "_" + category, data);
		}
	}

	/**
	 * Log data related entries
	 * 
	 * @param data
	 *            data related messages
	 */
	public static void logData(String data) {
		log("DATA", data);
	}

	/**
	 * Log network related entries
	 * 
	 * @param data
	 *            the network related messages
	 */
	public static void logNetwork(String data) {
		log("NETWORK", data);
	}

	/**
	 * Log entries for the task profiling
	 * 
	 * @param data
	 *            the profiling message
	 */
	public static void logProfiling(String data) {
		log("PROFILING", data);
	}

	/**
	 * Log entries related to the networking data in JSON format.
	 * 
	 * @param data
	 *            the string data
	 */
	public static void logNetworkData(String data) {
		log("NETWORK_DATA", data);
	}

	/**
	 * Log serialization related messages
	 * 
	 * @param data
	 *            the data to serialize
	 */
	public static void logSerialization(String data) {
		log("SERIALIZATION", data);
	}

	/**
	 * Log the serialization data
	 * 
	 * @param data
	 */
	public static void logSerializationData(String data) {
		log("SERIALIZATION_DATA", data);
	}

	/**
	 * Log entries for the binding
	 * 
	 * @param data
	 *            the data for the binding
	 */
	public static void logBinding(String data) {
		log("BINDING", data);
	}

	/**
	 * Register a new category
	 * 
	 * @param category
	 *            the new category to register
	 */
	private static void registerCategory(String category) {
		// No duplicate check; the list grows on every call.
		categories.add(category);
	}
}
