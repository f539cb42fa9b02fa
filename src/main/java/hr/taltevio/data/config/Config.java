/*
 * Keeps a process-wide map of keyed settings, each wrapped in a ConfigValue. init must run before
 * any setter, because put rejects a missing map. Every setter goes through put, which refuses to
 * replace an entry whose finalized flag is set. Every getter goes through requireValue, which
 * throws when the key is absent.
 */
package hr.taltevio.data.config;

import java.util.HashMap;

public final class Config {

	private static HashMap values;
	
	/**
	 * Replaces the map with an empty one, so calling it again drops every stored value.
	 */
	public static void init() {
		values = new HashMap();
	}
	
	public static void setTrue(String key) {
		
		Config.put(key, new ConfigValue(new Boolean(true)));
	}
	
	/**
	 * Adds or replaces an entry; a new key and an existing unfinalized key both end in the same
	 * map write.
	 */
	private static void put(String key, ConfigValue value) {
		
		if (Config.values == null) {
			throw new RuntimeException("You need to init the config with Config.init");
		}
		
		ConfigValue current = Config.find(key);
		if (current != null) {
			if (current.finalized) {
				throw new RuntimeException("Sorry, can't override " + key + " because it has already been finalized by a higher level.");
			}
			else {
				
				Config.values.put(key, value);
			}
		}
		else {
			Config.values.put(key, value);
		}	
	}
	
	public static void setObject(String key, Object object) {
		
		Config.put(key, new ConfigValue(object));
	}
	
	public static void setString(String key, String value) {
		
		Config.put(key, new ConfigValue(value));
	}

	public static boolean getBoolean(String key)
	{
		// Throws ClassCastException if the key holds something other than a Boolean.
		return ((Boolean) (Config.requireValue(key).value)).booleanValue();
	}

	public static String getString(String key)
	{
		return ((String) (Config.requireValue(key).value));
	}

	public static Object getObject(String key)
	{
		return (Config.requireValue(key).value);
	}
	
	private static ConfigValue requireValue(String key) {
		
		ConfigValue value = Config.find(key);
		
		if (value == null) {
			throw new RuntimeException("Object for key " + key + " not set.");
		}
		
		return value;
	}
	
	private static ConfigValue find(String key) {
		
		return (ConfigValue) Config.values.get(key);
	}
}
