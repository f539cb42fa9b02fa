/*
 * Base for menu entries: a label, plus a type that tells callers which subclass to cast to.
 */
package hr.taltevio.ui;

public abstract class MenuEntry {
	protected String label;

	public String getLabel() {
		return this.label;
	}

	public abstract ItemType getType();
}
