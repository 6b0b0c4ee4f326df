/*
 * Derives day labels, the current date string and HH:mm times for messages from their
 * creation-date strings, built on DateHelper's formatters and day comparison. Day-level methods
 * read only the yyyy-MM-dd part. The time method parses the full timestamp with its zone offset.
 * Every method that parses, along with getCurrentDate, returns false or an empty string on failure
 * and never logs.
 */
package com.calvaria.utils;

import android.content.Context;

import com.calvaria.R;
import com.calvaria.model.message.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.text.StringsKt;

/**
 * Regroups methods for message data, like the day label and time strings.
 */
public final class MessageDateHelper {

    public static final MessageDateHelper INSTANCE = new MessageDateHelper();

    private MessageDateHelper() {
    }

    public final boolean isSameDay(String date, String otherDate) {
        boolean result = false;

        try {
            Calendar cal = Calendar.getInstance();
            DateHelper dateHelper = DateHelper.INSTANCE;
            // DateFormat.parse reads from the start and may ignore trailing text, so a full
            // timestamp compares by its date part alone.
            cal.setTime(dateHelper.getInputFormatter()
                    .parse(date));

            Calendar otherCal = Calendar.getInstance();
            otherCal.setTime(dateHelper.getInputFormatter()
                    .parse(otherDate));

            if (dateHelper.isSameCalendarDay(cal, otherCal)) {
                result = true;
            }
        }
        catch (Exception e) {
            result = false;
        }

        return result;
    }

    public final String getRelativeDateLabel(Context context, String date) {
        String label;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(
                    DateHelper.INSTANCE.getInputFormatter()
                            .parse(date)
            );
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());
            // The clone keeps today unchanged while yesterday is shifted. Calendar.add carries
            // across month and year boundaries, so the first day of a year still finds the last
            // day of the previous year.
            Calendar yesterday = (Calendar) today.clone();
            yesterday.add(Calendar.DAY_OF_YEAR, -1);

            if (DateHelper.INSTANCE.isSameCalendarDay(cal, today)) {
                label = context.getString(R.string.today);

                // Capitalized here, unlike the DateHelper labels, so the label can stand on its
                // own.
                label = StringsKt.capitalize(label);
            } else if (DateHelper.INSTANCE.isSameCalendarDay(cal, yesterday)) {
                label = context.getString(R.string.yesterday);

                label = StringsKt.capitalize(label);
            } else {
                // Uses the same pattern choice as DateHelper.formatLocalTimestamp, but never shows
                // a bare time.
                label = new SimpleDateFormat(
                        cal.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                                ? "MMM dd"
                                : "MMM dd, yyyy", AppUtils.INSTANCE.getAcceptedLocale()
                ).format(cal.getTime());
            }
        }
        catch (Exception e) {
            label = "";
        }

        return label;
    }

    public final String getCurrentDate() {
        String result;
        try {
            // Produces the same yyyy-MM-dd pattern that isSameDay and getRelativeDateLabel parse.
            SimpleDateFormat format = DateHelper.INSTANCE.getInputFormatter();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            result = format.format(calendar.getTime());
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    public final boolean isSameMessageDay(Message message, Message otherMessage) {
        // Compares the two creation dates by calendar day only.
        return isSameDay(message.getCreationDate(), otherMessage.getCreationDate());
    }

    public final String getDateLabel(Context context, String date) {
        return getRelativeDateLabel(context, date);
    }

    public final String getMessageLabel(Context context, Message message) {
        return getDateLabel(context, message.getCreationDate());
    }

    public final String getMessageTime(Message message) {
        String result;
        try {
            SimpleDateFormat format = new SimpleDateFormat(
                    "HH:mm",
                    AppUtils.INSTANCE.getAcceptedLocale()
            );
            // Parses the offset timestamp and renders the hour and minute in the formatter's
            // default time zone, not in the offset the string carries.
            result = format.format(
                    DateHelper.INSTANCE.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZZZ")
                            .parse(message.getCreationDate())
            );
        } catch (Exception e) {
            result = "";
        }

        return result;
    }
}
