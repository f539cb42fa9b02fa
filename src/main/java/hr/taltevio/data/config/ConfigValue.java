/*
 * Holds one stored setting and a flag that stops Config from overwriting it.
 */
package hr.taltevio.data.config;

public final class ConfigValue {

	Object value;
	
	boolean finalized;
	
	public ConfigValue(Object value) {
		this.value = value;
		this.finalized = false;
	}
}
