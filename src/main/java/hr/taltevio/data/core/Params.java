/*
 * Abstract model for request parameters: subclasses split values into URL parameters, which
 * DataSource substitutes into the URL or appends to its query, and body parameters, which it
 * encodes.
 */
package hr.taltevio.data.core;

import java.util.HashMap;
import java.util.Iterator;

import hr.taltevio.data.typecast.Typecaster;

/**
 * Base class for Dataobjects used as request parameters.
 * 
 */
public abstract class Params extends Model {
	private Typecaster typecaster;

	public Params() {
		super();
	}

	public abstract HashMap getUrlParams();

	public abstract HashMap<String, String> getBodyParams();

	@Override
	public Iterator iterator() {
		return null;
	}

	public final void setTypecaster(Typecaster typecaster) {
		this.typecaster = typecaster;
	}

	public final Typecaster getTypecaster() {
		return this.typecaster;
	}
}
