/*
 * Renders the profile header row of a RecyclerView list: name, membership label, picture and an
 * underlined edit link. The adapter picks this delegate through isForViewType for a ProfileItem,
 * inflates the layout in onCreateViewHolder and binds the item in onBindViewHolder. When a
 * callback is set, taps on the edit link reach actionCallback as a ClickAction.
 */
package com.welvenex.profile.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemProfileDelegateBinding

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class ProfileDelegate :
    AbsAdapterItemDelegate<ProfileItem, ProfileDelegate.ViewHolder>(), HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is ProfileItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val rootView = ItemProfileDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(rootView)
    }

    override fun onBindViewHolder(
        item: ProfileItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemProfileDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ProfileItem) {
            // Space1 is shown only when the name is blank, and Space2 only when a name is present.
            // A name made only of spaces counts as blank here.
            if (item.name.isNotBlank()) {
                rootView.userName.show()
                rootView.userName.text = item.name
                rootView.Space1.hide()
                rootView.Space2.show()
            } else {
                rootView.Space1.show()
                rootView.Space2.hide()
            }
            // This check runs after the name check, so an empty label hides both spacers whatever
            // the name is. For example, a blank name with an empty label leaves neither spacer
            // visible. A label of " " counts as present, because this check uses isNotEmpty.
            if (item.memberShipTypeLabel.isNotEmpty()) {
                rootView.tvMemberType.show()
                rootView.tvMemberType.text = item.memberShipTypeLabel
            } else {
                rootView.Space1.hide()
                rootView.Space2.hide()
                rootView.tvMemberType.hide()
            }
            rootView.profileImage.load()
            // With no callback, the edit link gets no underline and no listener on this bind. The
            // underline flag is ORed in, so repeated binds keep a single underline and leave the
            // other paint flags unchanged.
            actionCallback?.let { callback ->
                rootView.editButton.paintFlags = rootView.editButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                rootView.editButton.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }

    /**
     * Sealed so that a receiver can match on every action this delegate emits.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ProfileItem) : Action()
    }
}
