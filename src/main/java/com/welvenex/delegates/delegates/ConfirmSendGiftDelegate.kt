/*
 * Renders the gift-sending confirmation row in a RecyclerView through the adapter-delegate
 * pattern: isForViewType accepts any ConfirmSendGiftItem, onCreateViewHolder inflates the
 * confirmation layout, and onBindViewHolder hands the item to ViewHolder.bind. Binding fills the
 * title and body through the binding, then looks up the gift tile views by id and fills the
 * heading, image, sender and message from the item's GiftDisplayDetails. The callback comes in
 * through the constructor, and a click anywhere on the row reports Action.ClickAction.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.SendGiftConfirmItemBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ConfirmSendGiftDelegate(actionCallback: AdapterDelegateAction.Callback?) :
    AbsAdapterItemDelegate<ConfirmSendGiftItem, ConfirmSendGiftDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = actionCallback

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return (item as? ConfirmSendGiftItem) != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            SendGiftConfirmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ConfirmSendGiftItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: SendGiftConfirmItemBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ConfirmSendGiftItem) {
            rootView.title.text = item.title
            rootView.body.text = item.body

            //Gift tile
            rootView.root.findViewById<AppCompatTextView>(R.id.gift_title).text =
                item.giftDisplayDetails.headingText

            val imageView: AppCompatImageView = rootView.root.findViewById(R.id.gift_image)

            // When imageUrl is null, Glide is not called and no image is loaded.
            item.giftDisplayDetails.imageUrl?.let {
                Glide.with(rootView.root.context)
                    .load(it)
                    .into(imageView)
            }

            // The sender is shown after a slash and a space, so a sender name X appears as "/ X".
            rootView.root.findViewById<AppCompatTextView>(R.id.gift_sender).text =
                "/ " + item.giftDisplayDetails.senderName

            rootView.root.findViewById<AppCompatTextView>(R.id.gift_body).text =
                item.giftDisplayDetails.messageToRecipient

            // The callback is read once, at bind time, so a callback set later only takes effect
            // on the next bind. When it is null, no click listener is set.
            actionCallback?.let { actionCallback ->
                rootView.root.setOnClickListener {
                    actionCallback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    sealed class Action : AdapterDelegateAction {

        data class ClickAction(val item: ConfirmSendGiftItem) : Action()
    }

}
