/*
 * Renders a TextInputItem as a Material text field inside a RecyclerView delegate adapter, and
 * reports typing and add/remove clicks back through actionCallback as Action values.
 * onCreateViewHolder inflates the binding, and each onBindViewHolder hands the item to
 * ViewHolder.bind. bind applies the item's styling, editability, text, hint and padding, then
 * opens Rx subscriptions on focus and text changes. Those subscriptions live in the holder's
 * CompositeDisposable and are cleared on the next bind. Typed text is debounced, checked against
 * the item's inputValidator when it has one, and turned into error text and into showing either
 * the add view or the remove view.
 */
package com.welvenex.delegates.delegates

import android.content.res.ColorStateList
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemTextInputDelegateBinding
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding3.view.focusChanges
import com.jakewharton.rxbinding3.widget.textChanges
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import org.jetbrains.anko.backgroundColor

/**
 * We are using this class for edit-able & non edit-able flows.
 * if flow is non editable , [editable] is false,
 */
class TextInputDelegate(@LayoutRes val textInputDelegateLayout: Int = R.layout.item_text_input_delegate) :
    AbsAdapterItemDelegate<TextInputItem, TextInputDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Receives every Action this delegate emits; while it is null, typing and clicks are still
     * handled on screen but nothing is reported.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    /**
     * Claims any TextInputItem, whatever its position or neighbours.
     */
    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean
            = item is TextInputItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTextInputDelegateBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: TextInputItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    /**
     * Declared inner so its listeners can reach the delegate's actionCallback at the moment they
     * fire, not at bind time.
     */
    inner class ViewHolder(val rootView: ItemTextInputDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        // Subscriptions of the item this holder is bound to; a new bind ends the earlier ones.
        private val disposables = CompositeDisposable()

        // comparisonId of the item last bound here, to tell a reused row from a redraw of its own
        private var boundItemId: String? = null

        fun bind(item: TextInputItem) {
            // clear() disposes the previous item's subscriptions but leaves the container usable
            // for the ones added below, so a recycled row never reports actions for the item it
            // showed before.
            disposables.clear()

            // Matches only this exact flag combination; an inputType with any further flag set
            // skips the 100dp minimum height.
            if (item.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE) {
                rootView.textInputEditText?.minHeight = getDpToPx(100)
            }

            // With no backgroundColor the root background is not touched, so it keeps whatever it
            // had before.
            item.backgroundColor?.let {
                rootView.root.setBackgroundColor(it)
            }

            item.description?.let {
                rootView.description.setText(it)
                rootView.description.show()
            } ?: rootView.description.hide()

            item.inputType?.let {
                rootView.textInputEditText.inputType = it
            }

            item.inputFilters?.let {
                rootView.textInputEditText.filters = it
            }

            // Written on every bind, unlike the nullable properties above.
            rootView.textInputEditText.imeOptions = item.imeOptions

            rootView.textInputLayout.seBoxBackgroundMode(item.boxBackgroundMode)
            rootView.textInputLayout.setBackgroundColor(item)
            rootView.textInputLayout.setEditableProperty(item)

            // Setting the same text again would move the cursor and fire textChanges, so the text
            // is only written when it differs. An item without text empties a row reused from
            // another item and keeps what was typed in a redraw of its own.
            (item.text ?: "".takeIf { item.comparisonId() != boundItemId })?.let {
                // Only update the text when it differs from the current input
                if (it != rootView.textInputEditText.text.toString()) {
                    rootView.textInputEditText.setText(it)
                }
            }
            boundItemId = item.comparisonId()

            // A label takes the floating-label slot; the hint then only appears inside the field
            // while it has focus (see the focus subscription below).
            rootView.textInputLayout.hint = item.label ?: item.hint
            rootView.textInputLayout.isErrorEnabled = true

            // apply the hintText between small hint text on floating label and big hint text.
            rootView.textInputEditText.focusChanges()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Without a label the hint already sits in the layout, so the edit text's own
                    // hint is left alone.
                    if (item.label != null) {
                        if (it) {
                            rootView.textInputEditText.hint = item.hint
                        } else {
                            rootView.textInputEditText.hint = ""
                        }
                    }
                }.addTo(disposables)

            // Both branches keep 32dp of top padding. With showAddButton the text also stops 148dp
            // short of the right edge, and bottomMargin is taken as dp, so for example 8 becomes
            // getDpToPx(8) pixels.
            if (item.showAddButton) {
                rootView.textInputEditText.setPadding(0, getDpToPx(32), getDpToPx(148), getDpToPx(item.bottomMargin))
            } else {
                rootView.textInputEditText.setPadding(0, getDpToPx(32), 0, getDpToPx(item.bottomMargin))
            }

            item.maxLength?.let {
                // Replaces the whole filter array, so any inputFilters applied earlier in bind are
                // dropped when maxLength is set.
                rootView.textInputEditText.filters = arrayOf(InputFilter.LengthFilter(it))
                rootView.textInputLayout.counterMaxLength = it
                rootView.textInputLayout.isCounterEnabled = true
            }

            // hide error text.
            if (!item.showAddButton) {
                // textChanges emits the current text as soon as it is subscribed, so any error
                // text is also cleared at bind time, not only on later edits.
                rootView.textInputEditText.textChanges()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        rootView.textInputLayout.error = null
                        rootView.textInputLayout.error
                    }.addTo(disposables)
            }
            // Subscribed after the text is written, so the setText above is not reported as a user
            // change.
            observerTextInputEditTextChanges(item)

            // Sets the starting add/remove state from the text already in the field. Valid text
            // shows the remove view; invalid text, or an item with no validator, shows the add
            // view.
            if (item.inputValidator != null && item.inputValidator.isValidInput(rootView.textInputEditText.text.toString())) {
                handlePhoneClickEvents(item, Action.CrossButtonClicked(item))
            } else {
                handlePhoneClickEvents(item, Action.AddButtonClicked(item))
            }
        }

        /**
         * Applies three colour resources from the item, and only when item.backgroundColor is
         * non-null. The resource ids are resolved through ContextCompat.getColor against the row's
         * context.
         */
        private fun TextInputLayout.setBackgroundColor(item: TextInputItem) {
            // The layout's own rootView would shadow the holder's binding in this extension.
            val rootView = this@ViewHolder.rootView
            item.backgroundColor?.let {
                rootView.textInputLayout.setBoxBackgroundColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        item.textInputLayoutBoxBgColor
                    )
                )
                rootView.textInputEditText.backgroundColor = (ContextCompat.getColor(
                    rootView.root.context,
                    item.textInputEditTextBgColor
                ))

                // The item's hintTextColor becomes the active colour, and hintDefaultTextColor is
                // the fallback for states not listed in setOutLineColor.
                rootView.textInputLayout.setOutLineColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        item.hintTextColor
                    ),
                    ContextCompat.getColor(
                        rootView.root.context,
                        item.hintDefaultTextColor
                    )
                )
            }
        }

        /**
         * Maps the item's own enum onto TextInputLayout's integer box modes.
         */
        private fun TextInputLayout.seBoxBackgroundMode(boxMode: BoxBackgroundMode) {
            val rootView = this@ViewHolder.rootView
            when (boxMode) {
                BoxBackgroundMode.BOX_BACKGROUND_NONE -> rootView.textInputLayout.boxBackgroundMode =
                    TextInputLayout.BOX_BACKGROUND_NONE

                BoxBackgroundMode.BOX_BACKGROUND_FILLED -> rootView.textInputLayout.boxBackgroundMode =
                    TextInputLayout.BOX_BACKGROUND_FILLED

                BoxBackgroundMode.BOX_BACKGROUND_OUTLINE -> rootView.textInputLayout.boxBackgroundMode =
                    TextInputLayout.BOX_BACKGROUND_OUTLINE

                else -> Unit
            }
        }

        private fun TextInputLayout.setOutLineColor(hintTextColor: Int, defaultHintTextColor: Int) {
            val rootView = this@ViewHolder.rootView
            // A ColorStateList picks the first entry whose states all match, so the order matters.
            // A focused field takes the first colour. An enabled but unfocused field takes the
            // third. A disabled field matches none of the first three and falls through to the
            // empty set, which gives defaultHintTextColor.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf(android.R.attr.state_hovered),
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf()
            )
            val colors =
                intArrayOf(hintTextColor, hintTextColor, hintTextColor, defaultHintTextColor)

            val colorStateList = ColorStateList(states, colors)

            rootView.textInputLayout.setHintTextColor(colorStateList)
            rootView.textInputLayout.setDefaultHintTextColor(colorStateList)
            // The box fill and stroke use the active colour whatever the state; only the hint
            // colours vary with state.
            rootView.textInputLayout.setBoxBackgroundColor(hintTextColor)
            rootView.textInputLayout.setBoxStrokeColor(hintTextColor)
        }

        /**
         * Editable and read-only rows differ in three ways: whether the edit text accepts input,
         * its text colour resource, and how faded the description is (alpha 0.6 against 0.3).
         */
        private fun <T> TextInputLayout.setEditableProperty(item: T) where T : TextInputItem {
            val rootView = this@ViewHolder.rootView
            if (item.editable) {
                rootView.textInputEditText.isEnabled = true
                rootView.textInputEditText.setTextColor(ContextCompat.getColor(rootView.root.context, R.color.eh_black))
            } else {
                rootView.textInputEditText.isEnabled = false
                rootView.textInputEditText.setTextColor(ContextCompat.getColor(rootView.root.context, R.color.tapa))
            }
            rootView.description.alpha = if (item.editable) 0.6f else 0.3f
        }

        /**
         * Reports settled text rather than each keystroke. skip drops whatever is emitted during
         * the first 500 ms after subscribing, including the initial value textChanges sends. After
         * that, debounce passes a value only once 500 ms go by with no newer one. For example,
         * typing "a", "ab" and "abc" 200 ms apart gives a single emission of "abc", 500 ms after
         * the last key.
         */
        private fun <T> observerTextInputEditTextChanges(item: T) where T : TextInputItem {
            rootView.textInputEditText
                .textChanges()
                .skip(500, TimeUnit.MILLISECONDS)
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Without a validator every settled text is reported and the add/remove views
                    // are left as bind set them.
                    if (item.inputValidator == null) {
                        actionCallback?.onAction(
                            Action.TextChanged(
                                item,
                                it.toString()
                            )
                        )
                    } else {
                        // Valid and invalid text are both reported as TextChanged. They differ
                        // only in the error text and in which of the add/remove views is shown.
                        if (item.inputValidator.isValidInput(it.toString())) {
                            actionCallback?.onAction(
                                Action.TextChanged(
                                    item,
                                    it.toString()
                                )
                            )
                            handlePhoneClickEvents(item, Action.CrossButtonClicked(item))
                            rootView.textInputLayout.error = null
                            rootView.textInputLayout.error
                        } else {
                            handlePhoneClickEvents(item, Action.AddButtonClicked(item))
                            showError(it.toString(), item)
                            actionCallback?.onAction(
                                Action.TextChanged(
                                    item,
                                    it.toString()
                                )
                            )
                        }
                    }
                }.addTo(disposables)
        }

        /**
         * shows the error messages.
         * @param inputEditTextValue value in text input field.
         */
        fun <T> showError(inputEditTextValue: String, item: T) where T : TextInputItem {
            // Empty input never gets an error message, so clearing the field does not raise one.
            if (inputEditTextValue.isNotEmpty()) {
                item.inputValidator?.let { inputValidator ->
                    rootView.textInputLayout.error = inputValidator.errorMessage
                    rootView.textInputLayout.error = null
                    rootView.textInputLayout.error = inputValidator.errorMessage
                }
            }
        }

        /**
         * The action's type decides which view shows. Any action other than AddButtonClicked or
         * CrossButtonClicked leaves both views as they were, and rows without showAddButton have
         * both hidden.
         */
        fun handlePhoneClickEvents(item: TextInputItem, adapterDelegateAction: AdapterDelegateAction) {
            if (item.showAddButton) {
                if (adapterDelegateAction is Action.AddButtonClicked) showAddButton(
                    adapterDelegateAction
                )
                else if (adapterDelegateAction is Action.CrossButtonClicked) showCrossButton(
                    adapterDelegateAction
                )
            } else {
                rootView.tvAddPhoneNumber.hide()
                rootView.ivRemovePhoneNumber.hide()
            }
        }

        private fun showAddButton(adapterDelegateAction: Action.AddButtonClicked) {
            rootView.tvAddPhoneNumber.show()
            rootView.ivRemovePhoneNumber.hide()
            // The listener is replaced on every call, so a click always sends the action built by
            // the latest bind or validation.
            rootView.tvAddPhoneNumber.setOnClickListener {
                actionCallback?.onAction(adapterDelegateAction)
            }
        }

        private fun showCrossButton(adapterDelegateAction: Action.CrossButtonClicked) {
            rootView.tvAddPhoneNumber.hide()
            rootView.ivRemovePhoneNumber.show()
            // Sends the CrossButtonClicked created for this item. A recycled row gets a fresh
            // listener on its next bind.
            rootView.ivRemovePhoneNumber.setOnClickListener {
                actionCallback?.onAction(adapterDelegateAction)
            }
        }
    }

    /**
     * The actions a callback can receive from this delegate. Each carries the item it came from,
     * so one callback can serve many rows.
     */
    sealed class Action : AdapterDelegateAction {
        /**
         * text is the field's content after debouncing, which may differ from item.text.
         */
        data class TextChanged(val item: TextInputItem, val text: String) : Action()
        data class AddButtonClicked(val item: TextInputItem) : Action()
        data class CrossButtonClicked(val item: TextInputItem) : Action()
    }
}
