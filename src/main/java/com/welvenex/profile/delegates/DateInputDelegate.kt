/*
 * Shows each DateInputItem row as a text field that cannot be typed into. Tapping the field,
 * focusing it or pressing its end icon opens a bottom-sheet date picker, limited to the item's
 * oldest and most recent selectable dates. The picked date is written back into the field as ISO
 * text and reported through actionCallback as Action.DateChanged. The field's own text also sets
 * where the picker opens the next time, so the text written out and the text read back use the
 * same format.
 */
package com.welvenex.profile.delegates

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.DatePickerBottomSheetDialog
import com.welvenex.profile.R
import com.welvenex.profile.databinding.ItemDateInputDelegateBinding
import com.google.android.material.textfield.TextInputEditText
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DateInputDelegate : AbsAdapterItemDelegate<DateInputItem, DateInputDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Set by whoever owns the adapter. When it is null, a picked date still appears in the field
     * but no DateChanged action is sent.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean = item is DateInputItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemDateInputDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: DateInputItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base class binds first, and then the row's own views are filled in.
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * All three triggers in bind call this method. It reads the text currently in the field so
     * that the picker reopens on the date already shown.
     */
    internal fun openDatePicker(textInputEditText: TextInputEditText, item: DateInputItem) {
        val currentDateInTextView = textInputEditText.text.toString()
        val context = textInputEditText.context
        // The picked date is rebuilt from its parts and formatted as ISO yyyy-MM-dd. For example,
        // 5 March 1990 becomes 1990-03-05, which is the same form LocalDate.parse reads back when
        // the picker next opens.
        openDatePicker(item, currentDateInTextView, context) { selectedDate ->
            val dateString =
                LocalDate.of(selectedDate.year, selectedDate.month, selectedDate.dayOfMonth)
                    .format(DateTimeFormatter.ISO_LOCAL_DATE)
            textInputEditText.setText(dateString)
            // Only the text is passed on; this code does not change the item's date property.
            actionCallback?.onAction(Action.DateChanged(item, dateString))
        }
    }

    private fun openDatePicker(
        item: DateInputItem,
        currentDateInTextView: String,
        context: Context,
        callback: (value: LocalDate) -> Unit
    ) {
        // Blank text opens the picker eighteen years before today. Any other text must be in ISO
        // yyyy-MM-dd form, because LocalDate.parse throws on anything else.
        val currentDate = if (currentDateInTextView.isNotBlank()) {
            LocalDate.parse(currentDateInTextView)
        } else {
            LocalDate.now().minusYears(18)
        }

        // The item's two bounds limit which dates can be chosen, and the callback receives the
        // picked LocalDate.
        DatePickerBottomSheetDialog(
            context = context,
            themeResId = R.style.BottomSheetDialog,
            minDate = item.oldestDateSelectable,
            maxDate = item.mostRecentDateSelectable,
            defaultDate = currentDate,
            callback = callback
        ).show()
    }

    inner class ViewHolder(val rootView: ItemDateInputDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: DateInputItem) {
            rootView.apply {
                textInputLayout.hint = item.hint

                // When the date is null, the field keeps whatever text it already holds.
                item.date?.let {
                    textInputEditText.setText(it)
                }

                item.backgroundColor?.let {
                    root.backgroundColor = it
                }
                // The description view is shown only when the item has a description, and hidden
                // otherwise.
                item.description?.also {
                    description.setText(it)
                    description.show()
                } ?: run {
                    description.hide()
                }

                textInputEditText.apply {
                    // No keyboard; the date is chosen through the picker dialog
                    inputType = InputType.TYPE_NULL
                    // A tap, a focus gain and the end icon all open the same picker, each with
                    // this row's field and item.
                    setOnClickListener {
                        openDatePicker(this@ViewHolder.rootView.textInputEditText, item)
                    }
                    onFocusChange { _, hasFocus ->
                        if (hasFocus) {
                            openDatePicker(this@ViewHolder.rootView.textInputEditText, item)
                        }
                    }
                }
                textInputLayout.apply {
                    isEndIconVisible = false
                    setEndIconOnClickListener {
                        openDatePicker(this@ViewHolder.rootView.textInputEditText, item)
                    }
                }
            }
        }
    }

    /**
     * These are the actions this delegate sends through actionCallback. DateChanged carries the
     * bound item and the new date as ISO text.
     */
    sealed class Action : AdapterDelegateAction {
        data class DateChanged(val item: DateInputItem, val text: String) : Action()
    }
}
