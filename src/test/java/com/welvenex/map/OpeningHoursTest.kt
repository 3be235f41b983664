/*
 * Checks how week and irregular opening hours become the title, text and value of a details-page
 * item. Expected "closed" and "all day" texts come from the app's own string resources under
 * Robolectric, so they match whatever the resources say.
 */
package com.welvenex.map

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import welvenex.core.usecases.IrregularOpeningHoursModel

/** How a shop's opening hours read on its details page: closed, open all day, or the hours. */
@RunWith(RobolectricTestRunner::class)
class OpeningHoursTest {

    private val context = RuntimeEnvironment.getApplication()
    private val closed = context.getString(R.string.restaurant_detail_closed_text)
    private val allDay = context.getString(R.string.restaurant_detail_all_day_text)

    @Test
    fun weekHoursReadClosedAllDayOrFromTo() {
        // Each call builds a Monday to Friday range, so the cases below differ only in their from
        // and to times.
        fun hours(from: String, to: String) = SortedOpeningHoursModel("Monday", "Friday", from, to).toSubtitleAndBody1Item(context)

        assertEquals("Monday - Friday", hours("07:00:00", "19:00:00").title)
        // The seconds are dropped, so 07:00:00 to 19:00:00 reads "07:00 - 19:00".
        assertEquals("07:00 - 19:00", hours("07:00:00", "19:00:00").value)
        // Empty times and a midnight-to-midnight range both count as closed.
        assertEquals(closed, hours("", "").value)
        assertEquals(closed, hours("00:00:00", "00:00:00").value)
        // Midnight to 23:59 reads as open all day, not as a range.
        assertEquals(allDay, hours("00:00:00", "23:59:00").value)
    }

    @Test
    fun anIrregularDayIsTitledByItsReasonWithItsDate() {
        val item = IrregularOpeningHoursModel("2025-12-24T00:00:00", "09:00:00", "13:00:00", "Christmas Eve").toSubtitleAndBody1Item(context)

        assertEquals("Christmas Eve", item.title)
        // The text keeps only the date part of the day's timestamp; its time part is dropped.
        assertEquals("2025-12-24", item.text)
        assertEquals("09:00 - 13:00", item.value)
        // A zero-length irregular day reads as closed, as week hours do.
        assertEquals(closed, IrregularOpeningHoursModel("2025-12-25T00:00:00", "00:00:00", "00:00:00", "Christmas Day").toSubtitleAndBody1Item(context).value)
    }
}
