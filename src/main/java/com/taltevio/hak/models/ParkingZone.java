/*
 * Parking zone model that turns per-day paying hours, stored as "HH:MM" strings for workdays,
 * Saturday and Sunday, into status and table text. Each time-dependent method reads the current
 * weekday, maps it to a day key with getDayKey, and then reads that day's from/to strings through
 * the private parsers. getStatusText combines hasHoursToday, hasRemainingTime and
 * getMinutesRemaining with those boundaries. getPriceLabel and getFormattedValue share indexes, so
 * the label at index n describes the value at index n. One DecimalFormat is shared and its
 * fraction settings are changed in place by each call that uses it.
 */
package com.taltevio.hak.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.taltevio.cti.R;
import com.taltevio.hak.generated.models.BaseParkingZone;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class ParkingZone extends BaseParkingZone {
    // ===========================================================
    // Fields
    // ===========================================================

    public final static Parcelable.Creator CREATOR = new ParkingZoneCreator();

    /**
     * Day keys produced by getDayKey and compared, ignoring case, by every per-day reader; any key
     * that is not Saturday or Sunday reads the workday fields.
     */
    public static String workdayKey = "workday";
    public static String saturdayKey = "saturday";
    public static String sundayKey = "sunday";

    private boolean loaded = false;
    private String cachedName = "";
    /**
     * Shared formatter for price and hour text, created with pattern "0"; getStatusText and
     * getFormattedValue change its fraction-digit settings in place, so the output depends on the
     * settings in effect at call time.
     */
    private DecimalFormat decimalFormat;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ParkingZone() {
        super();
        decimalFormat = new DecimalFormat("0");
    }

    public ParkingZone(final Parcel in) {
        super(in);
        // Needed here as well as in the no-argument constructor: the field has no initialiser, so
        // a zone rebuilt from a parcel would otherwise have no formatter.
        decimalFormat = new DecimalFormat("0");
    }


    // ===========================================================
    // Methods
    // ===========================================================

    public final String getPriceLabel(final int direction, final Context context) {
        final String label;
        switch (direction) {
            case 0:
                // Formatted interval time.
                label = String.format(context.getString(R.string.mparking_price_formatted), getFormattedIntervalMinutes());
                break;
            case 1:
                // Maximum time.
                label = String.format(context.getString(R.string.mparking_price_formatted), getFormattedMaxTime());
                break;
            case 2:
                // Price per day.
                label = context.getString(R.string.mparking_price_daily_ticket);
                break;
            case 3:
                label = context.getString(R.string.mparking_workday);
                break;
            case 4:
                label = context.getString(R.string.mparking_saturday);
                break;
            case 5:
                label = context.getString(R.string.mparking_sunday);
                break;
            default:
                label = "";
        }

        return label;
    }

    /**
     * Picks one message in a fixed order: no data for today, no paying time remaining, no paying
     * today, paying all day, at most an hour left, more than an hour left. Earlier checks take
     * priority, so a day with an empty or "null" from value shows the no-data text whatever its to
     * value.
     */
    public final String getStatusText(final Context context) {
        final String statusText;

        // Every time check in this class uses the Croatian time zone, so daylight-saving changes
        // are applied.
        final Calendar now = Calendar.getInstance();
        final String hakTimeZone = "Europe/Zagreb";
        now.setTimeZone(TimeZone.getTimeZone(hakTimeZone));
        // Today's key, used below to read today's from/to boundaries.
        final String dayKey = getDayKey(now.get(Calendar.DAY_OF_WEEK));

        // First, check if we don't have data for today (undefined).
        if (!hasHoursToday()) {
            statusText = context.getString(R.string.mparking_no_data);
        }
        else {
            // Check if we're within free hours.
            if (!hasRemainingTime()) {
                // No positive minutes remain before opening on a same-day range or once the close
                // time has passed; e.g. 07:00-21:00 at 21:10 gives (21-21)*60+0-10 = -10.
                statusText = context.getString(R.string.mparking_no_paying_atm);
            }
            // Check if there's no paying today at all.
            else if (getTimeBoundary(true, dayKey).equalsIgnoreCase(getTimeBoundary(false, dayKey))) {
                // Identical boundary strings, such as "08:00" and "08:00", describe a day with no
                // paying span.
                statusText = context.getString(R.string.mparking_no_paying_today);
            }
            else if (getTimeBoundary(true, dayKey).equalsIgnoreCase("00:00") && getTimeBoundary(false, dayKey).equalsIgnoreCase("23:59")) {
                // Paying all day long; the text depends on whether the payment period is one hour.
                final int period = getPeriod();
                // A period under an hour is shown in minutes, as the timed text below does. Integer
                // division: a period of 60 to 119 minutes counts as one hour, so 90 minutes shows
                // the per-hour text.
                if (period < 60) {
                    // e.g. a 30-minute period turns "/h" in the template into "/30 min"; replace
                    // changes nothing if the template has no "/h".
                    statusText = String.format(context.getString(R.string.mparking_paying_per_hour_all_day), (int) getPrice()).replace("/h", "/" + period + " min");
                } else if (period / 60 == 1) {
                    statusText = String.format(context.getString(R.string.mparking_paying_per_hour_all_day), (int) getPrice());
                } else {
                    // Periods of two hours or more pass the whole number of hours as a second
                    // argument; e.g. 150 minutes passes 2.
                    statusText = String.format(context.getString(R.string.mparking_paying_per_hour_all_day_extended), (int) getPrice(), period / 60);
                }
            }
            else {
                // At most an hour of paying time remains.
                final int minutesRemaining = getMinutesRemaining();
                if (minutesRemaining > 0 && minutesRemaining <= 60) {
                    // Countdown text; e.g. 45 minutes before closing passes the price, cast to int
                    // so any fraction is dropped, and 45.
                    statusText = String.format(context.getString(R.string.mparking_open_for), (int) getPrice(), minutesRemaining);
                }
                // More than an hour of paying time remains.
                else if (minutesRemaining > 60) {
                    final String toHour = getTimeBoundary(false, dayKey);
                    String readableToHour = toHour;
                    // A close time of "23:59" is shown as "00:00", meaning paying runs until
                    // midnight.
                    if (toHour.equalsIgnoreCase("23:59")) {
                        readableToHour = "00:00";
                    }
                    final String openForText;
                    final String maxTimeText;
                    final String pricePerHour;
                    // Maximum stay in minutes; 0 is shown as "24 h" and values under 60 as
                    // minutes.
                    final int maxPeriod = getMaxPeriod();
                    // Format max time period.
                    if (maxPeriod == 0) {
                        maxTimeText = "24 h";
                    }
                    else if (maxPeriod < 60) {
                        maxTimeText = maxPeriod + " min";
                    }
                    else {
                        // Allows up to one decimal; e.g. 90 minutes gives 1.5, shown as "1,5 h",
                        // and 120 gives "2 h". The replace produces a comma even when the default
                        // locale uses a dot.
                        decimalFormat.setMinimumFractionDigits(0);
                        decimalFormat.setMaximumFractionDigits(1);
                        maxTimeText = decimalFormat.format((double) maxPeriod / 60).replace('.', ',') + " h";
                    }
                    // Assemble open for text.
                    openForText = context.getString(R.string.mparking_open_for_extended);
                    // The extended template takes the whole-number price, the readable closing
                    // time and the maximum stay text, in that order.
                    pricePerHour = String.format(openForText, (int) getPrice(), readableToHour, maxTimeText);
                    // Format payment interval.
                    if (getPeriod() < 60) {
                        // Same "/h" substitution as the all-day branch, for payment periods under
                        // an hour.
                        statusText = pricePerHour.replace("/h", "/" + getPeriod() + " min");

                    }
                    else {
                        statusText = pricePerHour.replace("/h", "/h");
                    }
                }
                else {
                    statusText = context.getString(R.string.mparking_no_paying_atm);
                }
            }
        }

        return statusText;
    }

    /**
     * Value column matching getPriceLabel's indexes: 0 to 2 are amounts in kuna with a comma
     * decimal separator, and 3 to 5 are the formatted paying hours for each day type; any other
     * index gives "".
     */
    public final String getFormattedValue(final int index, final Context context) {
        final String value;

        switch (index) {
            case 0:
                // Raising the minimum to 2 also raises the maximum to 2 when it is lower, so e.g.
                // 7.5 prints as "7,50 kn".
                decimalFormat.setMinimumFractionDigits(2);
                value = decimalFormat.format(getPrice()).replace('.', ',') + " kn";
                break;
            case 1:
                decimalFormat.setMinimumFractionDigits(2);
                value = decimalFormat.format(getPrice2()).replace('.', ',') + " kn";
                break;
            case 2:
                decimalFormat.setMinimumFractionDigits(2);
                value = decimalFormat.format(getDailyPrice()).replace('.', ',') + " kn";
                break;
            case 3:
                value = formatHours(workdayKey, context);
                break;
            case 4:
                value = formatHours(saturdayKey, context);
                break;
            case 5:
                value = formatHours(sundayKey, context);
                break;
            default:
                value = "";
                break;
        }

        return value;
    }

    /**
     * Equality depends only on the zone IDs, compared ignoring case; a null argument gives false.
     */
    @Override
    public boolean equals(final Object item) {
        final boolean isEqual;

        if (item == null) {
            isEqual = false;
        } else {
            final ParkingZone otherItem = (ParkingZone) item;
            isEqual = getParkingZoneID().equalsIgnoreCase(otherItem.getParkingZoneID());
        }

        return isEqual;
    }

    /**
     * Checks only today's from string: it counts as having hours unless it is blank or "null"
     * after trimming, ignoring case.
     */
    public final boolean hasHoursToday() {
        final String timeOf;

        final Calendar now = Calendar.getInstance();
        final String hakTimeZone = "Europe/Zagreb";
        now.setTimeZone(TimeZone.getTimeZone(hakTimeZone));
        final String dayKey = getDayKey(now.get(Calendar.DAY_OF_WEEK));

        if (dayKey.equalsIgnoreCase(saturdayKey)) {
            timeOf = getSaturdayFrom();
        }
        else if (dayKey.equalsIgnoreCase(sundayKey)) {
            timeOf = getSundayFrom();
        }
        else {
            timeOf = getWorkdaysFrom();
        }

        final boolean hasHours = !timeOf.trim().equalsIgnoreCase("null") && !timeOf.trim().equals("");

        return hasHours;
    }

    /**
     * Checks the whole-hour range first, then the closing minute of the last hour; e.g. with
     * 08:00-16:30, 16:20 counts as paying and 16:30 does not.
     */
    public final boolean isWithinPayingHours() {
        final boolean isPaying;

        final Calendar now = Calendar.getInstance();
        final String hakTimeZone = "Europe/Zagreb";
        now.setTimeZone(TimeZone.getTimeZone(hakTimeZone));
        final String dayKey = getDayKey(now.get(Calendar.DAY_OF_WEEK));

        final int fromHour = getOpenHour(dayKey);
        final int toHour = getCloseHour(dayKey);

        // Same opening and closing time means there are no paying hours.
        if (fromHour == toHour && getOpenMinute(dayKey) == getCloseMinute(dayKey)) {
            isPaying = false;
        }
        else {
            // The hour is read in the time zone set above. With an overnight range such as
            // 22:00-06:00, 23:00 fails the same-day test because 23 > 6, and the overnight branch
            // below catches it.
            final int atHour = now.get(Calendar.HOUR_OF_DAY);
            // We're in a first/last same day time span.
            if (atHour >= fromHour && atHour <= toHour) {
                // Stop paying once the closing minute of the last hour is reached.
                if (atHour < toHour || now.get(Calendar.MINUTE) < getCloseMinute(dayKey)) {
                    isPaying = true;
                }
                else {
                    isPaying = false;
                }
            }
            else if (isOvernight(dayKey) && (atHour < toHour || atHour >= fromHour)) {
                // Overnight span; the closing minute is not checked here.
                isPaying = true;
            }
            else {
                isPaying = false;
            }
        }

        return isPaying;
    }

    /**
     * True when today's opening and closing differ in hour or minute; a day with no from/to data
     * parses both as 00:00 and gives false.
     */
    public final boolean hasPartialDay() {
        final boolean partialDay;

        final Calendar now = Calendar.getInstance();
        final String hakTimeZone = "Europe/Zagreb";
        now.setTimeZone(TimeZone.getTimeZone(hakTimeZone));
        final String dayKey = getDayKey(now.get(Calendar.DAY_OF_WEEK));

        partialDay = !areEqual(getOpenHour(dayKey), getCloseHour(dayKey)) || !areEqual(getOpenMinute(dayKey), getCloseMinute(dayKey));

        return partialDay;
    }

    public final boolean hasRemainingTime() {
        return getMinutesRemaining() > 0;
    }

    /**
     * e.g. 30 gives "30 min" and 90 gives "1 h", because integer division drops the remaining
     * minutes.
     */
    public final String getFormattedIntervalMinutes() {
        final String formattedIntervalMinutes;

        if (getPeriod() < 60) {
            formattedIntervalMinutes = getPeriod() + " min";
        }
        else {
            formattedIntervalMinutes = getPeriod() / 60 + " h";
        }

        return formattedIntervalMinutes;
    }

    /**
     * Values under 60 are shown in minutes; any value of 60 or more is shown as the fixed text "1
     * h".
     */
    public final String getFormattedMaxTime() {
        final String formattedMaxTime;

        if (getPeriod2() < 60) {
            formattedMaxTime = getPeriod2() + " min";
        }
        else {
            formattedMaxTime = "1 h";
        }

        return formattedMaxTime;
    }

    /**
     * True for a positive second period, the same value getFormattedMaxTime formats.
     */
    public final boolean hasMaxTime() {
        return getPeriod2() > 0;
    }

    /**
     * False for an empty comment or for "null" in any case; the value is not trimmed, so a comment
     * of only spaces counts as a note.
     */
    public final boolean hasNote() {
        return !getComment().equalsIgnoreCase("null") && !getComment().equalsIgnoreCase("");
    }

    // ===========================================================
    // Private stuff
    // ===========================================================

    private int getMinutesRemaining() {
        int minutesRemaining = 0;

        final Calendar now = Calendar.getInstance();
        final String hakTimeZone = "Europe/Zagreb";
        now.setTimeZone(TimeZone.getTimeZone(hakTimeZone));
        final String dayKey = getDayKey(now.get(Calendar.DAY_OF_WEEK));

        final int toHour = getCloseHour(dayKey);
        int fromHour = getOpenHour(dayKey);
        final int atHour = now.get(Calendar.HOUR_OF_DAY);

        // For overnight ranges the calculation runs at any hour, because hours before the opening
        // hour fall in the span that ends at the close hour.
        if (atHour >= fromHour || isOvernight(dayKey)) {
            int hoursRemaining = toHour - atHour;

            if (isOvernight(dayKey) && hoursRemaining < 0) {
                // Wraps the hour difference past midnight; e.g. 22:00-06:00 at 23:10 gives 6-23 =
                // -17, then 7, so 7*60+0-10 = 410 minutes.
                hoursRemaining = 24 + hoursRemaining;
            }

            minutesRemaining = hoursRemaining * 60 + getCloseMinute(dayKey) - now.get(Calendar.MINUTE);
        }

        return minutesRemaining;
    }

    /**
     * Hours text for a day type: equal boundaries give the no-paying text, 00:00 to 23:59 gives
     * the all-day text, and anything else gives "from-to", such as "07:00-21:00".
     */
    private String formatHours(final String weekday, final Context context) {
        final String formattedHours;

        final Calendar now = Calendar.getInstance();
        final String hakTimeZone = "GMT+2";
        now.setTimeZone(TimeZone.getTimeZone(hakTimeZone));

        final String fromHour = getTimeBoundary(true, weekday);
        final String toHour = getTimeBoundary(false, weekday);

        if (fromHour.equalsIgnoreCase(toHour)) {
            formattedHours = context.getString(R.string.mparking_no_paying);
        }
        else if (fromHour.equalsIgnoreCase("00:00") && toHour.equalsIgnoreCase("23:59")) {
            formattedHours = context.getString(R.string.mparking_all_day_long);
        }
        else {
            formattedHours = fromHour + "-" + toHour;
        }

        return formattedHours;
    }

    /**
     * Plain int equality, used by hasPartialDay.
     */
    private static boolean areEqual(final int listValue, final int milliseconds) {
        return listValue == milliseconds;
    }

    /**
     * Returns the first five characters, "HH:MM", of the chosen day's from or to string. If that
     * string is shorter, substring throws, the exception is swallowed and the raw string is
     * returned, so e.g. "null" stays "null". Unknown day keys read the workday fields.
     */
    private String getTimeBoundary(final boolean getFrom, final String day) {
        final String timeOf;

        if (day.equalsIgnoreCase(saturdayKey)) {
            if (getFrom) {
                timeOf = getSaturdayFrom();
                try {
                    return timeOf.substring(0, 5);
                } catch (Exception ignored) {
                }
            } else {
                timeOf = getSaturdayTo();
                try {
                    return timeOf.substring(0, 5);
                } catch (Exception ignored) {
                }
            }
        } else if (day.equalsIgnoreCase(sundayKey)) {
            if (getFrom) {
                timeOf = getSundayFrom();
                try {
                    return timeOf.substring(0, 5);
                } catch (Exception ignored) {
                }
            } else {
                timeOf = getSundayTo();
                try {
                    return timeOf.substring(0, 5);
                } catch (Exception ignored) {
                }
            }
        } else {
            if (getFrom) {
                timeOf = getWorkdaysFrom();
                try {
                    return timeOf.substring(0, 5);
                } catch (Exception ignored) {
                }
            } else {
                timeOf = getWorkdaysTo();
                try {
                    return timeOf.substring(0, 5);
                } catch (Exception ignored) {
                }
            }
        }

        return timeOf;
    }

    /**
     * Saturday and Sunday have their own keys; Monday through Friday all map to workdayKey.
     */
    private static String getDayKey(final int dayOfWeek) {
        if (dayOfWeek == Calendar.SUNDAY) {
            return sundayKey;
        }
        else if (dayOfWeek == Calendar.SATURDAY) {
            return saturdayKey;
        }
        else {
            return workdayKey;
        }
    }

    /**
     * Parses the two digits at the start of the day's from string, e.g. "07:30" gives 7; "null" or
     * an empty string gives 0.
     */
    private int getOpenHour(final String day) {
        final String timeOf;

        if (day.equalsIgnoreCase(saturdayKey)) {
            timeOf = getSaturdayFrom();
        }
        else if (day.equalsIgnoreCase(sundayKey)) {
            timeOf = getSundayFrom();
        }
        else {
            timeOf = getWorkdaysFrom();
        }

        return Integer.parseInt(timeOf.trim().equals("null") || timeOf.equalsIgnoreCase("") ? "00" : timeOf.substring(0, 2));
    }

    /**
     * Characters 3 and 4 of the from string hold the minutes, e.g. "07:30" gives 30; "null" or
     * empty gives 0.
     */
    private int getOpenMinute(final String day) {
        final String timeOf;

        if (day.equalsIgnoreCase(saturdayKey)) {
            timeOf = getSaturdayFrom();
        }
        else if (day.equalsIgnoreCase(sundayKey)) {
            timeOf = getSundayFrom();
        }
        else {
            timeOf = getWorkdaysFrom();
        }

        return Integer.parseInt(timeOf.trim().equals("null") || timeOf.equalsIgnoreCase("") ? "00" : timeOf.substring(3, 5));
    }

    /**
     * Hour part of the day's to string, e.g. "21:00" gives 21; "null" or empty gives 0, the same
     * fallback used by the other parsers.
     */
    private int getCloseHour(final String day) {
        final String timeOf;

        if (day.equalsIgnoreCase(saturdayKey)) {
            timeOf = getSaturdayTo();

        }
        else if (day.equalsIgnoreCase(sundayKey)) {
            timeOf = getSundayTo();
        }
        else {
            timeOf = getWorkdaysTo();
        }

        return Integer.parseInt(timeOf.trim().equals("null") || timeOf.equalsIgnoreCase("") ? "00" : timeOf.substring(0, 2));
    }

    /**
     * Minute part of the day's to string, e.g. "16:30" gives 30; "null" or empty gives 0.
     */
    private int getCloseMinute(final String day) {
        final String timeOf;

        if (day.equalsIgnoreCase(saturdayKey)) {
            timeOf = getSaturdayTo();
        }
        else if (day.equalsIgnoreCase(sundayKey)) {
            timeOf = getSundayTo();
        }
        else {
            timeOf = getWorkdaysTo();
        }

        return Integer.parseInt(timeOf.trim().equals("null") || timeOf.equalsIgnoreCase("") ? "00" : timeOf.substring(3, 5));
    }

    /**
     * A close hour earlier than the open hour means the span crosses midnight, e.g. 22:00-06:00;
     * only hours are compared.
     */
    private boolean isOvernight(final String day) {
        return getCloseHour(day) < getOpenHour(day);
    }
}
