/*
 * Shows a ChallengesItem as a row holding a nested RecyclerView, whose adapter (an
 * EhDelegatesAdapter obtained from Koin) displays the item's challenges. Each ViewHolder sets up
 * the nested list once when it is created and only swaps data and styling on bind. The delegate's
 * actionCallback is read at both stages, so it must be assigned before holders are created if the
 * nested adapter is to forward actions.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.ItemChallengesDelegateBinding
import com.welvenex.delegates.items.ChallengesItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction.Callback
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.CouponSpacingItemDecoration
import welvenex.common.ui.utils.getDpToPx
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChallengesDelegate(
    val getViewTobeAnimatedCallback: GetViewTobeAnimatedCallback? = null
) : AbsAdapterItemDelegate<ChallengesItem, ChallengesDelegate.ViewHolder>(), HasActionCallback, KoinComponent {

    /**
     * Assigned from outside; holders created while it is still null never hand a callback to their
     * nested adapter.
     */
    override var actionCallback: Callback? = null

    /**
     * Emitted when the page indicator is tapped, carrying the bound item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: ChallengesItem
        ) : Action()
    }

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ChallengesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding: ItemChallengesDelegateBinding = ItemChallengesDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: ChallengesItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(var rootView: ItemChallengesDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {
        /**
         * Resolved lazily through Koin on first use, which happens inside init.
         */
        private val adapter by inject<EhDelegatesAdapter>()
        private val layoutManager: LinearLayoutManager
        private var totalItems: Int = 0

        init {
            actionCallback?.let { callback ->
                adapter.setActionCallback(callback)
            }
            getViewTobeAnimatedCallback?.setViewToBeAnimated(rootView.root)
            rootView.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            // The cast fails at construction unless the layout gives recyclerView a
            // LinearLayoutManager.
            layoutManager = rootView.recyclerView.layoutManager as LinearLayoutManager
            // Added in init rather than bind, so rebinding a recycled holder does not stack extra
            // decorations.
            rootView.recyclerView.addItemDecoration(
                CouponSpacingItemDecoration(8.getDpToPx(), 4.getDpToPx(), 8.getDpToPx())
            )
            // Attached once per holder, because attaching a second snap helper to the same list
            // throws.
            LinearSnapHelper().attachToRecyclerView(rootView.recyclerView)
        }

        fun bind(item: ChallengesItem) {
            // Null values leave the previous background or text size as they were, so a recycled
            // holder keeps what an earlier item set; a size of 18 becomes 18sp.
            item.backgroundColor?.let { color -> rootView.root.setBackgroundColor(color) }
            item.titleTextSize?.let { size -> rootView.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat()) }
            adapter.setItems(item.challenges)
            totalItems = item.challenges.size
            // The page indicator gets a listener only when a callback exists at bind time.
            actionCallback?.let { callback ->
                rootView.pageIndicator.setOnClickListener { callback.onAction(Action.ClickAction(item)) }
            }
        }
    }
}
