/*
 * Model holding the latest app version, its version code, a publish flag, an update level and
 * whether to notify the user; describe renders each one as a labelled line.
 */
package hr.taltevio.remote_configuration;

import android.os.Parcel;

import hr.taltevio.data.core.Model;

public class LatestVersionInfo extends Model {

	String latestVersion;
	int latestVersionCode;
	boolean published;
	int updateLevel;
	boolean notifyUser;

	@Override
	public final String describe() {
		// Every line ends in a newline, so the text finishes with one.
		String description = "";
		description += "Latest version: " + latestVersion + "\n";
		description += "Latest version code: " + latestVersionCode + "\n";
		description += "Is published: " + published + "\n";
		description += "Update level: " + updateLevel + "\n";
		description += "Notify user: " + notifyUser + "\n";
		return description;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
	}
}
