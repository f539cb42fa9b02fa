/*
 * Describes one form field as a parcelable Model. Its settings sit in Node wrappers, and it also
 * holds the list of models to choose from, the chosen model and the view that shows the field.
 * setSelected copies values from the chosen model into the view's model through reflective calls
 * named by sourceKey, dataKey and targetKey, and refreshState runs isValid to highlight the label.
 * The Parcel constructor reads values in exactly the order writeToParcel writes them, so the two
 * must change together.
 */
package hr.taltevio.data.presenters;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import hr.taltevio.data.core.Model;
import hr.taltevio.data.core.Store;
import hr.taltevio.data.data_types.Money;
import hr.taltevio.data.graph.Node;
import hr.taltevio.io.AndroidUtils;

public class PresenterField extends Model {

    // view showing this field; holds the model used by the dynamic getter
    private PresenterFieldView view;

    /**
     * Optional; it is parceled behind a 1/0 flag and restored with Class.forName.
     */
    private Class collectionClass;

    /* fields presenter buffer */

    private Node<String> title = new Node<String>();
    /**
     * Names the form model that PresenterActivity writes this field's value into.
     */
    private Node<String> provider = new Node<String>();

    private Node<String> fieldName = new Node<String>();
    private Node<String> hint = new Node<String>();
    private Node<String> inputType = new Node<String>();


    private Node<String> label = new Node<String>();
    /**
     * Target key is used to denote the key in the meta model, that should be injected (keyed by) with this field's value
     */
    private Node<String> targetKey = new Node<String>();
    /**
     * Name of the method that isValid calls on the view's model to read the current value.
     */
    private Node<String> getter = new Node<String>();

    private Node<String> placeholder = new Node<String>();
    private Node<Boolean> multiline = new Node<Boolean>();
    private Node<Integer> maxLength = new Node<Integer>();

    private Node<Boolean> enabled = new Node<Boolean>();
    /**
     * Not used by the presenter.
     */
    private Node<Boolean> mandatory = new Node<Boolean>();
    private Node<Boolean> visible = new Node<Boolean>();

    private Node<String> listName = new Node<String>();
    private Node<String> unit = new Node<String>();
    private Node<String> format = new Node<String>();
    private Node<Boolean> autoFocus = new Node<Boolean>();
    private Node<String> helpText = new Node<String>();
    private Node<Boolean> copyable = new Node<Boolean>();
    /**
     * Method name called on the selected model to get the text shown in the view.
     */
    private Node<String> sourceKey = new Node<String>();
    /**
     * key used to extract a value from an object dynamically
     */
    private Node<String> dataKey = new Node<String>();

    private Node<String> extra = new Node<String>();

    // lists
    private Store collection = new Store();

    private String tag;

    // selected instance
    private Model selected;

    /**
     * Android uses this to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new FieldCreator();

    public PresenterField() { }

    /**
     * Reads values in the same order that writeToParcel writes them. If one order changes without
     * the other, every later value is read from the wrong position.
     */
    protected PresenterField(Parcel p) {
        this();
        title = new Node(p.readString());
        provider = new Node(p.readString());
        fieldName = new Node(p.readString());
        hint = new Node(p.readString());
        inputType = new Node(p.readString());
        label = new Node(p.readString());
        targetKey = new Node(p.readString());
        getter = new Node(p.readString());
        placeholder = new Node(p.readString());
        // Booleans travel as ints, and any positive value reads as true.
        multiline = new Node(p.readInt() > 0);
        maxLength = new Node(p.readInt());
        enabled = new Node(p.readInt() > 0);
        mandatory = new Node(p.readInt() > 0);
        visible = new Node(p.readInt() > 0);
        listName = new Node(p.readString());
        unit = new Node(p.readString());
        format = new Node(p.readString());
        autoFocus = new Node(p.readInt() > 0);
        helpText = new Node(p.readString());
        copyable = new Node(p.readInt() > 0);
        sourceKey = new Node(p.readString());
        dataKey = new Node(p.readString());
        extra = new Node(p.readString());

        try {
            // This is either the sentinel "no_collection_data" or the class name of the first
            // item, followed by the item count and the items.
            String ccStr = p.readString();

            if(!ccStr.equals("no_collection_data")) {
                Class cc = Class.forName(ccStr);
                int l = p.readInt();
                collection = new Store();

                for (int i = 0; i < l; i++) {
                    // Every item is read with the first item's class and class loader, so each
                    // item must be an instance of that class or the cast throws.
                    collection.add((Model) cc.cast(p.readParcelable(cc.getClassLoader())));
                }
            }
        } catch(ClassNotFoundException ex) {
            /** the collection is not filled */
            collection = new Store();
        }

        // The selected model uses the same sentinel scheme, with "no_selected_object" meaning
        // none; an unknown class name leaves it null.
        String ssClassName = p.readString();

        if(!ssClassName.equals("no_selected_object")) {
            try {
                Class ss = Class.forName(ssClassName);
                selected = (Model)ss.cast(p.readParcelable(ss.getClassLoader()));
            } catch(ClassNotFoundException ex) {
                selected = null;
                ex.printStackTrace();
            }
        }

        tag = p.readString();

        // A flag of 1 means a class name for collectionClass follows.
        if(p.readInt() == 1) {
            try {
                collectionClass = Class.forName(p.readString());
            } catch(ClassNotFoundException ex) {
                ex.printStackTrace();
            }
        }
    }

