package com.welvenex.map

/**
 * startWeekDay and endWeekDay differ when the opening hours span more than one day
 */
data class SortedOpeningHoursModel(val startWeekDay: String, var endWeekDay: String, val openFrom: String, val openTo: String) {
    /**
     * Equal days give one name, e.g. "Mon"; otherwise a range such as "Mon - Fri".
     */
    val weekDay get() = if (startWeekDay == endWeekDay) startWeekDay else "$startWeekDay - $endWeekDay"
}
