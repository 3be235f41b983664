/*
 * Renders a CouponsItem as a horizontally paged list of coupons inside one row of the outer list.
 * The delegate matches the item type and inflates the row binding. Its ViewHolder sets up a nested
 * RecyclerView once, fed by an EhDelegatesAdapter obtained through Koin. Each bind pushes the
 * item's coupons into that adapter and records their count, and a scroll listener turns the first
 * fully visible position into an "n / total" page label.
 */
package com.welvenex.delegates.delegates

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.ItemCouponsDelegateBinding
import com.welvenex.delegates.items.CouponsItem
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.CouponSpacingItemDecoration
import welvenex.common.ui.utils.dpToPx
import org.jetbrains.anko.backgroundColor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CouponsDelegate(
    val getViewTobeAnimatedCallback: GetViewTobeAnimatedCallback? = null
) : AbsAdapterItemDelegate<CouponsItem, CouponsDelegate.ViewHolder>(), HasActionCallback, KoinComponent {

    /**
     * Read only when a ViewHolder is constructed, so it must be set before the outer list creates
     * this row's holder; holders created earlier do not receive it.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: MutableList<out AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is CouponsItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = ItemCouponsDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        item: CouponsItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(var rootView: ItemCouponsDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        private var totalItems: Int = 0

        /**
         * Declared above the init block so the lazy holder already exists when init first reads
         * adapter; Koin resolves the instance on first access.
         */
        private val adapterDelegate: Lazy<EhDelegatesAdapter> = inject()

        lateinit var layoutManager: LinearLayoutManager

        init {
            actionCallback?.also { callback ->
                adapter.setActionCallback(callback)
            }

            getViewTobeAnimatedCallback?.also { callback ->
                callback.setViewToBeAnimated(rootView.root)
            }

            rootView.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            // The cast expects the layout to give the nested RecyclerView a LinearLayoutManager;
            // any other manager makes holder construction fail.
            layoutManager = rootView.recyclerView.layoutManager as LinearLayoutManager

            // Added once here rather than in bind, because a recycled holder would otherwise stack
            // another decoration on every bind.
            rootView.recyclerView.addItemDecoration(
                CouponSpacingItemDecoration(
                    16.dpToPx,
                    16.dpToPx,
                    16.dpToPx
                )
            )

            rootView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The call returns RecyclerView.NO_POSITION (-1) while no coupon is fully on
                    // screen, so the label stays unchanged mid-swipe; position 0 with 5 coupons
                    // shows "1 / 5".
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                        setPageIndicatorText(layoutManager.findFirstCompletelyVisibleItemPosition() + 1)
                    }
                }
            })

            // Snaps the coupon nearest the centre into the centre after a scroll or fling, so one
            // coupon settles fully in view.
            val snapHelper = LinearSnapHelper()
            snapHelper.attachToRecyclerView(rootView.recyclerView)
        }

        fun bind(item: CouponsItem) {
            // A null colour or text size leaves whatever an earlier bind set on this recycled
            // holder.
            item.backgroundColor?.also {
                rootView.root.backgroundColor = it
            }

            item.titleTextSize?.also {
                rootView.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }

            adapter.setItems(item.coupons)
            totalItems = item.coupons.size
        }

        private val adapter: EhDelegatesAdapter
            get() = adapterDelegate.value

        internal fun setPageIndicatorText(currentItem: Int) {
            rootView.pageIndicator.text = "$currentItem / $totalItems"
        }
    }
}
