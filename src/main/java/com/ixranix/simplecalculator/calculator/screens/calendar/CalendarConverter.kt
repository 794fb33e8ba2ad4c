package com.ixranix.simplecalculator.calculator.screens.calendar

import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.sin

/**
 * Solar (Gregorian) and lunar (the lunisolar calendar of East Asia) dates, for a time zone given in
 * hours east of UTC. A lunar month begins on the local day of a new moon; month 11 is the month
 * that holds the winter solstice; a year with 13 months between two months 11 repeats, as a leap
 * month, the first month in which the sun enters no new 30° sign of the zodiac.
 *
 * Days are Julian day numbers. The new moons follow the series of Meeus' "Astronomical
 * Algorithms" (ch. 49, main terms) and the sun's longitude its low-accuracy formula (ch. 25).
 */
object CalendarConverter {
    private const val SYNODIC_MONTH = 29.530588861
    private const val FIRST_NEW_MOON_2000 = 2451550.09766

    /**
     * The day number of a date (Gregorian from 15 October 1582, Julian before).
     */
    fun jdFromDate(dd: Int, mm: Int, yy: Int): Int {
        val a = (14 - mm) / 12
        val y = yy + 4800 - a
        val m = mm + 12 * a - 3
        val jd = dd + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045
        return if (jd >= 2299161) jd else dd + (153 * m + 2) / 5 + 365 * y + y / 4 - 32083
    }

    /**
     * [day, month, year] of a day number.
     */
    fun jdToDate(jd: Int): IntArray {
        val b: Int
        val c: Int
        if (jd > 2299160) {
            val a = jd + 32044
            b = (4 * a + 3) / 146097
            c = a - b * 146097 / 4
        } else {
            b = 0
            c = jd + 32082
        }
        val d = (4 * c + 3) / 1461
        val e = c - 1461 * d / 4
        val m = (5 * e + 2) / 153
        return intArrayOf(e - (153 * m + 2) / 5 + 1, m + 3 - 12 * (m / 10), b * 100 + d - 4800 + m / 10)
    }

    /**
     * The lunar date of a solar one as [day, month, year, leap] texts, leap "1" in a leap month
     * and "0" otherwise.
     */
    fun convertSolar2Lunar(dd: Int, mm: Int, yy: Int, timeZone: Double): Array<String> {
        val day = jdFromDate(dd, mm, yy)
        var year = yy
        while (month11(year, timeZone).second > day) year--
        val months = lunarYearMonths(year, timeZone)
        val i = months.starts.indexOfLast { it <= day }
        val (month, isLeap) = months.nameOf(i)
        val lunarYear = if (month >= 11) year else year + 1
        return arrayOf((day - months.starts[i] + 1).toString(), month.toString(), lunarYear.toString(), if (isLeap) "1" else "0")
    }

    /**
     * The solar date [day, month, year] of a lunar one; lunarLeap 1 asks for the leap month, which
     * falls back to the ordinary month when that year has no leap of this month.
     */
    fun convertLunar2Solar(lunarDay: Int, lunarMonth: Int, lunarYear: Int, lunarLeap: Int, timeZone: Int): IntArray {
        val months = lunarYearMonths(if (lunarMonth >= 11) lunarYear else lunarYear - 1, timeZone.toDouble())
        // Months since month 11: 11 -> 0, 12 -> 1, 1 -> 2 ... 10 -> 11.
        val order = (lunarMonth + 1) % 12
        val i = when {
            months.leap == -1 || order < months.leap - 1 -> order
            order == months.leap - 1 && lunarLeap != 1 -> order
            else -> order + 1
        }
        return jdToDate(months.starts[i] + lunarDay - 1)
    }

    /**
     * The months from month 11 of year (solar) to the next month 11, as their first days (the next
     * month 11 last), and the index of the leap month among them, or -1.
     */
    private class LunarMonths(val starts: List<Int>, val leap: Int) {
        /**
         * The number of the month at index i, and whether it is the leap month.
         */
        fun nameOf(i: Int): Pair<Int, Boolean> {
            val order = if (leap != -1 && i >= leap) i - 1 else i
            return Pair((order + 10) % 12 + 1, i == leap)
        }
    }

