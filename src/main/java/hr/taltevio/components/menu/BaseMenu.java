/*
 * Models a menu: name, row and column counts, a resortable flag and a render type are kept in
 * Nodes, plus a Store of sections. Only the five Node values go through the Parcel, in the order
 * name, rowCount, columnCount, resortable, renderType. Sections are not written, so an unparcelled
 * menu starts with an empty Store.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.ModelCollection;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.graph.Node;

public class BaseMenu extends Model {

	private Store sections;
	private Node name;
	private Node rowCount;
	private Node columnCount;
	private Node resortable;
	private Node renderType;

	public BaseMenu() {
		sections = new Store();
		name = new Node();
		rowCount = new Node();
		columnCount = new Node();
		resortable = new Node();
		renderType = new Node();
	}

	/**
	 * Reads the values in the same order writeToParcel writes them.
	 */
	protected BaseMenu(final Parcel in) {
		this();
		name.setValue(in.readString());
		rowCount.setValue(in.readInt());
		columnCount.setValue(in.readInt());
		resortable.setValue(in.readInt() == 1);
		renderType.setValue(in.readString());
	}

	/**
	 * Unboxes the stored Integer, so a null count throws NullPointerException, whereas
	 * writeToParcel writes 0 for it.
	 */
	public final int getRowCount() {
		return (Integer) rowCount.getValue();
	}

	public final void setRowCount(final int value) {
		rowCount.setValue(value);
	}

	/**
	 * The argument must actually be a Store, or the cast throws ClassCastException.
	 */
	public final void setSections(final ModelCollection value) {
		sections = (Store) value;
	}

	public final void setName(final String name) {
		this.name.setValue(name);
	}

	public final void setResortable(final boolean resortable) {
		this.resortable.setValue(resortable);
	}

	public final int getColumnCount() {
		return (Integer) columnCount.getValue();
	}

	public final void setColumnCount(final int value) {
		columnCount.setValue(value);
	}

	public final void setRenderType(final String value) {
		renderType.setValue(value);
	}

	@Override
	public final String describe() {
		String attrs = "";
		attrs += "name" + ": " + (String) name.getValue() + "\n";
		attrs += "rowCount" + ": " + getRowCount() + "\n";
		attrs += "columnCount" + ": " + getColumnCount() + "\n";
		attrs += "resortable" + ": " + isResortable() + "\n";
		attrs += "renderType" + ": " + getRenderType() + "\n";
		return attrs;
	}

	public final boolean isResortable() {
		return (Boolean) resortable.getValue();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public final String getRenderType() {
		return (String) renderType.getValue();
	}

	public final Store getSections() {
		return sections;
	}

	@Override
	public void writeToParcel(final Parcel out, final int arg1) {
		out.writeString((String) name.getValue());
		// Null counts are written as 0, so a menu whose counts were never set reads back with 0
		// rows and 0 columns.
		out.writeInt(rowCount.getValue() == null ? 0
				: (Integer) rowCount.getValue());
		out.writeInt(columnCount.getValue() == null ? 0
				: (Integer) columnCount.getValue());
		// Resortable is unboxed without a null check and written as 1 or 0.
		out
				.writeInt(((Boolean) resortable.getValue()).booleanValue() ? 1
						: 0);
		out.writeString((String) renderType.getValue());
	}

}
