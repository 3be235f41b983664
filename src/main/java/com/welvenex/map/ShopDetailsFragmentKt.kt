/*
 * Turns weekly and date-specific opening-hours models into white-text OpeningHoursItem rows. Both
 * functions format times the same way: they drop the last three characters of each time, then swap
 * fixed midnight and 23:59 ranges for localized "closed" or "all day" strings.
 */
@file:JvmName("ShopDetailsFragmentKt")

package com.welvenex.map

import android.content.Context
import androidx.core.content.ContextCompat
import com.welvenex.map.delegates.OpeningHoursItem
import welvenex.core.usecases.IrregularOpeningHoursModel

/**
 * The weekday becomes the title and the subtitle is left null. For example, openFrom "09:00:00"
 * and openTo "17:30:00" give "09:00 - 17:30".
 */
fun SortedOpeningHoursModel.toSubtitleAndBody1Item(context: Context): OpeningHoursItem {
    val textColor = ContextCompat.getColor(context, R.color.white)
    val title = weekDay
    val subTitle1 = openFrom
    val subTitle2 = openTo
    val formattedStr = when {
        // Both times empty (or null) means the shop is closed that day.
        subTitle1.isNullOrEmpty() && subTitle2.isNullOrEmpty() -> context.getString(
            R.string.restaurant_detail_closed_text
        )
        // This closed case must come before the all-day case. Here "00:00:00" to "00:00:00" means
        // a zero-length day.
        subTitle1.dropLast(3) == "00:00" && subTitle2.dropLast(3) == "00:00" -> context.getString(
            R.string.restaurant_detail_closed_text
        )
        // A range from "00:00:xx" to "23:59:xx" covers the whole day.
        subTitle1.dropLast(3) == "00:00" && subTitle2.dropLast(3) == "23:59" -> context.getString(
            R.string.restaurant_detail_all_day_text
        )
        else -> subTitle1.dropLast(3) + " - " + subTitle2.dropLast(3)
    }
    return OpeningHoursItem(title, null, formattedStr, textColor)
}

fun IrregularOpeningHoursModel.toSubtitleAndBody1Item(context: Context): OpeningHoursItem {
    val textColor = ContextCompat.getColor(context, R.color.white)
    val title = irregularReason
    // Only a trailing midnight time part is stripped, so "…T00:00:00" leaves the bare date as the
    // subtitle. Any other time suffix stays in place.
    val subTitle1 = irregularDay.removeSuffix("T00:00:00")
    val subTitle2 = openFrom
    val subTitle3 = openTo
    val formattedStr = when {
        subTitle2.isNullOrEmpty() && subTitle3.isNullOrEmpty() -> context.getString(
            R.string.restaurant_detail_closed_text
        )
        subTitle2.dropLast(3) == "00:00" && subTitle3.dropLast(3) == "00:00" -> context.getString(
            R.string.restaurant_detail_closed_text
        )
        subTitle2.dropLast(3) == "00:00" && subTitle3.dropLast(3) == "23:59" -> context.getString(
            R.string.restaurant_detail_all_day_text
        )
        else -> subTitle2.dropLast(3) + " - " + subTitle3.dropLast(3)
    }

    // The irregular reason becomes the title and the date is shown as the subtitle.
    return OpeningHoursItem(title, subTitle1, formattedStr, textColor)
}