    private fun lunarYearMonths(year: Int, timeZone: Double): LunarMonths {
        val (k, first) = month11(year, timeZone)
        val next = month11(year + 1, timeZone).second
        val starts = mutableListOf(first)
        var n = 1
        while (starts.last() < next) starts.add(newMoonDay(k + n++, timeZone))
        var leap = -1
        if (starts.size == 14) {
            leap = (1..12).first { sunSign(starts[it], timeZone) == sunSign(starts[it + 1], timeZone) }
        }
        return LunarMonths(starts, leap)
    }

    /**
     * The index of the new moon and the first day of month 11 in year: the month in which the sun
     * reaches 270° (the winter solstice).
     */
    private fun month11(year: Int, timeZone: Double): Pair<Int, Int> {
        val k = floor((jdFromDate(31, 12, year) - FIRST_NEW_MOON_2000) / SYNODIC_MONTH).toInt()
        val day = newMoonDay(k, timeZone)
        return if (sunLongitude(dayStart(day, timeZone)) >= 270.0) Pair(k - 1, newMoonDay(k - 1, timeZone)) else Pair(k, day)
    }

    /**
     * The sign (0..11, 30° each) the sun is in when the local day begins.
     */
    private fun sunSign(day: Int, timeZone: Double): Int = (sunLongitude(dayStart(day, timeZone)) / 30.0).toInt()

    /**
     * The Julian date (UT) of the local midnight that begins the day.
     */
    private fun dayStart(day: Int, timeZone: Double): Double = day - 0.5 - timeZone / 24.0

    /**
     * The local day of the k-th new moon after 6 January 2000.
     */
    private fun newMoonDay(k: Int, timeZone: Double): Int = floor(newMoon(k) + 0.5 + timeZone / 24.0).toInt()

    /**
     * The Julian date (UT) of the k-th new moon.
     */
    private fun newMoon(k: Int): Double {
        val t = k / 1236.85
        val t2 = t * t
        var jde = FIRST_NEW_MOON_2000 + SYNODIC_MONTH * k + 0.00015437 * t2 - 0.00000015 * t2 * t + 0.00000000073 * t2 * t2
        val e = 1 - 0.002516 * t - 0.0000074 * t2
        val m = rad(2.5534 + 29.1053567 * k - 0.0000014 * t2)
        val mMoon = rad(201.5643 + 385.81693528 * k + 0.0107582 * t2 + 0.00001238 * t2 * t)
        val f = rad(160.7108 + 390.67050284 * k - 0.0016118 * t2 - 0.00000227 * t2 * t)
        val node = rad(124.7746 - 1.56375588 * k + 0.0020672 * t2)
        jde += -0.4072 * sin(mMoon) + 0.17241 * e * sin(m) + 0.01608 * sin(2 * mMoon) +
            0.01039 * sin(2 * f) + 0.00739 * e * sin(mMoon - m) - 0.00514 * e * sin(mMoon + m) +
            0.00208 * e * e * sin(2 * m) - 0.00111 * sin(mMoon - 2 * f) - 0.00057 * sin(mMoon + 2 * f) +
            0.00056 * e * sin(2 * mMoon + m) - 0.00042 * sin(3 * mMoon) + 0.00042 * e * sin(m + 2 * f) +
            0.00038 * e * sin(m - 2 * f) - 0.00024 * e * sin(2 * mMoon - m) - 0.00017 * sin(node)
        return jde - deltaT(jde)
    }

    /**
     * The sun's apparent longitude in degrees (0..360) at a Julian date.
     */
    private fun sunLongitude(jd: Double): Double {
        val t = (jd - 2451545.0) / 36525.0
        val l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t
        val m = rad(357.52911 + 35999.05029 * t - 0.0001537 * t * t)
        val c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * sin(m) +
            (0.019993 - 0.000101 * t) * sin(2 * m) + 0.000289 * sin(3 * m)
        val longitude = l0 + c - 0.00569 - 0.00478 * sin(rad(125.04 - 1934.136 * t))
        return ((longitude % 360.0) + 360.0) % 360.0
    }

    /**
     * Terrestrial minus universal time, in days (a parabola fitted to the last two centuries).
     */
    private fun deltaT(jd: Double): Double {
        val u = ((jd - 2451545.0) / 36525.0 + 1.8) // centuries since 1820
        return (32.0 * u * u - 20.0) / 86400.0
    }

    private fun rad(degrees: Double): Double = degrees * PI / 180.0
}
