/*
 * Declares nullable minimum, maximum and default LocalTime getters for pickers.
 */
package com.welvenex.common.ui

import org.threeten.bp.LocalTime

interface PickerTimes {
    fun getMinTime(): LocalTime?
    fun getMaxTime(): LocalTime?
    fun getDefaultTime(): LocalTime?
}
