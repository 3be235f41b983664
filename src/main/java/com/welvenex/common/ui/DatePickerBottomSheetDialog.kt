/*
 * Shows a bottom-sheet dialog where the user picks a date on three NumberPickers for year, month
 * and day, kept between minDate and maxDate. The single selectedDate field holds the choice; each
 * picker's listener updates it through setSelectedDate, which clamps it to the bounds. A year
 * change re-ranges the month picker, which in turn re-ranges the day picker, so the first and last
 * year and month show only the allowed months and days. The positive button passes selectedDate to
 * the callback; the negative button and back press only dismiss.
 */
package com.welvenex.common.ui

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import com.welvenex.common.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.DateFormatSymbols
import org.jetbrains.anko.sdk27.coroutines.onValueChanged
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class DatePickerBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    themeResId: Int = 0,
    private val minDate: LocalDate = LocalDate.MIN,
    private val maxDate: LocalDate = LocalDate.MAX,
    defaultDate: LocalDate, // must within minDate and maxDate
    negativeButtonText: String = context.getString(R.string.general_cancel_text),
    positiveButtonText: String = context.getString(R.string.general_ok_text),
    callback: (date: LocalDate) -> Unit,
) : BottomSheetDialog(context, themeResId) {

    private lateinit var negativeButton: AppCompatButton
    private lateinit var positiveButton: AppCompatButton
    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayOfMonthPicker: NumberPicker

    /**
     * Starts as defaultDate without any check against the bounds, and is the only value the
     * callback ever receives.
     */
    private var selectedDate: LocalDate = defaultDate

    init {
        setContentView(R.layout.date_picker_bottom_sheet)
        setCancelable(false)

        // Each id must exist in the layout, or !! throws a NullPointerException while the dialog
        // is built.
        negativeButton = findViewById(R.id.negativeButton)!!
        positiveButton = findViewById(R.id.positiveButton)!!

        yearPicker = findViewById(R.id.yearPicker)!!
        monthPicker = findViewById(R.id.monthPicker)!!
        dayOfMonthPicker = findViewById(R.id.dayOfMonthPicker)!!

        // setting up text and callbacks
        negativeButton.text = negativeButtonText
        positiveButton.text = positiveButtonText

        negativeButton.setOnClickListener {
            dismiss()
        }
        positiveButton.setOnClickListener {
            callback(selectedDate)
            dismiss()
        }

        // setting up NumberPickers
        setYearPicker()
        setMonthPicker()
        setDayPicker()
    }

    /**
     * The dialog is not cancelable, so dismiss closes it here without invoking the callback.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        dismiss()
    }

    private fun setYearPicker() {
        // LocalDate.MIN has a negative year, so with the default bounds the year picker starts at
        // 0.
        yearPicker.minValue = minDate.year.coerceAtLeast(0)
        yearPicker.maxValue = maxDate.year
        yearPicker.value = selectedDate.year
        yearPicker.onValueChanged { numberPicker, oldVal: Int, newVal: Int ->
            setSelectedDate(year = newVal)
            setMonthPicker()
        }
    }

    private fun setMonthPicker() {
        // Labels are cleared before min and max change, so the previous range's shorter label
        // array is never paired with a wider range.
        monthPicker.displayedValues = null
        if (selectedDate.year == minDate.year)
            monthPicker.minValue = minDate.monthValue
        else
            monthPicker.minValue = 1
        if (selectedDate.year == maxDate.year)
            monthPicker.maxValue = maxDate.monthValue
        else
            monthPicker.maxValue = 12

        val months = DateFormatSymbols().months
        // Index 0 is January, so the range is shifted by one; with min 4 and max 12 the slice
        // 3..11 shows April to December.
        monthPicker.displayedValues =
            months.sliceArray(monthPicker.minValue - 1..monthPicker.maxValue - 1)

        monthPicker.value = selectedDate.monthValue

        monthPicker.onValueChanged { numberPicker, oldVal: Int, newVal: Int ->
            setSelectedDate(month = newVal)
            setDayPicker()
        }

        setDayPicker()
    }

    private fun setDayPicker() {
        // For example, with maxDate 2024-02-10 and a February 2024 selection the last day is 10,
        // while February 2023 gets 28 from lengthOfMonth.
        if (selectedDate.year == minDate.year && selectedDate.month == minDate.month)
            dayOfMonthPicker.minValue = minDate.dayOfMonth
        else
            dayOfMonthPicker.minValue = 1
        if (selectedDate.year == maxDate.year && selectedDate.month == maxDate.month)
            dayOfMonthPicker.maxValue = maxDate.dayOfMonth
        else
            dayOfMonthPicker.maxValue =
                YearMonth.of(selectedDate.year, selectedDate.month).lengthOfMonth()

        dayOfMonthPicker.value = selectedDate.dayOfMonth
        // Pads days to two digits, so 5 shows as 05.
        dayOfMonthPicker.setFormatter { value -> String.format("%02d", value) }

        dayOfMonthPicker.onValueChanged { picker, old, new ->
            setSelectedDate(dayOfMonth = new)
        }
    }

    /**
     * withYear and withMonth move an invalid day to the month's last day, so Jan 31 with month 2
     * becomes Feb 28 or 29. Each step then clamps: with minDate 2020-06-15 and selection
     * 2021-03-10, year 2020 gives 2020-03-10, which becomes 2020-06-15.
     */
    private fun setSelectedDate(year: Int? = null, month: Int? = null, dayOfMonth: Int? = null) {
        if (year != null) {
            selectedDate = selectedDate.withYear(year)
            if (selectedDate.isBefore(minDate))
                selectedDate = minDate
            else if (selectedDate.isAfter(maxDate))
                selectedDate = maxDate
        }

        if (month != null) {
            selectedDate = selectedDate.withMonth(month)
            if (selectedDate.isBefore(minDate))
                selectedDate = minDate
            else if (selectedDate.isAfter(maxDate))
                selectedDate = maxDate
        }

        if (dayOfMonth != null) {
            selectedDate = selectedDate.withDayOfMonth(dayOfMonth)
            if (selectedDate.isBefore(minDate))
                selectedDate = minDate
            else if (selectedDate.isAfter(maxDate))
                selectedDate = maxDate
        }
    }
}
