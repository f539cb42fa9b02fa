/*
 * Parcel factory for ContactReply: reading delegates to the ContactReply Parcel constructor, and
 * newArray returns a typed ContactReply array.
 */
package com.taltevio.hak.models;

import android.os.Parcel;
import android.os.Parcelable;

final class ContactReplyCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel in) {
		return new ContactReply(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ContactReply[size];
	}
}
