package hr.taltevio.components.menu;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

/**
 * Models a menu item holding name, caption, image name, deletable flag and action in Nodes. The
 * Parcel constructor restores them in writeToParcel's order: three strings, the deletable int,
 * then the action.
 */
public class BaseMenuItem extends Model {
	
	private Node name;
	private Node caption;
	private Node imageName;
	private Node deletable;
	private Node action;
	
	public BaseMenuItem()
	{
		name = new Node();
		caption = new Node();
		imageName = new Node();
		deletable = new Node();
		action = new Node();
	}

	protected BaseMenuItem(final Parcel in)
	{
		this();
		name.setValue(in.readString());
		caption.setValue(in.readString());
		imageName.setValue(in.readString());
		// Deletable is the fourth value, written as 1 or 0, so the order here and in writeToParcel
		// must change together.
		deletable.setValue(in.readInt() == 1);
		action.setValue(in.readString());
	}
	
	public final String getName() {
		return (String) name.getValue();
	}

	public final void setName(String name) {
		this.name.setValue(name);
	}
	
	public final void setDeletable(boolean deletable) {
		this.deletable.setValue(deletable);
	}

	public final String getCaption() {
		return (String) caption.getValue();
	}

	public final void setCaption(String caption) {
		this.caption.setValue(caption);
	}

	@Override
	public final String describe()
	{
		String attrs = "";
		attrs += "name"			+ ": " + getName() + "\n";
		attrs += "caption"		+ ": " + getCaption() + "\n";
		attrs += "imageName"	+ ": " + getImageName() + "\n";
		attrs += "deletable"	+ ": " + isDeletable() + "\n";
		attrs += "action"		+ ": " + getAction() + "\n";
		return attrs;
	}

	public final void setImageName(String name) {
		imageName.setValue(name);
	}

	public final String getImageName() {
		return (String) imageName.getValue();
	}
	
	public final void setAction(String value)
	{
		action.setValue(value);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Unboxes the stored Boolean, so if deletable holds null this throws NullPointerException;
	 * describe and writeToParcel fail the same way.
	 */
	public final boolean isDeletable() {
		return ((Boolean) deletable.getValue()).booleanValue();
	}
	
	public final String getAction()
	{
		return (String) action.getValue();
	}
	
	/**
	 * RemovableMenuItem appends its own value after these five, so this order is part of its
	 * format too.
	 */
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString((String) name.getValue());
		out.writeString((String) caption.getValue());
		out.writeString((String) imageName.getValue());
		out.writeInt(((Boolean) deletable.getValue()).booleanValue() ? 1 : 0);
		out.writeString((String) action.getValue());
	}

	
}
