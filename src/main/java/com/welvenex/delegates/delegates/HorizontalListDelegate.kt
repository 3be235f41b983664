/*
 * Shows an AdapterDelegateItems entry as a nested horizontal list whose inner RecyclerView is
 * driven by an EhDelegatesAdapter taken from Koin, and each bind hands that adapter the item's
 * child list. The delegate's two callbacks reach a holder only when it is constructed, so they
 * must be set before the outer list creates holders. One scrollIndex, set by smoothScrollIndex, is
 * shared by every holder and applied after the layout pass that follows a bind.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.HorizontalListDelegateBinding
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.GetViewTobeAnimatedCallback
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.CouponSpacingItemDecoration
import welvenex.common.ui.utils.getDpToPx
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HorizontalListDelegate(
    val getViewTobeAnimatedCallback: GetViewTobeAnimatedCallback? = null
) : AbsAdapterItemDelegate<AdapterDelegateItems, HorizontalListDelegate.ViewHolder>(),
    HasActionCallback, KoinComponent {

    override var actionCallback: AdapterDelegateAction.Callback? = null
    /**
     * Index scrolled to after each bind; 0 keeps the inner list at its start unless
     * smoothScrollIndex changes it.
     */
    private var scrollIndex: Int = 0

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is AdapterDelegateItems


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            HorizontalListDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(
        item: AdapterDelegateItems,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(var rootView: HorizontalListDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root) {
        private val adapter: EhDelegatesAdapter by inject()
        private lateinit var layoutManager: LinearLayoutManager

        init {
            actionCallback?.let {
                adapter.setActionCallback(it)
            }
            getViewTobeAnimatedCallback?.setViewToBeAnimated(rootView.root)

            rootView.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            // The cast throws unless the layout gives the inner RecyclerView a
            // LinearLayoutManager.
            layoutManager = rootView.recyclerView.layoutManager as LinearLayoutManager
            rootView.recyclerView.addItemDecoration(
                CouponSpacingItemDecoration(getDpToPx(8,),getDpToPx(2),getDpToPx(8), )
            )
        }

        fun bind(item: AdapterDelegateItems) {
            adapter.setItems(item.adapterDelegateItems)

            // Scroll to the requested index once, after the list has been laid out
            rootView.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it fire once per bind; every bind
                    // registers a new one.
                    rootView.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // scrollIndex is read at layout time, so calling smoothScrollIndex(3) after
                    // bind but before layout still scrolls to item 3.
                    rootView.recyclerView.smoothScrollToPosition(scrollIndex)
                }
            })
        }
    }

    /**
     * Only stores the index; no scroll happens until a holder is bound and laid out again.
     */
    fun smoothScrollIndex(scrollIndex:Int){
        this.scrollIndex = scrollIndex
    }
}
