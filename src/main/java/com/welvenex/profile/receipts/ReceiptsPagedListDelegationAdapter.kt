/*
 * Pages receipt models into a RecyclerView through one ReceiptDelegate and uses ReceiptDiffer to
 * compute updates. The delegate is wired at construction to an internal callback. That callback
 * forwards actions to whatever callback setActionCallback installs later, so actions before then
 * are dropped.
 */
package com.welvenex.profile.receipts

import androidx.recyclerview.widget.DiffUtil
import com.welvenex.profile.delegates.ReceiptDelegate
import com.hannesdorfmann.adapterdelegates4.paging.PagedListDelegationAdapter
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.model.ReceiptModel

class ReceiptsPagedListDelegationAdapter : PagedListDelegationAdapter<ReceiptModel>(
    ReceiptDiffer
) {

  private val internalActionCallback = object : AdapterDelegateAction.Callback {
    override fun onAction(action: AdapterDelegateAction) {
      externalActionCallback?.let {
        it.onAction(action)
      }
    }
  }

  private var externalActionCallback: AdapterDelegateAction.Callback? = null

  init {
    delegatesManager.apply {
      ReceiptDelegate().also { delegate ->
        delegate.actionCallback = internalActionCallback
        addDelegate(delegate)
      }
    }
  }

  fun setActionCallback(actionCallback: AdapterDelegateAction.Callback) {
    externalActionCallback = actionCallback
  }

  object ReceiptDiffer : DiffUtil.ItemCallback<ReceiptModel>() {

    /**
     * Rows count as the same receipt when their receipt fields are equal; contents are compared
     * with equals.
     */
    override fun areItemsTheSame(oldItem: ReceiptModel, newItem: ReceiptModel): Boolean =
        oldItem.receipt == newItem.receipt

    override fun areContentsTheSame(oldItem: ReceiptModel, newItem: ReceiptModel): Boolean =
        oldItem == newItem

    /**
     * A non-null payload makes RecyclerView rebind the existing holder with that payload instead
     * of running a full change animation.
     */
    override fun getChangePayload(oldItem: ReceiptModel, newItem: ReceiptModel): Any = ""
  }
}
