/*
 * Runnable that finishes the owning helper's activity when run, and does nothing if that activity
 * is null.
 */
package hr.taltevio.ui;

final class ActivityFinisher implements Runnable {
	final ActionBarHelper owner;

	ActivityFinisher(ActionBarHelper owner) {
		this.owner = owner;
	}

	/** @see java.lang.Runnable#run() */
	@Override
	public final void run() {
		if (this.owner.activity != null) {
			this.owner.activity.finish();
		}
	}
}
