/*
 * UTC date helpers that format, compare and split yyyy-MM-dd strings, the form WearablePrefs
 * stores.
 */
package se.welvenex.app.util

import org.threeten.bp.LocalDate
import org.threeten.bp.Month
import org.threeten.bp.ZoneOffset

object DateUtil {

    /**
     * LocalDate.toString is ISO already; ten characters keep exactly yyyy-MM-dd for four-digit
     * years.
     */
    fun getFormattedDateString(date: LocalDate): String =
            date.toString().take("yyyy-MM-dd".length)

    fun now(): LocalDate = LocalDate.now(ZoneOffset.UTC)

    fun getDateOf(year: Int, month: Int, day: Int): LocalDate = LocalDate.of(year, month, day)

    /**
     * True only after more than ten days: a connection on day D gives false through D+10 and true
     * from D+11.
     */
    fun hasPassedMaximumTimeSinceConnection(dateOfLastConnected: LocalDate): Boolean {
        val dateToCheckIfHasPassed = dateOfLastConnected.plusDays(10)
        return dateToCheckIfHasPassed.isBefore(now())
    }

    fun getYearFromString(phrase: String) = phrase.substring(0, 4).toInt()

    fun getMonthFromString(phrase: String): Int {
        // Any pair other than 01 to 11, malformed text included, yields 12.
        return when (phrase.substring(5, 7)) {
            "01" -> Month.JANUARY.value
            "02" -> Month.FEBRUARY.value
            "03" -> Month.MARCH.value
            "04" -> Month.APRIL.value
            "05" -> Month.MAY.value
            "06" -> Month.JUNE.value
            "07" -> Month.JULY.value
            "08" -> Month.AUGUST.value
            "09" -> Month.SEPTEMBER.value
            "10" -> Month.OCTOBER.value
            "11" -> Month.NOVEMBER.value
            else -> Month.DECEMBER.value
        }
    }

    /**
     * Parses the whole string, so non-ISO input throws here.
     */
    fun getDayFromString(phrase: String) = LocalDate.parse(phrase).dayOfMonth
}
