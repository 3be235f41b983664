/*
 * Renders each BarcodeItem through the BarcodeCardView in its inflated layout, passing the member
 * number, pin code, title and display flags. Info taps become Action.InfoClick carrying the bound
 * item and go to actionCallback, which ItemDelegatesAdapter assigns because this class implements
 * HasActionCallback.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.view.BarcodeCardView
import com.welvenex.delegates.R
import com.welvenex.delegates.items.BarcodeItem

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

/**
 * For showing barcodes and membership pin. Makes use of [BarcodeCardView].
 */
class BarcodeDelegate : AbsAdapterItemDelegate<BarcodeItem, BarcodeDelegate.ViewHolder>(), HasActionCallback {

	sealed class Action : AdapterDelegateAction {
		data class InfoClick(val barcodeItem: BarcodeItem) : Action()
	}

	/**
	 * Read when a tap happens, not at bind time, so a callback assigned after binding still gets
	 * the event; while it is null, taps are ignored.
	 */
	override var actionCallback: AdapterDelegateAction.Callback? = null

	override fun isForViewType(
		item: AdapterDelegateItem,
		items: List<AdapterDelegateItem>,
		position: Int
	) = item is BarcodeItem

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_barcode_delegate, parent, false)
		return ViewHolder(view)
	}

	override fun onBindViewHolder(item: BarcodeItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
		super.onBindViewHolder(item, viewHolder, payloads)
		viewHolder.bind(item)
	}

	inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
		fun bind(barcodeItem: BarcodeItem) {
			val barcodeCardView: BarcodeCardView = rootView.findViewById(R.id.barcodeCardView)
			// The card receives the member number with ":member" appended, so 12345 becomes
			// "12345:member"; the click lambda captures the item from this bind, so the action
			// names that item.
			barcodeCardView.setData("${barcodeItem.memberNumber}:member",
				barcodeItem.pinCode,
				showExtraInfo = barcodeItem.showExtraInfo,
				showDescriptionInfo = barcodeItem.showDescriptionInfo,
				title = barcodeItem.title,
				onInfoClick = {
					actionCallback?.onAction(Action.InfoClick(barcodeItem))
				},
				isFikaShopEnabled = barcodeItem.isFikaFeatureEnabled)
		}
	}
}
