package com.welvenex.delegates.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welvenex.common.databinding.TimePickerAlertDialogBinding
import com.welvenex.delegates.R
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsDelegate
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsItem
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import org.threeten.bp.LocalTime

/**
 * Dialogs of the pre-order flow. Both create functions only build the dialog; the caller shows and
 * dismisses it.
 */
class EhPreOrderDialog {
    companion object {
        private const val WEBSITE_URL = "https://coffee-chain.example/"

        /**
         * Tells that ordering is not available now. The row's action reaches [actionCallback] as
         * [PreorderDisableDialogDetailsDelegate.Action.ClickAction] carrying the website link.
         */
        fun showPreorderDisableDialog(
            context: Context,
            adapter: EhDelegatesAdapter,
            actionCallback: AdapterDelegateAction.Callback
        ): AlertDialog {
            // The caller's adapter is changed here: its delegate, callback and items are set for
            // this dialog.
            adapter.addDelegates(PreorderDisableDialogDetailsDelegate())
            adapter.setActionCallback(actionCallback)
            adapter.setItems(listOf(PreorderDisableDialogDetailsItem(WEBSITE_URL)))

            val recyclerView = RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The cast requires the passed adapter to be a RecyclerView.Adapter.
                this.adapter = adapter as RecyclerView.Adapter<*>
            }
            // Cancelable, so back or a tap outside closes the dialog without calling the callback.
            return MaterialAlertDialogBuilder(context)
                .setView(recyclerView)
                .setCancelable(true)
                .create()
        }

        /**
         * Asks for a new pickup time between [minTime] and [maxTime] (null: no bound), starting at
         * [defaultTime]. The confirm button hands the chosen time to [onTimeSelected], cancel calls
         * [onCancel]; neither dismisses the dialog.
         */
        fun showPreorderUpdateTimeDialog(
            context: Context,
            minTime: LocalTime?,
            maxTime: LocalTime?,
            defaultTime: LocalTime?,
            onTimeSelected: (LocalTime) -> Unit,
            onCancel: () -> Unit
        ): AlertDialog {
            // No bound means the whole day, from 00:00 to the last instant before midnight.
            val min = minTime ?: LocalTime.MIN
            val max = maxTime ?: LocalTime.MAX
            val binding = TimePickerAlertDialogBinding.inflate(LayoutInflater.from(context))

            binding.txtDialogTitle.text = context.getString(R.string.preorder_pickup_time_dialog)
            binding.txtDialogDes.text = context.getString(R.string.preorder_checkout_error_code_707_pickup_time_description)
            binding.positiveButton.text = context.getString(R.string.preorder_checkout_error_code_707_pickup_time_confirmation)
            binding.negativeButton.text = context.getString(R.string.general_cancel_text)

            // A default outside the span is moved in. A default of 06:30 with a minimum of 07:15
            // starts at 07:15.
            val start = (defaultTime ?: min).coerceIn(min, max)
            // Hours are limited to the bound hours, but minutes always offer 0 to 59. On a
            // boundary hour this allows minutes out of range, which the confirm button clamps.
            binding.hourPicker.setUp(min.hour, max.hour, start.hour)
            binding.minutePicker.setUp(0, 59, start.minute)

            binding.positiveButton.setOnClickListener {
                // A minute outside the span on a boundary hour is moved to the nearest bound.
                val selected = LocalTime.of(binding.hourPicker.value, binding.minutePicker.value)
                // With a maximum of 17:30, picking 17:45 hands over 17:30.
                onTimeSelected(selected.coerceIn(min, max))
            }
            binding.negativeButton.setOnClickListener { onCancel() }

            // Not cancelable: back and taps outside leave it open, so only the caller's code
            // dismisses it.
            return MaterialAlertDialogBuilder(context)
                .setView(binding.root)
                .setCancelable(false)
                .create()
        }

        private fun NumberPicker.setUp(min: Int, max: Int, start: Int) {
            minValue = min
            maxValue = max
            value = start
            // Values are padded to two digits, so 5 shows as 05.
            setFormatter { String.format("%02d", it) }
        }
    }
}
