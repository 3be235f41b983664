/*
 * Binds IconTextItem rows for a delegate-based RecyclerView adapter: items are matched by type,
 * inflated into the row binding and passed to ViewHolder.bind. Bind sets optional margins, label
 * size, icon, background and colour. It then either wires taps to actionCallback as ClickAction,
 * or dims the row and makes it unclickable, with no separate disabled overlay.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemIconTextDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx

class IconTextDelegate : AbsAdapterItemDelegate<IconTextItem, IconTextDelegate.ViewHolder>(), HasActionCallback {
	sealed class Action : AdapterDelegateAction {
		data class ClickAction(val item: IconTextItem) : Action()
	}


	override var actionCallback: AdapterDelegateAction.Callback? = null

	override fun isForViewType(
		item: AdapterDelegateItem,
		items: List<AdapterDelegateItem>,
		position: Int,
	): Boolean {
		return item is IconTextItem
	}

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		return ItemIconTextDelegateBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		).let {
			ViewHolder(it)
		}
	}

	override fun onBindViewHolder(
		item: IconTextItem,
		viewHolder: ViewHolder,
		payloads: MutableList<Any>
	) {
		super.onBindViewHolder(item, viewHolder, payloads)

		viewHolder.bind(iconTextItem = item)
	}

	inner class ViewHolder(
		val rootView: ItemIconTextDelegateBinding
	) : RecyclerView.ViewHolder(rootView.root) {
		fun bind(iconTextItem: IconTextItem) {
			(rootView.icon.layoutParams as MarginLayoutParams).let {
				iconTextItem.startIconMargin?.let { margin ->
					it.marginStart = margin.getDpToPx()
				}
				rootView.icon.layoutParams = it
			}
			(rootView.label.layoutParams as MarginLayoutParams).let {
				iconTextItem.startLabelMargin?.let { margin ->
					it.marginStart = margin.getDpToPx()
				}
				rootView.label.layoutParams = it
			}

			if (iconTextItem.enabled) {
				// The listener is attached only when actionCallback is set at bind time. It
				// captures this item, so the reported ClickAction holds the item last bound to
				// this row.
				actionCallback?.let { callback ->
					rootView.root.setOnClickListener {
						callback.onAction(Action.ClickAction(iconTextItem))
					}
				}

				rootView.label.alpha = 1f
				rootView.icon.alpha = 1f
			} else {
				// Disabled rows are drawn at half opacity and do not respond to clicks.
				rootView.root.setOnClickListener(null)
				// Must come after setOnClickListener(null), which itself turns clickable back on.
				rootView.root.isClickable = false
				rootView.label.alpha = 0.5f
				rootView.icon.alpha = 0.5f
			}
			// setTextSize reads the value as sp, so 14f gives a 14sp label.
			iconTextItem.labelSize?.let { size ->
				rootView.label.textSize = size.toFloat()
			}
			rootView.label.text = iconTextItem.text
			iconTextItem.icon?.let {
				rootView.icon.setImageDrawable(it)
			}
			iconTextItem.iconBackground?.let {
				rootView.icon.setBackgroundResource(it)
			}
			// labelColor is resolved as a colour resource id through ContextCompat.
			iconTextItem.labelColor?.let { labelColor ->
				rootView.label.setTextColor(
					ContextCompat.getColor(
						rootView.root.context,
						labelColor
					)
				)
			}
		}
	}
}
