package hr.taltevio.data.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Base class for collections of model objects.
 */
public class Store<T extends Model> extends ModelCollection implements Parcelable {
	public static final Parcelable.Creator CREATOR = new StoreCreator();

	private ArrayList<T> items;

	/**
	 * Default constructor.
	 */
	public Store() {
		this.items = new ArrayList<T>();
	}

	/**
	 * Reads the layout written by writeToParcel: a count, then for each item its class name
	 * followed by the parcelable.
	 */
	protected Store(Parcel in) {
		this();

		int itemCount = in.readInt();
		
		this.items = new ArrayList<T>();

		for (int i = 0; i < itemCount; i++) {
			Class<?> k = null;
			String className = in.readString();

			try {
				k = Class.forName(className);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

			// An unknown class name leaves k null, so this throws NullPointerException rather than
			// skipping the item.
			Model item = ((Model) in.readParcelable(k.getClassLoader()));
			this.add((T) item);
		}
	}

	/**
	 * Gets data item of type <b>Model</b> on specified index in internal
	 * storage.
	 * 
	 * @param index
	 *            The index of data item.
	 * @return The data item of type <b>Model</b>.
	 */
	public final T get(int index) {
		return this.items.get(index);
	}

	/**
	 * Returns the first match in insertion order, or null when none matches.
	 */
	public final T find(Filter predicate) {
		T elem;

		for (Iterator iter = items.iterator(); iter.hasNext();) {
			elem = (T) iter.next();

			if (predicate.matches(elem))
				return elem;
		}

		return null;
	}

	/**
	 * Hands out the live list, so changes made through it change this store.
	 */
	public final ArrayList<T> getItems() {
		return this.items;
	}

	/**
	 * Adds an instance of type <b>Model</b> object to internal storage item
	 * array.
	 * 
	 * @param model
	 *            The Model object instance to add.
	 */
	public final void add(T model) {
		this.items.add(model);
	}

	/**
	 * Gets number of objects in internal storage.
	 * 
	 * @return The number of objects.
	 */
	public final int size() {
		return this.items.size();
	}

	/**
	 * Returns a new store that shares the same Model instances; this store is unchanged.
	 */
	public final Store<T> filter(Filter filter) {
		Store<T> filteredStore = new Store<T>();

		for (T item : this.items) {
			if (filter.matches(item))
				filteredStore.add(item);
		}

		return filteredStore;
	}

	/**
	 * Gets the first data item of type <b>Model</b> from internal storage.
	 * 
	 * @return The data item of type <b>Model</b>
	 */
	public final T first() {
		// Returns null for an empty store instead of throwing.
		return this.items.size() > 0 ? this.items.get(0) : null;
	}

	/**
	 * Clears internal item array.
	 */
	public final void clear() {
		this.items.clear();
	}

	@Override
	public Iterator iterator() {
		return this.items.iterator();
	}

	@Override
	public String toString() {
		int itemCount = 0;
		StringBuilder output = new StringBuilder();

		output.append("Store size: " + items.size() + "\n");

		for (Object item : this.items) {
			output.append("Item: " + itemCount + "\n");

			output.append((Model) item);

			itemCount++;
		}

		return output.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Each item is preceded by its class name so the reader can choose the class loader; keep
		// this order in step with Store(Parcel).
		out.writeInt(this.items.size());

		for (int i = 0; i < this.items.size(); i++) {
			out.writeString(this.get(i).getClass().getName());
			out.writeParcelable((Model) this.get(i), 0);
		}
	}
}
