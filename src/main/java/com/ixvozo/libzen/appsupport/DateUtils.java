package com.ixvozo.libzen.appsupport;

import android.content.Context;

import com.ixvozo.libzen.AVGZenApplication;
import com.ixvozo.libzen.StringIds;
import com.ixvozo.libzen.StringResources;
import com.ixvozo.toolkit.logging.Logger;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Class responsible for handling the date calculation, converting and etc.
 * 
 * It includes various useful functions for converting, calculating and formatting date information.
 *
 */
public class DateUtils {

    /**
     * Check if the two dates represent the same day
     * 
     * @param date1
     *            form the date
     * @param date2
     *            to date
     * @return true if the dates represent the same day. False otherwise.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        return isSameDay(cal1, cal2);
    }

    /**
     * Check if the two dates represent the same day
     * 
     * @param cal1
     *            first date
     * @param cal2
     *            second date
     * @return true if the two dates represent the same day, false otherwise.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Compares fields in each calendar's own time zone, which is the default zone here.
        // Comparing ERA and YEAR keeps the same day of year in different years from matching.
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
                && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Determine if the given date is today.
     * 
     * @param date
     *            - Date to check.
     * @return True if the given date is today.
     */
    public static boolean isToday(Date date) {
        // Throws IllegalArgumentException for a null date.
        return isSameDay(date, Calendar.getInstance().getTime());
    }

    /**
     * Calculate the days between the two dates.
     * 
     * @param fromDate
     *            - From date.
     * @param toDate
     *            - To date.
     * @return Number of days between the dates.
     */
    public static int daysBetween(Date fromDate, Date toDate) {
        if (fromDate == null || toDate == null) {
            throw new IllegalArgumentException("The dates must not be null");
        }
        // Each time is floored to whole epoch days (UTC) before subtracting. For example, epoch
        // day 100 to epoch day 103 gives 3, and the same day gives 0. The
        // time of day is ignored.
        return (int) (toDate.getTime() / DateUtils.DAY_MS_FACTOR - fromDate.getTime()
                / DateUtils.DAY_MS_FACTOR);
    }

    /**
     * Parse date in string format YYYY-MM-DD to Date object.
     * 
     * @param date
     *            - String date with format YYYY-MM-DD
     * @return Date object. In case of invalid string format Date is set to null.
     */
    public static Date parseDate(String date) {

        Date lastDate = null;
        if (date != null) {
            try {
                // Anything after the first space, such as a time part, is dropped. Too few parts
                // or a non-numeric part throws, and the catch below turns that into null.
                String[] nums = date.split(" ")[0].split("-");

                int year = Integer.parseInt(nums[0]);
                // Calendar months are zero-based, so a month of 3 becomes index 2.
                int month = Integer.parseInt(nums[1]) - 1;
                int day = Integer.parseInt(nums[2]);
                // GregorianCalendar is lenient by default, so a day past the month's end rolls
                // into the next month instead of failing.
                lastDate = new GregorianCalendar(year, month, day).getTime();
            } catch (Exception e) {
                // do nothing - invalid string format
            }
        }

        return lastDate;
    }

    /**
     * Get the relative text date label. The string will be formatted according to the given context.
     * 
     * If the date is null then "Never" label will be set. If the date is today then Today label
     * will be set. IF the date is yesterday then yesterday label will be set. If His n days ago
     * then the His ago text will be set. If the date is before 30 days then His date represented
     * according to given context.
     * 
     * @param date
     *            - Date to represent (can be null);
     * @param context
     *            - Context for text representation.
     * 
     * @return String which represents the given date.
     */
    public static String getRelativeDateLabel(Date date, Context context) {

        String lastDate = "";
        Calendar calendar = GregorianCalendar.getInstance();
        // Yesterday is taken as the current time minus one day, so only its calendar day matters
        // to isSameDay.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayDate = calendar.getTime();

        if (date == null) {
            lastDate = context.getString(StringResources.date_tag_never);
        } else {
            String formattedDate;
            // formats the date according to the specific string format.
            SimpleDateFormat dateFormat = new SimpleDateFormat(context.getResources()
                    .getString(StringResources.date_format), Locale.getDefault());
            // The pattern comes from resources, so the format follows the localized string.
            formattedDate = dateFormat.format(date);
            try {
                // Today is tested before yesterday and the day count, so the branches never
                // overlap.
                if (isToday(date)) {
                    lastDate = context.getResources().getString(StringResources.date_tag_today);
                } else if (isSameDay(date, yesterdayDate)) {
                    lastDate = context.getResources().getString(
                            StringResources.date_tag_yesterday);
                } else if (daysBetween(date, new Date()) < 30) {
                    int days = daysBetween(date, new Date());
                    // The count is used both to pick the plural form and as the format argument.
                    lastDate = context.getResources().getQuantityString(StringIds.days_ago, days,
                            days);
                } else {
                    lastDate = context.getResources().getString(StringResources.date_tag_more_than_a_month,
                            formattedDate);
                }
            } catch (Exception e) {
                // Any failure, such as an unexpected plural or format argument, yields an empty
                // label rather than propagating.
                Logger.error("Illegal arguments in DateUtils functions.");
                return "";
            }
        }

        return lastDate;
    }

    /**
     * Return last updated item relative date label.
     * 
     * If the date is null then "Never" label will be set. If the date is today then Today label
     * will be set. IF the date is yesterday then yesterday label will be set. If His n days ago
     * then the His date: His ago text will be set. If the date is before 30 days then His date
     * represented according to given context.
     * 
     * @param date
     *            - Date to represent (can be null);
     * @param context
     *            - Context for text representation.
     * 
     * @return String which represents the given date.
     */
    public static String getRelativeDateLabelWithCount(Date date, Context context) {
        String lastDate = "";
        String formattedDate;
        Calendar calendar = GregorianCalendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        Date yesterdayDate = calendar.getTime();

        if (date == null) {
            lastDate = AVGZenApplication.getInstance().getResources()
                    .getString(StringResources.date_tag_never);
        } else {
            // formats the date according to the specific string format.
            SimpleDateFormat mySimpleDateFormat = new SimpleDateFormat(context.getResources()
                    .getString(StringResources.date_format), Locale.getDefault());
            formattedDate = mySimpleDateFormat.format(date);
            try {
                if (isToday(date)) {
                    lastDate = context.getResources().getString(StringResources.date_tag_today);
                } else if (isSameDay(date, yesterdayDate)) {
                    lastDate = context.getResources().getString(
                            StringResources.date_tag_yesterday);
                } else if (daysBetween(date, new Date()) < 30) {
                    int days = daysBetween(date, new Date());
                    // Unlike getRelativeDateLabel, the plural string also receives the formatted
                    // date as a second argument.
                    lastDate = context.getResources().getQuantityString(
                            StringIds.date_tag_days_ago, days, days,
                            formattedDate);
                } else {
                    lastDate = context.getResources().getString(
                            StringResources.date_tag_more_than_a_month,
                            formattedDate);
                }
            } catch (Exception e) {
                Logger.error("Illegal arguments in DateUtils functions.");
                return "";
            }
        }

        return lastDate;
    }

    /**
     * 1000*60*60*24 = 86,400,000. This fits in int arithmetic before being widened to long.
     */
    private static final long DAY_MS_FACTOR = 1000 * 60 * 60 * 24;
}
