/*
 * Represents a stored notification made of title, body, timestamp, level and extra text. toString
 * and the String constructor convert it to and from a single line whose five fields are separated
 * by "@:@", so saved notifications can be read back. getFormattedTime shows only the time of day
 * for notifications from today and adds the date for older ones. Equality uses title, body and
 * timestamp, ignoring case.
 */
package com.taltevio.hak.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class SavedNotification implements Serializable {

	private String title = "";
	private String body = "";
	private String timestamp = "";
	private int level = 1;
	private String extra = "";

	

	public SavedNotification() {

	}

	public SavedNotification(final String notification) {

		// Null, blank or "null" input leaves the defaults in place: empty strings and level 1.
		if (notification != null && !notification.trim().equals("")
				&& !notification.trim().equalsIgnoreCase("null")) {

			// A limit of -1 keeps trailing empty parts, so "t@:@b@:@5@:@2@:@" still gives five
			// parts with an empty extra. Fewer than five parts throws
			// ArrayIndexOutOfBoundsException.
			String notExploded[] = notification.split("@:@", -1);

			title = notExploded[0];
			body = notExploded[1];
			timestamp = notExploded[2];

			// The fourth part must be an integer, or Integer.parseInt throws
			// NumberFormatException.
			level = Integer.parseInt(notExploded[3]);
			extra = notExploded[4];

		}

	}

	public final String getTitle() {
		return title;
	}

	public final void setLevel(int level) {
		this.level = level;
	}

	public final void setTitle(final String title) {
		this.title = title;
	}

	public final String getBody() {
		return body;
	}

	public final void setBody(final String body) {
		this.body = body;
	}

	/**
	 * Timestamp is epoch milliseconds. Times before today show as "HH:mm, dd.MM.yyyy.", later ones
	 * as "HH:mm"; HH is a 24-hour clock.
	 */
	public final String getFormattedTime() {

		// The timestamp must be numeric text; the default empty string throws
		// NumberFormatException here.
		Date timestampDate = new Date(Long.parseLong(timestamp));
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm, dd.MM.yyyy.");

		Date timestampDateFormatted = null;

		Date today = new Date(System.currentTimeMillis());

		// The cutoff is 00:00:01 on today's local date. For example, a notification from 23:30
		// yesterday falls before it and is shown with its full date.
		today.setHours(0);
		today.setMinutes(0);
		today.setSeconds(1);

		if (timestampDate.before(today)) {
			timestampDateFormatted = timestampDate;

		} else {
			sdf = new SimpleDateFormat("HH:mm");
			timestampDateFormatted = timestampDate;
		}

		return sdf.format(timestampDateFormatted);
	}

	public final void setTimestamp(final String timestamp) {
		this.timestamp = timestamp;
	}

	public final int getLevel() {
		return level;
	}

	public final void setExtra(final String extra) {
		this.extra = extra;
	}

	public final String getExtra() {
		return extra;
	}

	@Override
	public final boolean equals(final Object otherObject) {

		if (otherObject == null) {
			return false;
		}

		SavedNotification other = (SavedNotification) otherObject;

		// Level and extra play no part in equality.
		return (title.equalsIgnoreCase(other.title)
				&& body.equalsIgnoreCase(other.body) && timestamp
					.equalsIgnoreCase(other.timestamp));
	}

	@Override
	public final int hashCode() {
		// Combines the same three fields that equals compares.
		return (title.hashCode() * 2 + timestamp.hashCode() - 3 + body
				.hashCode());
	}

	@Override
	public final String toString() {
		final StringBuilder notification = new StringBuilder();

		notification.append(title).append("@:@").append(body).append("@:@")
				.append(timestamp).append("@:@").append(level).append("@:@")
				.append(extra);

		return notification.toString();
	}

}
