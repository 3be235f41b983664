/*
 * Renders a ProfileStampCardItem as a card in the item's colour, showing nine stamp views of which
 * the first stamps count are enabled. The delegate matches items by type, inflates the binding and
 * passes the item to the ViewHolder on bind. A tap anywhere on the card root sends ClickCard with
 * the item, but only when actionCallback was set before binding.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.databinding.ItemProfileStampCardDelegateBinding

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

internal class ProfileStampCardDelegate : AbsAdapterItemDelegate<ProfileStampCardItem, ProfileStampCardDelegate.ViewHolder>(),
	HasActionCallback {

	override var actionCallback: AdapterDelegateAction.Callback? = null

	override fun isForViewType(
		item: AdapterDelegateItem,
		items: List<AdapterDelegateItem>,
		position: Int
	): Boolean {
		return item is ProfileStampCardItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val binding = ItemProfileStampCardDelegateBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)

		return ViewHolder(binding)
	}

	override fun onBindViewHolder(
		item: ProfileStampCardItem,
		viewHolder: ViewHolder,
		payloads: MutableList<Any>
	) {
		super.onBindViewHolder(item, viewHolder, payloads)
		viewHolder.bind(item)
	}

	inner class ViewHolder(
		val rootView: ItemProfileStampCardDelegateBinding
	) : RecyclerView.ViewHolder(rootView.root) {
		fun bind(item: ProfileStampCardItem) {
			rootView.root.setBackgroundColor(item.backgroundColor)

			actionCallback?.let { callback ->
				rootView.root.setOnClickListener {
					callback.onAction(Action.ClickCard(item))
				}
			}

			val stamps = item.stamps

			// The stamp views are listed in order so each index lines up with the stamp count:
			// with stamps = 4, stamp1 to stamp4 are enabled and stamp5 to stamp9 are disabled;
			// zero or a negative count enables none, and nine or more enables all.
			listOf(
				rootView.stamp1,
				rootView.stamp2,
				rootView.stamp3,
				rootView.stamp4,
				rootView.stamp5,
				rootView.stamp6,
				rootView.stamp7,
				rootView.stamp8,
				rootView.stamp9,
			).forEachIndexed { index, stampView ->
				stampView.isEnabled = index < stamps
			}
		}
	}

	sealed class Action : AdapterDelegateAction {
		data class ClickCard(val item: ProfileStampCardItem) : Action()
	}
}
