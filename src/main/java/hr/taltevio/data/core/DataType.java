package hr.taltevio.data.core;

import android.os.Parcelable;

/**
 * Base class for parcelable data types.
 * 
 */
public abstract class DataType implements Parcelable {

}
