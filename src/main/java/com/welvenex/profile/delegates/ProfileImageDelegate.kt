/*
 * Renders a ProfileImageItem as a row with the profile picture and an underlined edit label, and
 * reports taps through an optional callback. isForViewType claims items by type,
 * onCreateViewHolder inflates the binding, and onBindViewHolder hands the item to the ViewHolder,
 * which fills the views and wires the listeners. Both the picture holder and the edit button emit
 * the same ClickAction carrying the bound item, so a receiver cannot tell the two apart.
 */
package com.welvenex.profile.delegates

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.R
import com.welvenex.profile.databinding.ItemProfileImageDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

internal class ProfileImageDelegate : AbsAdapterItemDelegate<ProfileImageItem, ProfileImageDelegate.ViewHolder>(),
	HasActionCallback {

	/**
	 * Read at bind time, so it must be assigned before rows are bound for their clicks to be
	 * reported.
	 */
	override var actionCallback: AdapterDelegateAction.Callback? = null

	override fun isForViewType(
		item: AdapterDelegateItem,
		items: List<AdapterDelegateItem>,
		position: Int
	): Boolean {
		return item is ProfileImageItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val binding = ItemProfileImageDelegateBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(
		item: ProfileImageItem,
		viewHolder: ViewHolder,
		payloads: MutableList<Any>
	) {
		super.onBindViewHolder(item, viewHolder, payloads)
		viewHolder.bind(item)
	}

	inner class ViewHolder(
		val rootView: ItemProfileImageDelegateBinding
	) : RecyclerView.ViewHolder(rootView.root) {
		fun bind(item: ProfileImageItem) {
			rootView.editButton.text = rootView.root.context.getString(R.string.profile_settings_edit_profile_image_label)
			// OR-ing keeps the existing paint flags, and rebinding a recycled holder leaves the
			// underline set only once.
			rootView.editButton.paintFlags = rootView.editButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
			if (item.uri != null) {
				rootView.profileImage.setImageURI(item.uri)
			} else {
				rootView.profileImage.load()
			}

			actionCallback?.let { callback ->
				rootView.profileImageHolder.setOnClickListener {
					callback.onAction(Action.ClickAction(item))
				}
				rootView.editButton.setOnClickListener {
					callback.onAction(Action.ClickAction(item))
				}
			}
		}
	}

	sealed class Action : AdapterDelegateAction {
		data class ClickAction(val item: ProfileImageItem) : Action()
	}
}
