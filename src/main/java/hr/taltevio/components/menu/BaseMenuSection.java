/*
 * Models a menu section: a name in a Node and a Store of child models. Only the name is parcelled,
 * so an unparcelled section has an empty Store.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.graph.Node;

public class BaseMenuSection extends Model {
	
	private Store sections;
	private Node name;
	
	public BaseMenuSection()
	{
		sections = new Store();
		name = new Node();
	}

	protected BaseMenuSection(final Parcel in)
	{
		this();
		name.setValue(in.readString());
	}
	
	public final String getName() {
		return (String) name.getValue();
	}
	
	/**
	 * The collection must be a Store or the cast throws ClassCastException; the reference is kept
	 * as passed.
	 */
	public final void setSections(final ModelCollection sections)
	{
		this.sections = (Store) sections;
	}

	public final void setName(final String name) {
		this.name.setValue(name);
	}

	public final Store getSections() {
		return sections;
	}

	@Override
	public final String describe()
	{
		String attrs = "";
		attrs += "name"			+ ": " + getName() + "\n";
		return attrs;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, int arg1) {
		out.writeString((String) name.getValue());
	}
}
