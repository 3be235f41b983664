/*
 * A bottom sheet for choosing an hour and minute on two NumberPickers, kept within minTime and
 * maxTime and starting at defaultTime. Both pickers write into the single selectedTime through
 * setSelectedTime, which clamps the value into the allowed range. Because the minutes allowed
 * depend on whether the hour sits on a boundary, each hour change rebuilds the minute picker. The
 * positive button passes selectedTime to the callback and then dismisses the sheet.
 */
package com.welvenex.common.ui

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welvenex.common.R
import welvenex.common.extensions.show
import org.jetbrains.anko.sdk27.coroutines.onValueChanged
import org.threeten.bp.LocalTime

class TimePickerBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    title: String? = null,
    style: Int = 0,
    private val minTime: LocalTime = LocalTime.MIN,
    private val maxTime: LocalTime = LocalTime.MAX,
    defaultTime: LocalTime,
    negativeButtonText: String = context.getString(R.string.general_cancel_text),
    positiveButtonText: String = context.getString(R.string.general_save),
    callback: (LocalTime) -> Unit
) : BottomSheetDialog(context, style) {

    private var selectedTime: LocalTime = defaultTime

    init {
        setContentView(R.layout.time_picker_bottom_sheet)
        // The title view is shown and filled only when a title is given.
        title?.let {
            findViewById<AppCompatTextView>(R.id.txt_dialog_title)?.run {
                show()
                text = it
            }
        }
        findViewById<AppCompatButton>(R.id.positiveButton)?.run {
            text = positiveButtonText
            setOnClickListener {
                callback.invoke(selectedTime)
                dismiss()
            }
        }
        setHourPicker()
        setMinutePicker()
    }

    private fun setHourPicker() {
        findViewById<NumberPicker>(R.id.hourPicker)?.run {
            // The hour range comes from the boundary hours: with min 08:30 and max 17:15 the
            // picker offers 8 to 17.
            minValue = minTime.hour
            maxValue = maxTime.hour
            value = selectedTime.hour
            setFormatter {
                // Labels are zero-padded to two digits, so 7 shows as "07".
                String.format("%02d", it)
            }
            onValueChanged { _, _, newVal ->
                setSelectedTime(
                    hour = newVal, minute = null
                )
                // The minute range is rebuilt for the new hour. From 12:40, choosing 17 gives
                // 17:40, which clamps to 17:15, so the minutes become 0 to 15 with 15 selected.
                setMinutePicker()
            }
        }
    }

    private fun setMinutePicker() {
        findViewById<NumberPicker>(R.id.minutePicker)?.run {
            // Only the boundary hours narrow the minutes: at hour 8 with min 08:30, the range is
            // 30 to 59.
            if (selectedTime.hour == minTime.hour) {
                minValue = minTime.minute
            } else {
                minValue = 0
            }

            if (selectedTime.hour == maxTime.hour) {
                maxValue = maxTime.minute
            } else {
                maxValue = 59
            }
            value = selectedTime.minute
            setFormatter {
                String.format("%02d", it)
            }
            onValueChanged { _, _, newVal ->
                setSelectedTime(
                    hour = null, minute = newVal
                )
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        dismiss()
    }

    /**
     * A null argument leaves that field unchanged. After each change the time is clamped, so it
     * never falls outside minTime to maxTime.
     */
    private fun setSelectedTime(hour: Int?, minute: Int?){
        hour?.let {
            selectedTime = selectedTime.withHour(it)
            selectedTime = when {
                selectedTime.isAfter(maxTime) -> maxTime
                selectedTime.isBefore(minTime) -> minTime
                else -> selectedTime
            }
        }
        minute?.let {
            selectedTime = selectedTime.withMinute(it)
            selectedTime = when {
                selectedTime.isAfter(maxTime) -> maxTime
                selectedTime.isBefore(minTime) -> minTime
                else -> selectedTime
            }
        }
    }
}
