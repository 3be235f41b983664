/*
 * Holds the data for one date-input row: its hint, optional description and background colour, the
 * current date text, and the range of dates the picker allows.
 */
package com.welvenex.profile.delegates

import androidx.annotation.ColorInt
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.threeten.bp.LocalDate

open class DateInputItem(
    val hint: String,
    val description: String? = null,
    @ColorInt val backgroundColor: Int? = null,
    var date: String? = null,
    var oldestDateSelectable: LocalDate = LocalDate.now().minusYears(100),
    var mostRecentDateSelectable: LocalDate = LocalDate.now(),
) : AdapterDelegateItem {

    /**
     * The id joins the hint and the description. A null description is added as the text "null",
     * so "Birth date" with no description gives "Birth datenull".
     */
    override fun comparisonId(): String {
        return hint + description
    }

}
