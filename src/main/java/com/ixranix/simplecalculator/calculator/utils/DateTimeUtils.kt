package com.ixranix.simplecalculator.calculator.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Date and time texts. Functions taking a context write month and weekday names in the app's
 * language.
 */
object DateTimeUtils {

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000.0

    private fun format(pattern: String, time: Date, locale: Locale = Locale.US): String =
        SimpleDateFormat(pattern, locale).format(time)

    private fun Context.locale(): Locale = resources.configuration.locales[0]

    /**
     * Today as "yyyy-MM-dd".
     */
    fun getTimeDate(): String = format("yyyy-MM-dd", Date())

    /**
     * The same "yyyy-MM-dd HH:mm:ss" form the history entities store their time in.
     */
    fun getTimeDefaultFromMillisecond(millisecond: Long): String =
        format("yyyy-MM-dd HH:mm:ss", Date(millisecond))

    /**
     * A time whose wall clock in this device's zone reads the current time at the given UTC
     * offset in hours (5.5 for UTC+5:30).
     */
    fun getTimeWithUTC(utc: Double): Long {
        val now = System.currentTimeMillis()
        return now - TimeZone.getDefault().getOffset(now) + (utc * 60 * 60 * 1000).toLong()
    }

    fun getHourMinuteFromMillisecond(millisecond: Long): String = format("HH:mm", Date(millisecond))

    /**
     * For example "Mon, 12 Mar".
     */
    fun getWeekDayMonth(context: Context, millisecond: Long): String =
        format("EEE, d MMM", Date(millisecond), context.locale())

    /**
     * For example "Monday, 12 March 2024".
     */
    fun getWeekDayMonthYear(context: Context, calendar: Calendar): String =
        format("EEEE, d MMMM yyyy", calendar.time, context.locale())

    /**
     * For example "Monday, March 12, 2024".
     */
    fun getWeekMonthDayYear(context: Context, calendar: Calendar): String =
        format("EEEE, MMMM d, yyyy", calendar.time, context.locale())

    /**
     * For example "March 12, 2024".
     */
    fun getMonthDayYear(context: Context, calendar: Calendar): String =
        format("MMMM d, yyyy", calendar.time, context.locale())

    /**
     * For example "12 March 2024".
     */
    fun getDayMonthYearFmt(context: Context, date: Date): String =
        format("d MMMM yyyy", date, context.locale())

    /**
     * The weekday of the solar date followed by the lunar day/month/year that lunar holds in its
     * calendar fields, for example "Monday, 2/2/2024".
     */
    fun getLunarWeekDayMonthYear(context: Context, solar: Calendar, lunar: Calendar): String =
        format("EEEE", solar.time, context.locale()) + ", " +
            "${lunar.get(Calendar.DAY_OF_MONTH)}/${lunar.get(Calendar.MONTH) + 1}/${lunar.get(Calendar.YEAR)}"

    /**
     * Whole days from `to` to `from`, counted by calendar date: positive when `to` is earlier.
     */
    fun getDayBetween(from: Calendar, to: Calendar): Int =
        ((startOfDay(from) - startOfDay(to)) / DAY_MILLIS).roundToInt()

    private fun startOfDay(calendar: Calendar): Long = (calendar.clone() as Calendar).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * The time between two dates, in either order, as years, months and days: 2024-01-31 to
     * 2024-03-01 gives (0, 1, 1).
     */
    fun getDateAndYearsDifference(from: Date, to: Date): Triple<Int, Int, Int> {
        val start = Calendar.getInstance().apply { time = if (from.before(to)) from else to }
        val end = Calendar.getInstance().apply { time = if (from.before(to)) to else from }
        var months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 +
            end.get(Calendar.MONTH) - start.get(Calendar.MONTH)
        var days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH)
        if (months > 0 && days < 0) {
            // One month fewer, and the days counted from start moved on by those months (a 31st
            // lands on the month's last day).
            months -= 1
            val moved = (start.clone() as Calendar).apply { add(Calendar.MONTH, months) }
            days = getDayBetween(end, moved)
        }
        return Triple(months / 12, months % 12, days)
    }
}
