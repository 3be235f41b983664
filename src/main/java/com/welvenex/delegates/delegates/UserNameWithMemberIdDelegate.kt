/*
 * Renders a greeting row for an adapter-delegate list: isForViewType claims
 * UserNameWithMemberIdItem entries, onCreateViewHolder inflates the row binding, and
 * onBindViewHolder passes each item to ViewHolder.bind. That method fills the greeting text,
 * toggles the unread marker and wires two click areas. Clicks leave the row only as Action values
 * sent to actionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemUsernameMemberIdDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class UserNameWithMemberIdDelegate : AbsAdapterItemDelegate<UserNameWithMemberIdItem, UserNameWithMemberIdDelegate.ViewHolder>(),
    HasActionCallback {
    /**
     * Set by whoever owns the list. bind reads it once and captures that value, so a callback
     * assigned after a row is bound never reaches that row's listeners.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ) = item is UserNameWithMemberIdItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemUsernameMemberIdDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: UserNameWithMemberIdItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemUsernameMemberIdDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: UserNameWithMemberIdItem) {
            // Leading space separates the name from the greeting text; omitted when there is no name
            val username = if (item.username.isNotBlank()) " ${item.username}" else ""
            rootView.tvMyMemberId.text = rootView.root.resources.getString(R.string.start_page_stamp_card_greeting, username)
            // When msgUnread is false the unread marker is taken out of the layout (GONE) rather
            // than only made invisible.
            rootView.imgUnread.visibility = if (!item.msgUnread) View.GONE else View.VISIBLE
            actionCallback?.let { callback ->
                rootView.memberIdLayout.setOnClickListener { callback.onAction(Action.ClickMemberId(item)) }
                rootView.profileLayout.setOnClickListener { callback.onAction(Action.ClickProfile) }
            }
        }
    }

    /**
     * These are the actions this row emits: ClickMemberId carries the bound item, and ClickProfile
     * carries nothing.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickMemberId(val item: UserNameWithMemberIdItem) : Action()
        object ClickProfile : Action()
    }
}