    private String readGetter() {
        return getter.getValue();
    }

    /**
     * Maps the stored inputType string to the enum. "read_only" maps to readOnly and "boolean"
     * maps to bool. Matching is case-sensitive, so an unlisted value such as "Text" throws
     * RuntimeException, and a null value fails on the first equals.
     */
    private InputType parseInputType() {
        InputType inputType = null;
        if((this.inputType.getValue()).equals("read_only")) {
            inputType = InputType.readOnly;
        } else if((this.inputType.getValue()).equals("text")) {
            inputType = InputType.text;
        } else if((this.inputType.getValue()).equals("number")) {
            inputType = InputType.number;
        } else if((this.inputType.getValue()).equals("date")) {
            inputType = InputType.date;
        } else if((this.inputType.getValue()).equals("email")) {
            inputType = InputType.email;
        } else if((this.inputType.getValue()).equals("url")) {
            inputType = InputType.url;
        } else if((this.inputType.getValue()).equals("phone")) {
            inputType = InputType.phone;
        } else if((this.inputType.getValue()).equals("picker")) {
            inputType = InputType.picker;
        } else if((this.inputType.getValue()).equals("list")) {
            inputType = InputType.list;
        } else if((this.inputType.getValue()).equals("money")) {
            inputType = InputType.money;
        } else if((this.inputType.getValue()).equals("reference_number")) {
            inputType = InputType.reference_number;
        } else if((this.inputType.getValue()).equals("boolean")) {
            inputType = InputType.bool;
        } else if((this.inputType.getValue()).equals("action")) {
            inputType = InputType.action;
        } else {
            throw new RuntimeException("Input type " + this.inputType.getValue());
        }
        return inputType;
    }

    /**
     * The model this field edits is the view's value; a value that is not a Model fails the cast.
     */
    private Model getModel() {
        return (Model)view.getValue();
    }

    /**
     * Decides by input type whether the current value is acceptable. Only refreshState calls it,
     * and a false result there highlights the label.
     */
    private boolean isValid() {
        // A hidden field, with visible false or a view that is not VISIBLE, always passes.
        if(!(this.visible.getValue() && this.view.getVisibility() == View.VISIBLE)) {
            // if hidden then automatically valid, no matter of the value
            return true;
        }

        // Money passes only if the getter returns a non-null Money for which isPositive is true.
        // Any reflection error counts as invalid.
        if(this.parseInputType() == InputType.money) {
            // if money the value is positive
            try {
                return AndroidUtils.invokeMethod(this.getModel(), this.readGetter()) == null ? false :
                        (((Money) AndroidUtils.invokeMethod(this.getModel(), this.readGetter())).isPositive());
            } catch(Exception e) {
                return false;
            }
        } else if(this.parseInputType() == InputType.list || this.parseInputType() == InputType.picker) {
            // if picker, then selected is not null
            if (selected == null) {
                // The list and picker types depend only on whether a selection was made, not on
                // the model's value.
                return false;
            } else {
                return true;
            }
        } else if(this.parseInputType() == InputType.reference_number ||
                this.parseInputType() == InputType.text ||
                this.parseInputType() == InputType.email ||
                this.parseInputType() == InputType.number ||
                this.parseInputType() == InputType.phone ||
                this.parseInputType() == InputType.url) {
            // if text then not null and not empty string
            try {
                // Text-like types need a non-null, non-empty String. A getter that returns a
                // non-String throws ClassCastException, which is caught as invalid. A value of " "
                // passes.
                if (AndroidUtils.invokeMethod(this.getModel(), this.readGetter()) == null)
                    return false;
                if (((String)AndroidUtils.invokeMethod(this.getModel(), this.readGetter())).equals(""))
                    return false;
                return true;
            } catch(Exception e) {
                return false;
            }
        } else {
            try {
                // The remaining types (readOnly, date, bool and action) only require the getter
                // result to be non-null.
                if (AndroidUtils.invokeMethod(this.getModel(), this.readGetter()) == null)
                    return false;
                return true;
            } catch(Exception e) {
                return false;
            }
        }
    }

