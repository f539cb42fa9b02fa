/*
 * Abstract model base that is also its own one-item collection: iterating a Model yields just
 * itself once, via ModelIterator, and toString delegates to describe.
 */
package hr.taltevio.data.core;

import android.os.Parcelable;

import java.util.Iterator;

import hr.taltevio.data.typecast.Typecaster;

/**
 * Base class for structured data.
 * 
 */
public abstract class Model extends ModelCollection implements Parcelable {
	private Typecaster typecaster;

	public Model() {
		typecaster = Typecaster.getInstance();
	}

	/**
	 * Does nothing.
	 */
	public static void reset() {
	}

	@Override
	public String toString() {
		return this.describe();
	}

	public abstract String describe();

	@Override
	public Iterator iterator() {
		return new ModelIterator(this, this);
	}
}
