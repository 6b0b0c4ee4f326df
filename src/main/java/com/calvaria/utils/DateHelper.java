/*
 * Parses, compares and formats date strings for display and turns minute counts into duration
 * text. Most methods parse their input through getFormatter, whose default pattern is yyyy-MM-dd,
 * then compare the result with the current time or with another parsed date, or render it as a
 * label or string resource. Most parsing methods catch failures, log through the shared tag
 * logger, and return a fallback value such as false, 0, -1, an empty string or the input itself;
 * isYesterday throws instead, and its callers catch the error. The static variants that take a
 * mask replace omitted arguments with defaults and then forward to the instance methods.
 */
package com.calvaria.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.calvaria.utils.logging.Logger;
import com.calvaria.utils.logging.TagLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.math.MathKt;

/**
 * Regroups all methods to format dates, getting day names, etc.
 */
public final class DateHelper {

    /**
     * Resolved through LocaleSupplier on the first getLocale call, then cached by the lazy
     * delegate and reused by every formatter that getFormatter and getInputFormatter build.
     */
    private static final Lazy<Locale> locale$delegate;

    /**
     * The constructor is private, so this is the only instance; the static mask variants and other
     * classes call through it.
     */
    public static final DateHelper INSTANCE = new DateHelper();
    private static Logger logger;

    static {
        logger = new TagLogger("DateHelper");
        locale$delegate = LazyKt.lazy(LocaleSupplier.INSTANCE);
    }

    private DateHelper() {
    }

