/*
 * Renders one parent-list row as a category title over a horizontal, start-snapping list of bundle
 * products, with an optional background colour. The delegate builds a VH per row, and each VH owns
 * a nested ItemDelegatesAdapter and a horizontal LinearLayoutManager. Row scroll positions live in
 * the shared ScrollStateHolder, keyed by category name. A row is registered once when created,
 * restored on every bind and saved when its holder is recycled. A row detached mid-scroll is
 * pushed to its snap target.
 */
package welvenex.feature.preorder.delegates

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.utils.getDpToPx
import welvenex.feature.preorder.databinding.ItemHorizontalListviewBundleProductDelegateBinding
import welvenex.feature.preorder.recyclerviewstate.GravitySnapHelper

class HorizontalListItemsBundleProductDelegate(
    private val scrollStateHolder: ScrollStateHolder
) : AbsAdapterItemDelegate<HorizontalListBundleProductsItems, HorizontalListItemsBundleProductDelegate.VH>(),
    HasActionCallback {

    /**
     * ClickAction wraps a HorizontalListItems; nothing in this file creates or dispatches it.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: HorizontalListItems
        ) : Action()
    }

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Matches only HorizontalListBundleProductsItems, the delegate's generic item type, so
        // onBindViewHolder receives the item already typed.
        return item is HorizontalListBundleProductsItems
    }

    override fun onCreateViewHolder(parent: ViewGroup): VH {
        // Calling onCreated right after construction sets up the layout manager, snap helper and
        // scroll-state registration once per holder rather than on every bind.
        return VH(
            ItemHorizontalListviewBundleProductDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            scrollStateHolder
        ).also { vh ->
            vh.onCreated()
        }
    }

    override fun onBindViewHolder(
        item: HorizontalListBundleProductsItems,
        viewHolder: VH,
        payloads: MutableList<Any>
    ) {
        viewHolder.onBound(item)
    }

    /**
     * The cast assumes this delegate is only handed holders it created itself.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        (holder as VH).onRecycled()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        (holder as VH).onDetachedFromWindow()
    }

    inner class VH(
        var rootView: ItemHorizontalListviewBundleProductDelegateBinding,
        private val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(rootView.root), ScrollStateHolder.ScrollStateKeyProvider {
        private val itemDelegateAdapter = ItemDelegatesAdapter().apply {
            addDelegates(
                HorizontalBundleProductRowDelegate()
            )
        }

        private var currentItem: HorizontalListBundleProductsItems? = null

        private val layoutManagerCategory =
            LinearLayoutManager(
                rootView.root.context,
                RecyclerView.HORIZONTAL, false
            )
        private val snapHelper = GravitySnapHelper(Gravity.START)

        init {
            // Copies the outer delegate's callback to the nested adapter as it is when this holder
            // is built; this block does not forward a callback assigned later.
            actionCallback?.let {
                itemDelegateAdapter.setActionCallback(it)
            }

            rootView.bundleProductRowRecyclerView.apply {
                setHasFixedSize(false)

                adapter = itemDelegateAdapter

                addItemDecoration(
                    HorizontalSpacingItemDecoration(
                        startSpacing = 16.getDpToPx(),
                        middleSpacing = 16.getDpToPx(),
                        endSpacing = 16.getDpToPx()
                    )
                )
            }
        }

        /**
         * All three setups target the same nested RecyclerView; setting changeDuration to 0 makes
         * change animations finish instantly when items are replaced.
         */
        fun onCreated() {
            rootView.bundleProductRowRecyclerView.apply {
                adapter = itemDelegateAdapter
                layoutManager = layoutManagerCategory
                setHasFixedSize(true)
                itemAnimator?.changeDuration = 0L
            }

            snapHelper.attachToRecyclerView(rootView.bundleProductRowRecyclerView)

            scrollStateHolder.setupRecyclerView(
                recyclerView = rootView.bundleProductRowRecyclerView,
                scrollStateKeyProvider = this
            )
        }

        fun onBound(item: HorizontalListBundleProductsItems) {
            // This must run before restoreScrollState below, because the scroll-state key is read
            // from currentItem.
            currentItem = item
            rootView.tvProductCategory.text = item.productCategoryName
            itemDelegateAdapter.setItems(item.productItems)
            item.backgroundColor?.let { color ->
                rootView.root.setBackgroundColor(color)
            }

            // Yields -1 when nothing is selected; for items [a, b(selected), c] it yields 1.
            val selectedElementIndex =
                item.productItems.indexOfFirst { item ->
                    item.isSelected
                }

            scrollStateHolder.restoreScrollState(
                recyclerView = rootView.bundleProductRowRecyclerView,
                scrollStateKeyProvider = this
            )

            // Once the saved position has been restored, an updated product list jumps to the
            // selected item instead.
            if (item.isProductUpdated) {
                rootView.bundleProductRowRecyclerView.layoutManager?.scrollToPosition(
                    selectedElementIndex
                )
            }
        }

        /**
         * Rows with the same category name share one saved scroll state; the key is null while the
         * holder is unbound.
         */
        override fun getScrollStateKey(): String? = currentItem?.productCategoryName

        fun onRecycled() {
            // The state is saved before currentItem is cleared, because clearing it would turn the
            // key to null.
            scrollStateHolder.saveScrollState(
                recyclerView = rootView.bundleProductRowRecyclerView,
                scrollStateKeyProvider = this
            )
            currentItem = null
        }

        // Completes a pending snap when the row is detached while still scrolling
        fun onDetachedFromWindow() {
            // An idle list has no snap pending, so there is nothing to finish.
            if (rootView.bundleProductRowRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) return
            snapHelper.findSnapView(layoutManagerCategory)?.let { snapView ->
                val targetScroll = snapHelper.calculateDistanceToFinalSnap(
                    layoutManagerCategory, snapView
                )!!
                // A distance of [0, 0] means the snap view is already aligned; for example, [24,
                // 0] scrolls 24 px horizontally to settle on it.
                if (targetScroll[0] != 0 || targetScroll[1] != 0) {
                    rootView.bundleProductRowRecyclerView.scrollBy(
                        targetScroll[0], targetScroll[1]
                    )
                }
            }
        }
    }
}
