/*
 * An immutable pair of a text label and an int value, set once in the constructor and read back
 * through getters.
 */
package com.taltevio.hak.model;

public final class LabeledValue {

	private String label;
	private int value;

	public LabeledValue(String label, int value) {

		this.label = label;
		this.value = value;
	}

	public final String getLabel() {
		return label;
	}
	
	public final int getValue() {
		return value;
	}

}