    /**
     * Both the year and the day of the year must match.
     */
    final boolean isSameCalendarDay(Calendar calendar1, Calendar calendar2) {
        // Time of day is ignored. Because the year is compared, day 365 of one year and day 1 of
        // the next give false even though they are adjacent.
        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Bit 4 of the mask marks the third argument, the format, as omitted, so it becomes
     * yyyy-MM-dd. With mask 0 the caller's format is kept, and the marker is never read.
     */
    public static /* synthetic */ boolean isSameDay$default(DateHelper helper, String date1, String date2, String format, int mask, Object marker) {
        if ((mask & 4) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isSameDay(date1, date2, format);
    }

    /**
     * Here the format is the second argument, so bit 2 selects the default pattern.
     */
    public static /* synthetic */ boolean isToday$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isToday(date, format);
    }

    /**
     * Compares day-of-year numbers, not elapsed hours, so a time late on the previous calendar day
     * still counts. Dates in the future, or more than one day back, give false.
     */
    private final boolean isYesterday(String date, String format) throws ParseException {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        // A parse failure throws here before any comparison runs, so callers must catch it.
        calendar.setTimeInMillis(getFormatter(format).parse(date).getTime());
        // Parse errors propagate to the caller.
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            // Example: if today is day 60, a date on day 59 of the same year matches; a date on
            // day 58 falls through to false.
            if (calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR) - 1) {
                return true;
            }
        } else if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) - 1 && today.get(Calendar.DAY_OF_YEAR) == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER && calendar.get(Calendar.DAY_OF_MONTH) == 31) {
            // On 1 January, 31 December of the previous year counts as yesterday
            return true;
        }
        return false;
    }

    /**
     * Bit 2 stands for the omitted format, which then defaults to yyyy-MM-dd.
     */
    public static /* synthetic */ long getTimeMillis$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.getTimeMillis(date, format);
    }

    /**
     * Bit 2 falls back to the yyyy-MM-dd format.
     */
    public static /* synthetic */ boolean isValidDate$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isValidDate(date, format);
    }

    /**
     * Same rule: bit 2 means the format was omitted.
     */
    public static /* synthetic */ boolean isValidStartDate$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isValidStartDate(date, format);
    }

    /**
     * Same rule: bit 2 means the format was omitted.
     */
    public static /* synthetic */ boolean isValidEndDate$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isValidEndDate(date, format);
    }

    /**
     * Bit 4 defaults canBeEqual to false, so the range is strict, and bit 8 defaults the format.
     * Mask 12 applies both defaults.
     */
    public static /* synthetic */ boolean isValidRange$default(DateHelper helper, String startDate, String endDate, boolean canBeEqual, String format, int mask, Object marker) {
        if ((mask & 4) != 0) {
            canBeEqual = false;
        }

        if ((mask & 8) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isValidRange(startDate, endDate, canBeEqual, format);
    }

    /**
     * Only inputFormat has a default, through bit 4, so the caller must always pass outputFormat.
     */
    public static /* synthetic */ String changeFormat$default(DateHelper helper, String date, String outputFormat, String inputFormat, int mask, Object marker) {
        if ((mask & 4) != 0) {
            inputFormat = "yyyy-MM-dd";
        }

        return helper.changeFormat(date, outputFormat, inputFormat);
    }

    /**
     * Bit 2 means the format was omitted.
     */
    public static /* synthetic */ String formatMillis$default(DateHelper helper, long millis, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.formatMillis(millis, format);
    }

    /**
     * Bit 4 marks the format, the third argument, as omitted.
     */
    public static /* synthetic */ int getCalendarField$default(DateHelper helper, String date, int field, String format, int mask, Object marker) {
        if ((mask & 4) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.getCalendarField(date, field, format);
    }

    /**
     * Bit 4 marks the format, the third argument, as omitted.
     */
    public static /* synthetic */ String getDateAgo$default(DateHelper helper, Context context, String dateString, String format, int mask, Object marker) {
        if ((mask & 4) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.getDateAgo(context, dateString, format);
    }

    /**
     * Bit 4 marks the format, the third argument, as omitted.
     */
    public static /* synthetic */ String getDayLabel$default(DateHelper helper, Context context, String date, String format, int mask, Object marker) {
        if ((mask & 4) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.getDayLabel(context, date, format);
    }

    /**
     * The first call runs LocaleSupplier; later calls return the cached locale.
     */
    private final Locale getLocale() {
        return locale$delegate.getValue();
    }

    /**
     * Bit 4 marks the format, the third argument, as omitted.
     */
    public static /* synthetic */ String getRelativeTimestamp$default(DateHelper helper, Context context, String date, String format, int mask, Object marker) {
        if ((mask & 4) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.getRelativeTimestamp(context, date, format);
    }

    /**
     * Bit 2 means the format was omitted.
     */
    public static /* synthetic */ boolean isFuture$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isFuture(date, format);
    }

    /**
     * Bit 2 means the format was omitted.
     */
    public static /* synthetic */ boolean isPast$default(DateHelper helper, String date, String format, int mask, Object marker) {
        if ((mask & 2) != 0) {
            format = "yyyy-MM-dd";
        }

        return helper.isPast(date, format);
    }

    public final boolean isToday(String date, String format) {
        boolean isToday;
        try {
            // DateUtils.isToday checks the parsed instant against the current calendar day. Any
            // parse error is logged and reported as false.
            isToday = DateUtils.isToday(getFormatter(format).parse(date).getTime());
        } catch (Exception e) {
            logger.e("Can't check if today: " + e.getMessage());
            isToday = false;
        }

        return isToday;
    }

    public final long getTimeMillis(String date, String format) {
        // Stays 0 when parsing fails, so 0 is the only failure signal callers get.
        long millis = 0L;
        try {
            Date parsed = getFormatter(format).parse(date);
            if (parsed != null) {
                millis = parsed.getTime();
            }
        } catch (Exception e) {
            logger.e("Can't format date: " + e.getMessage());
        }

        return millis;
    }

    /**
     * Expects a timestamp that carries a zone offset. Shows only HH:mm for today, MMM dd for other
     * days this year, and MMM dd, yyyy otherwise. Any failure yields an empty string and is not
     * logged.
     */
    public final String formatLocalTimestamp(String date) {
        String result;
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(INSTANCE.getFormatter("yyyy-MM-dd'T'HH:mm:ssZZZZ").parse(date));
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());

            // This call reads the accepted locale from AppUtils directly, not from the cached
            // locale that getFormatter uses.
            result = new SimpleDateFormat(
                    isSameCalendarDay(cal, today) ? "HH:mm"
                            : cal.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "MMM dd"
                            : "MMM dd, yyyy",
                    AppUtils.INSTANCE.getAcceptedLocale()
            ).format(cal.getTime());
        } catch (Exception e) {
            result = "";
        }

        return result;
    }

    /**
     * True when the date parses in the format.
     */
    public final boolean isValidDate(String date, String format) {
        try {
            // A parse error is caught and reported as false, so this never throws.
            return getFormatter(format).parse(date) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A start date parses and doesn't lie ahead.
     */
    public final boolean isValidStartDate(String date, String format) {
        // A date equal to the current instant is not in the future, so it still counts as a valid
        // start date.
        return isValidDate(date, format) && !isFuture(date, format);
    }

    /**
     * An end date parses; it may lie ahead (studies still under way).
     */
    public final boolean isValidEndDate(String date, String format) {
        return isValidDate(date, format);
    }

    /**
     * canBeEqual chooses between a strict and a non-strict comparison. Example: identical start
     * and end dates pass only when canBeEqual is true. A parse failure leaves the result false, so
     * an unreadable date makes the range invalid.
     */
    public final boolean isValidRange(String startDate, String endDate, boolean canBeEqual, String format) {
        boolean valid = true;
        boolean result = false;
        try {
            if (canBeEqual) {
                if (getFormatter(format).parse(startDate).getTime() > getFormatter(format).parse(endDate).getTime()) {
                    valid = false;
                }
            } else if (getFormatter(format).parse(startDate).getTime() >= getFormatter(format).parse(endDate).getTime()) {
                valid = false;
            }
            // Reached only after both dates parsed, which is why result starts out false and not
            // valid.
            result = valid;
        } catch (Exception e) {
            logger.e("Can't check if start and end dates are valid: " + e.getMessage());
        }

        return result;
    }

    public final String changeFormat(String date, String outputFormat, String inputFormat) {
        String result;
        try {
            Date parsed = getFormatter(inputFormat).parse(date);
            // The input is parsed with inputFormat and rendered with outputFormat. A failure at
            // either step yields an empty string.
            result = INSTANCE.getFormatter(outputFormat).format(parsed);
        } catch (Exception e) {
            logger.e("Can't change format: " + e.getMessage());
            result = "";
        }

        return result;
    }

    public final String formatMillis(long millis, String format) {
        String result;
        try {
            SimpleDateFormat formatter = getFormatter(format);
            Calendar calendar = Calendar.getInstance();
            // The millis are read as an epoch instant and rendered in the formatter's time zone.
            calendar.setTimeInMillis(millis);
            result = formatter.format(calendar.getTime());
        } catch (Exception e) {
            logger.e("Can't format date: " + e.getMessage());
            result = "";
        }

        return result;
    }

    public final int getCalendarField(String date, int field, String format) {
        // -1 is the failure value. Calendar field values are zero or positive, so it never
        // collides with a real result: MONTH for a March date returns 2.
        int result = -1;
        try {
            Date parsed = getFormatter(format).parse(date);

            if (parsed != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsed);
                result = calendar.get(field);
            }
        } catch (Exception e) {
            logger.e("Can't get field " + field + " of " + date);
        }

        return result;
    }

    public final String getDateAgo(Context context, String dateString, String format) {
        try {
            // On any failure the input string is returned unchanged, with no log line.
            Date createdDate = getFormatter(format).parse(dateString);

            if (createdDate == null) {
                return dateString;
            }

            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            // Elapsed time in seconds
            long diff = (cal.getTimeInMillis() - createdDate.getTime()) / 1000L;

            String label;
            // Calendar-day checks come before the elapsed-time thresholds. Something from late the
            // previous evening therefore reads as yesterday, not as zero days ago.
            if (isToday(dateString, format)) {
                label = context.getString(R.string.today);
            } else if (isYesterday(dateString, format)) {
                label = context.getString(R.string.yesterday);
            } else if (diff < 2592000L) {
                label = context.getString(R.string.days_ago, diff / 60L / 60L / 24L);
            } else if (diff < 5184000L) {
                label = context.getString(R.string.a_month_ago);
            } else if (diff < 31104000L) {
                label = context.getString(R.string.months_ago, diff / 60L / 60L / 24L / 30L);
            } else if (diff < 62208000L) {
                label = context.getString(R.string.a_year_ago);
            } else {
                // Years are computed as 360-day blocks, so exactly 720 days gives 2.
                label = context.getString(R.string.years_ago, diff / 60L / 60L / 24L / 30L / 12L);
            }
            return label;
        } catch (Exception e) {
            return dateString;
        }
    }

    /**
     * Gives the today or yesterday label where it fits; otherwise it reformats the date as
     * dd/MM/yyyy. Any failure, including one from isYesterday, yields an empty string.
     */
    public final String getDayLabel(Context context, String date, String format) {
        String label;
        try {
            if (isToday(date, format)) {
                label = context.getString(R.string.today);
            } else if (isYesterday(date, format)) {
                label = context.getString(R.string.yesterday);
            } else {
                label = getFormatter("dd/MM/yyyy")
                        .format(getFormatter(format).parse(date));
            }
        } catch (Exception e) {
            logger.e("Can't get day and time for " + date + ": " + e.getMessage());
            label = "";
        }

        return label;
    }

    /**
     * Each larger unit is rounded from the already rounded smaller one, not from the raw minutes.
     * Example: 1430 minutes is 23.83 hours, which rounds to 24, so it falls into the days branch
     * and 24 / 24 gives 1 day. The count also picks the plural form.
     */
    public final String formatDuration(Context context, int durationInMinutes) {
        if (durationInMinutes < 60) {
            return context.getResources().getQuantityString(
                    R.plurals.duration_minutes, durationInMinutes, durationInMinutes
            );
        } else {
            // roundToInt rounds halves upward, so 90 minutes, which is 1.5 hours, becomes 2 hours.
            int hours = MathKt.roundToInt(durationInMinutes / 60f);
            if (hours < 24) {
                return context.getResources().getQuantityString(
                        R.plurals.duration_hours, hours, hours
                );
            } else {
                int days = MathKt.roundToInt(hours / 24f);
                String text;
                if (days < 30) {
                    text = context.getResources().getQuantityString(
                            R.plurals.duration_days, days, days
                    );
                    return text;
                } else {
                    int months = MathKt.roundToInt(days / 30f);
                    if (months < 12) {
                        text = context.getResources().getQuantityString(
                                R.plurals.duration_months, months, months
                        );
                        return text;
                    } else {
                        int years = MathKt.roundToInt(months / 12f);
                        text = context.getResources().getQuantityString(
                                R.plurals.duration_years, years, years
                        );
                        return text;
                    }
                }
            }
        }
    }

    /**
     * Unlike formatDuration, hours are truncated and the leftover minutes are appended. Example:
     * 135 minutes gives the 2-hour text followed by the 15-minute text. From one day up, only the
     * rounded day count is shown; for instance 36 hours, which is 1.5 days, becomes 2 days.
     */
    public final String formatDurationShort(Context context, int durationInMinutes) {
        String text;
        if (durationInMinutes < 60) {
            text = context.getString(
                    R.string.duration_minutes_shortened, durationInMinutes
            );
            return text;
        } else {
            int hours = (int) (durationInMinutes / 60f);
            if (hours < 24) {
                StringBuilder builder = new StringBuilder();
                builder.append(
                        context.getString(R.string.duration_hours_shortened, hours)
                );
                builder.append(
                        context.getString(
                                R.string.duration_minutes_shortened, (int) (durationInMinutes % 60f)
                        )
                );
                return builder.toString();
            } else {
                int days = MathKt.roundToInt(hours / 24f);
                text = context.getString(R.string.duration_days_shortened, days);
                return text;
            }
        }
    }

    public final SimpleDateFormat getFormatter(String format) {
        SimpleDateFormat formatter;
        // The comparison is exact, and format must not be null. Either branch builds a new
        // SimpleDateFormat on every call, so no formatter instance is shared between callers.
        if (format.equals("yyyy-MM-dd")) {
            formatter = getInputFormatter();
        } else {
            formatter = new SimpleDateFormat(format, getLocale());
        }

        return formatter;
    }

    /**
     * Always parses the input as yyyy-MM-dd and renders it in the given format, the opposite
     * direction from changeFormat's default.
     */
    public final String convertInputFormat(String date, String format) {
        String result;
        try {
            result = getFormatter(format)
                    .format(getInputFormatter().parse(date));
        } catch (Exception e) {
            logger.e("Can't get from input to format: " + e.getMessage());
            result = "";
        }

        return result;
    }

    public final SimpleDateFormat getInputFormatter() {
        // A new instance on every call, using the cached locale.
        return new SimpleDateFormat("yyyy-MM-dd", getLocale());
    }

    public final Logger getLogger() {
        return logger;
    }

    /**
     * For today and yesterday, shows the label with the HH:mm time taken from the date itself.
     * Older dates get the elapsed-time label from getDateAgo, whose own today and yesterday checks
     * will then both be false.
     */
    public final String getRelativeTimestamp(Context context, String date, String format) {
        String result;
        try {
            if (isToday(date, format)) {
                String time = changeFormat(date, "HH:mm", format);
                result = context.getString(R.string.today_at, time);
            } else if (isYesterday(date, format)) {
                String time = changeFormat(date, "HH:mm", format);
                result = context.getString(R.string.yesterday_at, time);
            } else {
                result = getDateAgo(context, date, format);
            }
        } catch (Exception e) {
            logger.e("Can't parse date " + date + ": " + e.getMessage());
            result = "";
        }
        return result;
    }

    public final boolean isFuture(String date, String format) {
        boolean result = false;
        try {
            // The comparison is strict, so the current instant is not in the future. An unreadable
            // date is logged and reported as false.
            if (getFormatter(format).parse(date).getTime() > System.currentTimeMillis())
                result = true;
        } catch (Exception e) {
            logger.e("Can't check is future: " + e.getMessage());
        }

        return result;
    }

    public final boolean isPast(String date, String format) {
        boolean result = false;
        try {
            // The comparison is strict, and parse failures give false, so an unreadable date is
            // neither past nor future.
            if (getFormatter(format).parse(date).getTime() < System.currentTimeMillis()) {
                result = true;
            }
        } catch (Exception e) {
            logger.e("Can't check is past: " + e.getMessage());
        }

        return result;
    }

    public final boolean isSameDay(String date1, String date2, String format) {
        boolean result;
        try {
            Calendar calendar1 = Calendar.getInstance();
            // Both strings must match the same format. A failure on either one is logged and gives
            // false.
            calendar1.setTimeInMillis(INSTANCE.getFormatter(format).parse(date1).getTime());
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTimeInMillis(INSTANCE.getFormatter(format).parse(date2).getTime());

            result = isSameCalendarDay(calendar1, calendar2);
        } catch (Exception e) {
            logger.e("Can't check for same day: " + e.getMessage());
            result = false;
        }

        return result;
    }
}