    /* public API */

    public final String getTitle() {
        // PresenterActivity uses the title as the key to find this field in a form.
        return title.getValue();
    }

    /**
     * Stores the selection. It then shows the selected model's sourceKey text, copies its dataKey
     * value into the view's model through targetKey, and revalidates.
     */
    public final void setSelected(Model selected) {
        this.selected = selected;
        try {
            // Passing null only clears the stored selection; the view text and the model value are
            // left as they were.
            if(selected != null) {
                view.setText((String) AndroidUtils.invokeMethod(selected, sourceKey.getValue()));
                String dataValue = (String)AndroidUtils.invokeMethod(selected, this.getDataKey());
                AndroidUtils.invokeMethod(view.getValue(), this.getTargetKey(), dataValue);
                refreshState();
            }

            if (view != null) {
                view.getPresenterContext();
            }
        } catch (Exception ex) {
            // A failing reflective call, or a missing view while selected is non-null, is printed
            // and swallowed, and selected keeps the value assigned above.
            ex.printStackTrace();
        }
    }

    /**
     * Stores the flag, then lets the view reapply its read-only state if a view is attached.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled.setValue(enabled);
        
        if(view != null) {
            view.applyReadOnly();
        }
    }

    public final String getProvider() {
        return provider.getValue();
    }

    @Override
    public final String describe() {
        // Builds one "name: value" line each for label, field name, getter, input type and
        // provider.
        String describe = "";
        describe += "label: " + label.getValue() + "\n";
        describe += "field: " + fieldName.getValue() + "\n";
        describe += "getter: " + this.readGetter() + "\n";
        describe += "input_type: " + inputType.getValue() + "\n";
        describe += "provider: " + getProvider() + "\n";
        return describe;
    }

    public final String getTargetKey () {
        return this.targetKey.getValue();
    }
    @Override
    public int describeContents() {
        // No file descriptors are written to the parcel.
        return 0;
    }

    public final boolean isEnabled() {
        return enabled.getValue();
    }
    public final String getDataKey() {
        return this.dataKey.getValue();
    }
    public final Store getCollection() {
        return collection;
    }

    /**
     * Does validation of current instance.
     */
    public final void refreshState() {
        // Does nothing when no view is attached; otherwise an invalid value highlights the label
        // and a valid one restores the normal color.
        if (view != null) {
            view.setHighlighted(!isValid());
        }
    }

    /**
     * Gets the value of tag property.
     *
     * @return {@link java.lang.String} value of {@link #tag} property.
     */
	public final String getTag() {
		return tag;
	}


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title.getValue());
        dest.writeString(provider.getValue());
        dest.writeString(fieldName.getValue());
        dest.writeString(hint.getValue());
        dest.writeString(inputType.getValue());
        dest.writeString(label.getValue());
        dest.writeString(targetKey.getValue());
        dest.writeString(getter.getValue());
        dest.writeString(placeholder.getValue());
        // Booleans are written as the ints 1 or 0.
        dest.writeInt(multiline.getValue() ? 1 : 0);
        dest.writeInt(maxLength.getValue());
        dest.writeInt(enabled.getValue() ? 1 : 0);
        dest.writeInt(mandatory.getValue() ? 1 : 0);
        dest.writeInt(visible.getValue() ? 1 : 0);
        dest.writeString(listName.getValue());
        dest.writeString(unit.getValue());
        dest.writeString(format.getValue());
        dest.writeInt(autoFocus.getValue() ? 1 : 0);
        dest.writeString(helpText.getValue());
        dest.writeInt(copyable.getValue() ? 1 : 0);
        dest.writeString(sourceKey.getValue());
        dest.writeString(dataKey.getValue());
        dest.writeString(extra.getValue());

        // An empty collection writes only the sentinel, so the reader starts with an empty Store.
        // With three items, this writes the first item's class name, then 3, then the three
        // parcelables.
        if(collection.size() > 0) {
            dest.writeString(collection.first().getClass().getName());
            dest.writeInt(collection.size());

            for(int i = 0; i < collection.size(); i++) {
                dest.writeParcelable(collection.get(i), 0);
            }
        } else {
            dest.writeString("no_collection_data");
        }

        // Writes the class name before the parcelable so the reader can pick the class loader, or
        // writes a sentinel when nothing is selected.
        if(selected != null) {
            dest.writeString(selected.getClass().getName());
            dest.writeParcelable(selected, 0);
        } else {
            dest.writeString("no_selected_object");
        }

        dest.writeString(tag);

        // The flag tells the reader whether a class name follows.
        if(this.collectionClass != null) {
            dest.writeInt(1);
            dest.writeString(collectionClass.toString());
        } else {
            dest.writeInt(0);
        }

    }


}
