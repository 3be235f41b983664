/*
 * Renders a RecyclerView row showing a pickup time and, when allowed, a link that opens a time
 * picker bottom sheet. ViewHolder.bind does all the per-item work. A picked time is written back
 * into the item's selectedValue and reported as Action.TimeChanged through actionCallback. The
 * item's enabled flag chooses between an opaque row wired to the dialog and a dimmed one with
 * noTime shown.
 */
package com.welvenex.delegates.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.TimePickerBottomSheetDialog
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemPreorderLaterTimepickerDelegateBinding

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

import org.threeten.bp.LocalTime
import org.threeten.bp.temporal.ChronoUnit

class TimePickerDelegate : AbsAdapterItemDelegate<TimePickerItem, TimePickerDelegate.ViewHolder>(), HasActionCallback {

  /**
   * Assigned by the host; while it is null, picked times still update the item but no TimeChanged
   * action is sent.
   */
  override var actionCallback: AdapterDelegateAction.Callback? = null

  override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
    return item is TimePickerItem
  }

  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val binding = ItemPreorderLaterTimepickerDelegateBinding.inflate(layoutInflater, parent, false)

    return ViewHolder(binding)
  }

  override fun onBindViewHolder(item: TimePickerItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
    super.onBindViewHolder(item, viewHolder, payloads)

    viewHolder.bind(item)
  }

  sealed class Action : AdapterDelegateAction {
    data class TimeChanged(val newMinutes: LocalTime) : Action()
  }


  inner class ViewHolder(val rootView: ItemPreorderLaterTimepickerDelegateBinding) :
      RecyclerView.ViewHolder(rootView.root) {

    fun bind(item: TimePickerItem) = rootView.run {

      // Read once per bind so the click handler below can reuse it as the dialog title.
      val pickupTimeTitle = root.context.getString(R.string.preorder_pickup_time_title_short)

      val enableChangeTime = item.canChangeTime

      // The chosen time is shown only when changing is allowed; otherwise the default text is used
      // even if selectedValue is set.
      if (enableChangeTime && item.selectedValue != null) {
        // Seconds and nanos are dropped, so 14:37:52 displays as 14:37.
        txtPickupTime.text = root.context.getString(R.string.preorder_pickup_time,
            item.selectedValue!!.truncatedTo(ChronoUnit.MINUTES))
      } else {
        txtPickupTime.text = root.context.getString(R.string.preorder_pickup_default_time)
      }

      btnChangePickupTime.visibility = if (item.canChangeTime) View.VISIBLE else View.GONE
      // OR keeps the existing flags, and repeating it on rebind changes nothing.
      btnChangePickupTime.paintFlags = btnChangePickupTime.paintFlags or Paint.UNDERLINE_TEXT_FLAG

      val eventLogger = item.eventLogger

      if (item.enabled) {
        noTime.hide()
        // Reset explicitly because a recycled holder may still carry the 0.2 alpha of a disabled
        // row.
        holder.alpha = 1f
        // Clears any listener from a previous binding, so the button does nothing when times is
        // null.
        btnChangePickupTime.setOnClickListener(null)
        item.times?.let { times ->
          btnChangePickupTime.setOnClickListener { view ->
            eventLogger.run { logEventPreorderTimePickerClicked() }
            val dialog = TimePickerBottomSheetDialog(context = view.context,
                title = pickupTimeTitle,
                style = R.style.BottomSheetDialog,
                // PickerTimes gives null for a missing bound or default.
                minTime = times.getMinTime() ?: LocalTime.MIN,
                maxTime = times.getMaxTime() ?: LocalTime.MAX,
                defaultTime = times.getDefaultTime() ?: LocalTime.now(),
                callback = { newLocalTime ->
                  // Only a change of an already chosen time counts as a new pickup time
                  if (item.selectedValue != null) {
                    eventLogger.run { logEventPreorderPickupNewTime() }
                  }

                  item.selectedValue = newLocalTime
                  this@TimePickerDelegate.actionCallback?.onAction(Action.TimeChanged(newLocalTime))
                })
            dialog.setOnDismissListener { view.isEnabled = true }
            dialog.show()
            // Disabled so repeated taps cannot open a second dialog; the dismiss listener set
            // above re-enables it.
            view.isEnabled = false
          }
        }
      } else {
        noTime.show()
        holder.alpha = 0.2f
        btnChangePickupTime.isClickable = false
      }
    }
  }
}
