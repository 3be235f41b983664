/*
 * Renders a MessageButtonItem in a RecyclerView as a call-to-action button, reusing the
 * button_my_message layout. Binding shows the message's button text and reports taps through
 * actionCallback as a CallToActionButtonOnClick action, so the host that sets the callback decides
 * what a tap does. When the URL or label is blank, or the item is a silent push, the button holder
 * is hidden instead.
 */
package com.welvenex.messaging.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.messaging.R
import welvenex.common.extensions.hide
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import kotterknife.bindView

class MessageButtonDelegate :
    AbsAdapterItemDelegate<MessageButtonItem, MessageButtonDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean = item is MessageButtonItem

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.button_my_message, parent, false))

    override fun onBindViewHolder(item: MessageButtonItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val root: ConstraintLayout by bindView(R.id.view_btn_holder)
        private val text: AppCompatTextView by bindView(R.id.txt_my_message_button)

        fun bind(item: MessageButtonItem) {
            // All three conditions must hold: for example, a non-blank URL with blank button text
            // takes the hide branch.
            if (item.message.callToActionUrl.isNotBlank() && item.message.callToActionButtonText.isNotBlank() && !item.isSilentPush) {
                text.text = item.message.callToActionButtonText

                root.setOnClickListener {
                    // If no callback is set, the tap does nothing. The action carries no data, so
                    // the item itself is not passed along.
                    actionCallback?.onAction(Action.CallToActionButtonOnClick())
                }
            } else {
                root.hide()
            }

        }
    }

    /**
     * Sealed, so the only actions this delegate emits are the subclasses declared here.
     */
    sealed class Action : AdapterDelegateAction {
        open class CallToActionButtonOnClick : Action()
    }

}
