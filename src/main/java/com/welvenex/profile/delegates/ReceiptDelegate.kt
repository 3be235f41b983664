/*
 * Binds each ReceiptModel in a plain list to a row showing its formatted booking date, its label
 * and its currency amount, and reports a tap on the row through the optional callback. Unlike the
 * item-based delegates, it extends the list-typed AdapterDelegate, receives the whole list
 * together with a position, and claims every position.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.util.HelperFunctions
import com.welvenex.profile.databinding.ItemReceiptDelegateBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.core.model.ReceiptModel

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

internal class ReceiptDelegate : AdapterDelegate<List<ReceiptModel>>(),
	HasActionCallback {
	override var actionCallback: AdapterDelegateAction.Callback? = null

	override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
		val binding = ItemReceiptDelegateBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)

		return ViewHolder(binding)
	}

	override fun onBindViewHolder(
		items: List<ReceiptModel>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>
	) {
		(holder as ViewHolder).bind(items[position])
	}

	override fun isForViewType(items: List<ReceiptModel>, position: Int): Boolean = true

	inner class ViewHolder(val rootView: ItemReceiptDelegateBinding) :
		RecyclerView.ViewHolder(rootView.root) {

		fun bind(item: ReceiptModel) {
			// The booking date's string form is parsed as compact yyyyMMdd digits and printed as
			// yyyy-MM-dd; a value in any other form makes parse throw DateTimeParseException.
			rootView.title.text = LocalDate.parse(
				item.bookingDate.toString(),
				DateTimeFormatter.BASIC_ISO_DATE
			).format(DateTimeFormatter.ISO_DATE)
			rootView.description.text = item.label
			rootView.amount.text = HelperFunctions.formatCurrency(
				item.total,
				item.currencyCode,
				true
			)

			actionCallback?.let { callback ->
				rootView.root.setOnClickListener {
					callback.onAction(Action.ClickAction(item))
				}
			}
		}
	}

	sealed class Action : AdapterDelegateAction {
		data class ClickAction(val receipt: ReceiptModel) : Action()
	}
}
