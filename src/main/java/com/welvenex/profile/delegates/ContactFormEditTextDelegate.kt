/*
 * Shows each ContactFormEditTextItem as a titled text input row in a RecyclerView, with an
 * optional description and an error line. Each ViewHolder attaches one TextWatcherWrapper when it
 * is created. Each bind points that watcher at the current item and gives it a new callback, so
 * typing writes the text back into the item, reports an Action.TextChanged and re-validates. bind
 * also runs checkError on the stored value, so a recycled row starts with the right error state.
 */
package com.welvenex.profile.delegates

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.profile.R
import com.welvenex.profile.databinding.ItemEditTextContactFormDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ContactFormEditTextDelegate : AbsAdapterItemDelegate<ContactFormEditTextItem, ContactFormEditTextDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Receives every Action.TextChanged. When it is null, edits still update the item and its
     * error line, but nothing is reported.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ContactFormEditTextItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ContactFormEditTextDelegate.ViewHolder {
        val binding =
            ItemEditTextContactFormDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ContactFormEditTextItem,
        viewHolder: ContactFormEditTextDelegate.ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemEditTextContactFormDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        /**
         * This watcher is created once per holder and retargeted in bind rather than added there,
         * so recycled rows never stack listeners that fire for old items.
         */
        private val textWatcherWrapper = TextWatcherWrapper()

        init {
            rootView.editTextInput.addTextChangedListener(textWatcherWrapper)
        }

        /**
         * Either writes the item's errorMessage and shows it, or hides the error line. Non-blank
         * text is checked as an email when the type is "email", as a number for the one id below,
         * and passes otherwise. Blank text is an error only once isCharEntered is set, so a field
         * typed in and then cleared shows the error, while an untouched empty field does not.
         */
        fun checkError(
            context: Context,
            tvErrorMessage: AppCompatTextView,
            item: ContactFormEditTextItem,
            text: String
        ) {
            if (text.isNotBlank()) {
                when {
                    // This branch is checked before the id branch, so an email-typed item with
                    // that id is validated as an email.
                    item.type.equals("email") -> {
                        if (Patterns.EMAIL_ADDRESS.matcher(text).matches()) {
                            tvErrorMessage.hide()
                        } else {
                            item.errorMessage = item.defaultErrorMessage
                            tvErrorMessage.text = item.errorMessage
                            tvErrorMessage.show()
                        }
                    }
                    // This field only accepts numeric input
                    item.id == 5000378233756L -> {
                        if (HelperFunctions.isNumber(text)) {
                            tvErrorMessage.hide()
                        } else {
                            item.errorMessage = item.defaultErrorMessage
                            tvErrorMessage.text = item.errorMessage
                            tvErrorMessage.show()
                        }
                    }
                    else -> {
                        tvErrorMessage.hide()
                    }
                }
            } else if (item.isCharEntered) {
                item.errorMessage = item.defaultErrorMessage
                tvErrorMessage.text = item.errorMessage
                tvErrorMessage.show()
            } else {
                tvErrorMessage.hide()
            }
        }

        fun bind(item: ContactFormEditTextItem) {
            rootView.title.text = item.title
            // The description view is shown or hidden on every bind, so a recycled row never keeps
            // a previous item's description.
            if (item.description.isNotBlank()) {
                rootView.titleDescription.text = item.description
                rootView.titleDescription.show()
            } else {
                rootView.titleDescription.hide()
            }

            // The watcher must target this item before the text is set below. Assigning text fires
            // onTextChanged, which would otherwise write this item's value into the previous item.
            textWatcherWrapper.updatePosition(item)
            textWatcherWrapper.setUpdateTextCallback {
                // onTextChanged has already set isCharEntered for any non-empty text, including "
                // ", so the flag is true then. For empty text it keeps whether anything was typed
                // before.
                this@ContactFormEditTextDelegate.actionCallback?.onAction(
                    Action.TextChanged(
                        item,
                        it,
                        item.isCharEntered || it.isNotBlank()
                    )
                )
                checkError(
                    rootView.root.context,
                    rootView.tvErrorMessage,
                    item,
                    it
                )
            }

            rootView.editTextInput.inputType = item.inputType
            // Setting the text fires the watcher, so the item gets its own value back, gets
            // isCharEntered when the value is non-empty, and a TextChanged is reported.
            rootView.editTextInput.text = item.value.toEditable()

            // NORMAL uses the x7 grid height with vertically centred text. MEDIUM uses the x13
            // grid height, puts text at the top and sets the keyboard action to Done.
            when (item.editTextSize) {
                EditTextSize.NORMAL -> {
                    rootView.editTextInput.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                    rootView.editTextInput.layoutParams.height =
                        rootView.editTextInput.context.resources.getDimensionPixelSize(
                            R.dimen.material_baseline_grid_x7
                        )
                }
                EditTextSize.MEDIUM -> {
                    rootView.editTextInput.gravity = Gravity.START or Gravity.TOP
                    rootView.editTextInput.layoutParams.height =
                        rootView.editTextInput.context.resources.getDimensionPixelSize(
                            R.dimen.material_baseline_grid_x13
                        )
                    rootView.editTextInput.imeOptions = EditorInfo.IME_ACTION_DONE
                }
            }
            // The height was changed on the existing layoutParams object in place, which by itself
            // does not start a new layout pass.
            rootView.editTextInput.requestLayout()
            // Validating the stored value here means a non-empty invalid value, or a cleared field
            // with isCharEntered, shows its error as soon as the row is bound.
            checkError(rootView.root.context, rootView.tvErrorMessage, item, item.value)
        }
    }

    /**
     * isCharEntered tells the receiver whether the field has ever held input, even when the text
     * is now empty.
     */
    sealed class Action : AdapterDelegateAction {
        data class TextChanged(
            val item: ContactFormEditTextItem,
            val text: String,
            val isCharEntered: Boolean
        ) : Action()
    }

    class TextWatcherWrapper : TextWatcher {

        private var updateText: ((String) -> Unit)? = null
        private var contactFormEditTextItem: ContactFormEditTextItem? = null

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //ignored
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Nothing happens until bind has set a callback. isCharEntered is only ever set to
            // true, so clearing the field keeps it.
            updateText?.let { update ->
                this.contactFormEditTextItem?.value = s.toString()
                if (s.toString().isNotEmpty()) {
                    this.contactFormEditTextItem?.isCharEntered = true
                }
                update(s.toString())
            }
        }

        override fun afterTextChanged(s: Editable?) {
            //ignored
        }

        fun updatePosition(contactFormEditTextItem: ContactFormEditTextItem) {
            this.contactFormEditTextItem = contactFormEditTextItem
        }

        fun setUpdateTextCallback(updateText: (String) -> Unit) {
            this.updateText = updateText
        }
    }
}

/**
 * Wraps a String as an Editable so it can be assigned to an EditText's text.
 */
fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
