/*
 * Models one grid element whose six attributes each sit in their own Node. The Parcel constructor
 * reads the five strings and the deletable flag in the exact order writeToParcel writes them, and
 * describe renders them as "name: value" lines.
 */
package hr.taltevio.components.menu;

import android.os.Parcel;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.graph.Node;

public class BaseGridViewElement extends Model {
    
    private Node name;
	private Node iphoneImage;
	private Node ipadImage;
	private Node target;
	private Node targetTitle;
	private Node deletable;
	
	public BaseGridViewElement()
	{
		name = new Node();
		iphoneImage = new Node();
		ipadImage = new Node();
		target = new Node();
		targetTitle = new Node();
		deletable = new Node();
	}

	/**
	 * Delegates to the no-argument constructor first so every Node exists before setValue is
	 * called on it.
	 */
	protected BaseGridViewElement(final Parcel in)
	{
		this();
		name.setValue(in.readString());
		iphoneImage.setValue(in.readString());
		ipadImage.setValue(in.readString());
		target.setValue(in.readString());
		targetTitle.setValue(in.readString());
		// Deletable travels as an int: 1 means true, and any other value means false.
		deletable.setValue(in.readInt() == 1);
	}
	
	@Override
	public final String describe()
	{
		String attrs = "";
		attrs += "name"			+ ": " + (String) name.getValue() + "\n";
		attrs += "iphoneImage"		+ ": " + (String) iphoneImage.getValue() + "\n";
		attrs += "ipadImage"			+ ": " + (String) ipadImage.getValue() + "\n";
		attrs += "target"		+ ": " + (String) target.getValue() + "\n";
		attrs += "targetTitle"		+ ": " + (String) targetTitle.getValue() + "\n";
		attrs += "deletable"	+ ": " + ((Boolean) deletable.getValue()).booleanValue() + "\n";
		return attrs;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel out, int arg1) {
		out.writeString((String) name.getValue());
		out.writeString((String) iphoneImage.getValue());
		out.writeString((String) ipadImage.getValue());
		out.writeString((String) target.getValue());
		out.writeString((String) targetTitle.getValue());
		// Unboxes deletable, so if its value is null this throws NullPointerException; set it
		// before parcelling or describing.
		out.writeInt((Boolean) deletable.getValue() ? 1 : 0);
	}

	
}
