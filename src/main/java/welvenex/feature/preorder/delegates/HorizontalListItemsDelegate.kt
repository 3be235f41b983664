/*
 * Renders one HorizontalListItems entry as a header with two horizontal lists: a row of category
 * chips and a row of items, each filled by its own nested ItemDelegatesAdapter and snapped by its
 * own GravitySnapHelper. The delegate builds a VH and calls onCreated to attach the snap helpers
 * and register both lists with their ScrollStateHolders. onBound fills the views and restores
 * scroll positions, onRecycled saves them, and onDetachedFromWindow settles a list that is still
 * moving. Scroll state is keyed by the bound item's productCategoryName, and the two update flags
 * on the delegate are shared by every holder it creates.
 */
package welvenex.feature.preorder.delegates

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.decorators.HorizontalSpacingRecyclerViewDecoration
import welvenex.common.ui.utils.getDpToPx
import welvenex.feature.preorder.databinding.ItemHorizontalListviewDelegateBinding
import welvenex.feature.preorder.recyclerviewstate.GravitySnapHelper

class HorizontalListItemsDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val horizontalScrollStateHolder: ScrollStateHolder
) : AbsAdapterItemDelegate<HorizontalListItems, HorizontalListItemsDelegate.VH>(), HasActionCallback {

    /**
     * Read once by each VH at construction and on every header click, so a callback set after a
     * holder exists reaches that holder's clicks but not its nested adapters.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null
    /**
     * When true, the next completed layout of any holder's item row clears it and schedules a full
     * rebind of that row.
     */
    var updateRecyclerView: Boolean = false
    /**
     * When true, each bind scrolls the category row to the selected category; it is reset after a
     * category-row layout completes.
     */
    var updateTagRecyclerView: Boolean = false


    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean {

        // Chosen by type alone; position and the surrounding list are not consulted.
        return item is HorizontalListItems
    }


    override fun onCreateViewHolder(parent: ViewGroup): VH {
        val binding = ItemHorizontalListviewDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // onCreated must run before the first bind so the snap helpers and scroll-state
        // registration are in place when restoreScrollState is called.
        return VH(binding, scrollStateHolder, horizontalScrollStateHolder).apply {
            onCreated()
        }
    }

    override fun onBindViewHolder(
        item: HorizontalListItems,
        viewHolder: VH,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so every bind, partial or not, redraws the whole row.
        viewHolder.onBound(item)
    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The framework handling runs first, then the holder saves its scroll positions while its
        // item is still set.
        super.onViewRecycled(holder)
        (holder as VH).onRecycled()
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        (holder as VH).onDetachedFromWindow()
    }
    sealed class Action : AdapterDelegateAction {
        /**
         * Carries the item bound at the time the header listener was set, not whatever the holder
         * shows later.
         */
        data class ClickAction(val item: HorizontalListItems) : Action()
    }

    /**
     * Inner class, so it reads and writes the delegate's actionCallback and update flags directly.
     */
    inner class VH(rootView: ItemHorizontalListviewDelegateBinding,
                   val scrollStateHolder: ScrollStateHolder,
                   horizontalScrollStateHolder: ScrollStateHolder
                   ) : RecyclerView.ViewHolder(rootView.root), ScrollStateHolder.ScrollStateKeyProvider {
        var rootView = rootView
        private var itemDelegateAdapter = ItemDelegatesAdapter().apply {
            addDelegates(HorizontalSubMenuDelegate())
        }
        private var itemCategoryDelegateAdapter = ItemDelegatesAdapter().apply {
            addDelegates(HorizontalProductCategoryListDelegate())
        }

        private val layoutManagerCategory: LinearLayoutManager = LinearLayoutManager(
            rootView.root.context,
            LinearLayoutManager.HORIZONTAL,
            false)

        private val snapHelper: GravitySnapHelper = GravitySnapHelper(Gravity.START)
        private val horizontalSnapHelper: GravitySnapHelper = GravitySnapHelper(Gravity.START)
        private var currentItem: HorizontalListItems? = null



        /**
         * The category adapter and layout manager set here are replaced by onCreated, which runs
         * afterwards and so takes effect.
         */
        init {
            actionCallback?.let {
                itemDelegateAdapter.setActionCallback(it)
                itemCategoryDelegateAdapter.setActionCallback(it)
            }

            with(this.rootView.recyclerViewProductCategories) {
                setHasFixedSize(false)
                adapter = itemCategoryDelegateAdapter
                addItemDecoration(HorizontalSpacingRecyclerViewDecoration(getDpToPx(16), getDpToPx(16)))
            }
            with(this.rootView.recyclerView) {
                setHasFixedSize(false)
                adapter = itemDelegateAdapter
                addItemDecoration(HorizontalSpacingItemDecoration(getDpToPx(16), getDpToPx(12), getDpToPx(12)))
            }
            // Any change to the item adapter's data, including the setItems call in onBound, sends
            // the item row back to its first position.
            itemDelegateAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver(){
                override fun onChanged() {
                   this@VH.rootView.recyclerView.scrollToPosition(0)
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    this@VH.rootView.recyclerView.scrollToPosition(0)
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    this@VH.rootView.recyclerView.scrollToPosition(0)
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    this@VH.rootView.recyclerView.scrollToPosition(0)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    this@VH.rootView.recyclerView.scrollToPosition(0)
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    this@VH.rootView.recyclerView.scrollToPosition(0)
                }
            })


            this.rootView.recyclerView.layoutManager =
                object : LinearLayoutManager(this.rootView.root.context, HORIZONTAL, false) {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        // The flag is cleared before posting so the layout triggered by the
                        // re-attach does not schedule yet another rebind.
                        if (updateRecyclerView) {
                            updateRecyclerView = false
                            // Re-attach the adapter to force a full rebind of the items
                            this@VH.rootView.recyclerView.postDelayed({
                                // Detaching and re-attaching the same adapter after 100 ms makes
                                // the list drop its current views and bind every item again.
                                this@VH.rootView.recyclerView.adapter = null
                                this@VH.rootView.recyclerView.adapter = itemDelegateAdapter
                                (this@VH.rootView.recyclerView.adapter as ItemDelegatesAdapter).notifyDataSetChanged()
                            }, 100)

                        }
                    }
                }

            this.rootView.recyclerViewProductCategories.layoutManager =
                object : LinearLayoutManager(this.rootView.root.context, HORIZONTAL, false) {
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        if (updateTagRecyclerView) {
                            updateTagRecyclerView = false
                        }
                    }
                }


        }

        fun onCreated() {
            rootView.recyclerViewProductCategories.apply {
                adapter = itemCategoryDelegateAdapter
                layoutManager = layoutManagerCategory
                setHasFixedSize(true)
                itemAnimator?.apply {
                    changeDuration = 0
                }
            }
            // The category row snaps through layoutManagerCategory, which onDetachedFromWindow
            // reuses to find the snap view.
            snapHelper.attachToRecyclerView(rootView.recyclerViewProductCategories)
            scrollStateHolder.setupRecyclerView(rootView.recyclerViewProductCategories, this)


            horizontalSnapHelper.attachToRecyclerView(rootView.recyclerView)
            // Registration with a holder is keyed through this VH's getScrollStateKey.
            horizontalScrollStateHolder.setupRecyclerView(rootView.recyclerView, this)


        }

        fun onBound(item: HorizontalListItems) {
            currentItem = item
            rootView.tvProductCategory.text = item.productCategoryName




            // A single category is not shown as a chip row, and the adapter keeps its previous
            // items in that case.
            if(item.productCategoryItems.size == 1) {
                rootView.recyclerViewProductCategories.hide()
            }else {
                rootView.recyclerViewProductCategories.show()
                itemCategoryDelegateAdapter.setItems(item.productCategoryItems)
            }
            // hideCategory overrides the size check above: it hides the chip row even when there
            // are several categories.
            if(item.hideCategory) {
                rootView.ivNavigateToProductCategoryScreen.hide()
                rootView.recyclerViewProductCategories.hide()
            } else {
                rootView.ivNavigateToProductCategoryScreen.show()
            }

            itemDelegateAdapter.setItems(item.items)

            // A null color leaves the background as it is, without resetting it.
            item.backgroundColor?.let { nonNullColor ->
                rootView.root.setBackgroundColor(nonNullColor)
            }

            if (item.disableHeaderClick) {
                rootView.viewNavigateToProductCategory.hide()
            } else {
                rootView.viewNavigateToProductCategory.show()
            }

            // The listener is replaced on each bind so the action always carries the item of the
            // latest bind.
            rootView.viewNavigateToProductCategory.setOnClickListener {
                actionCallback?.onAction(Action.ClickAction(item))
            }
            // Restored after setItems so the data observer's jump to position zero does not undo
            // it; currentItem must already be set because it supplies the key.
            scrollStateHolder.restoreScrollState(rootView.recyclerViewProductCategories, this)


            horizontalScrollStateHolder.restoreScrollState(rootView.recyclerView, this)

            if(updateTagRecyclerView) {
                // Posted so the scroll runs after the chip adapter has taken its new items.
                rootView.recyclerViewProductCategories.post {
                    var scrollToPosition = -1
                    // The last selected ProductCategoryNameItem wins; for [A, B selected, C] the
                    // row scrolls to index 1, and with none selected no scroll happens.
                    item.productCategoryItems.forEachIndexed { index, adapterDelegateItem ->
                        if (adapterDelegateItem is ProductCategoryNameItem) {
                            if (adapterDelegateItem.isSelectedProductCategory) {
                                scrollToPosition = index
                            }
                        }
                    }
                    if (scrollToPosition != -1) {
                        rootView.recyclerViewProductCategories.smoothScrollToPosition(scrollToPosition)
                    }
                }
            }
        }


        /**
         * Null while no item is bound, as between onRecycled and the next onBound.
         */
        override fun getScrollStateKey() = currentItem?.productCategoryName


        fun onRecycled() {
            // Both positions are saved before currentItem is cleared, since clearing it removes
            // the key they are stored under.
            scrollStateHolder.saveScrollState(rootView.recyclerViewProductCategories, this)
            horizontalScrollStateHolder.saveScrollState(rootView.recyclerView, this)
            currentItem = null

        }
        fun onDetachedFromWindow() {
            // Only a list still flinging or dragging is adjusted; an idle list is left where it
            // stopped.
            if (rootView.recyclerViewProductCategories.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                val snapView =
                    snapHelper.findSnapView(layoutManagerCategory)
                snapView?.let {
                    // The non-null assertion assumes the helper always returns a distance once it
                    // has found a snap view.
                    val snapDistance =
                        snapHelper.calculateDistanceToFinalSnap(
                            layoutManagerCategory,
                            it
                        )!!
                    // The list is moved by the remaining distance straight away, so for a distance
                    // of [-40, 0] it scrolls 40 pixels back horizontally.
                    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                        rootView.recyclerViewProductCategories.scrollBy(snapDistance[0], snapDistance[1])
                    }
                }
            }
            // The item row has no stored layout manager field, so its current one is read back and
            // cast; the subclass set in init satisfies the cast.
            if (rootView.recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                ((rootView.recyclerView.layoutManager) as LinearLayoutManager).let { layoutManager ->
                    val snapView =  horizontalSnapHelper.findSnapView(layoutManager)
                    snapView?.let {
                        val snapDistance =
                            horizontalSnapHelper.calculateDistanceToFinalSnap(layoutManager, it)!!
                        if (snapDistance[0] != 0 || snapDistance[1] != 0) {
                            rootView.recyclerView.scrollBy(snapDistance[0], snapDistance[1])
                        }

                    }

                }
            }
        }
    }
}
