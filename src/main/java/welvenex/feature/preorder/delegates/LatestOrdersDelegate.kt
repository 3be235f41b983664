/*
 * Shows the user's latest orders as a list nested inside one row of an outer list. Each ViewHolder
 * obtains an EhDelegatesAdapter from Koin, registers a LatestOrderDelegate with the same design
 * flag, and attaches the adapter with spacing to its inner RecyclerView. Binding toggles the
 * section divider and label by the flag and passes the item's latestOrders list to the inner
 * adapter.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.decorators.HorizontalSpacingItemDecoration
import welvenex.common.ui.utils.dpToPx
import welvenex.feature.preorder.databinding.ItemLatestOrdersDelegateBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * This ui will show the latest orders of the user.
 */
class LatestOrdersDelegate (
    private val isPreOrderNewDesign: Boolean
    ) : AbsAdapterItemDelegate<LatestOrdersItem, LatestOrdersDelegate.ViewHolder>(), HasActionCallback, KoinComponent {
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int) =
        item is LatestOrdersItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ItemLatestOrdersDelegateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(
        item: LatestOrdersItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(rootView: ItemLatestOrdersDelegateBinding) : RecyclerView.ViewHolder(
        rootView.root
    ) {
        var rootView: ItemLatestOrdersDelegateBinding = rootView
        /**
         * Resolved lazily by Koin on first access, which happens in init below.
         */
        private val adapter by inject<EhDelegatesAdapter>()

        /**
         * Runs once per holder creation rather than per bind, so the item decoration is added to
         * each inner list only once.
         */
        init {
            adapter.addDelegates(LatestOrderDelegate(isPreOrderNewDesign))
            // The callback is read only here, at holder creation; one assigned later is not
            // forwarded by this code.
            actionCallback?.let {
                adapter.setActionCallback(it)
            }
            rootView.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
            // Three 16 dp spacing values, each converted to pixels for the current screen density.
            rootView.recyclerView.addItemDecoration(
                HorizontalSpacingItemDecoration(
                    16.dpToPx,
                    16.dpToPx,
                    16.dpToPx
                )
            )
        }

        fun bind(latestOrdersItem: LatestOrdersItem) {
            // The divider and label appear only in the new design.
            if (isPreOrderNewDesign) {
                rootView.dividerLatestOrderSection.show()
                rootView.label.show()
            } else {
                rootView.dividerLatestOrderSection.hide()
                rootView.label.hide()
            }
            // The inner list is replaced on each bind, and the list view is made visible whatever
            // the item count, including zero.
            adapter.setItems(latestOrdersItem.latestOrders)
            rootView.recyclerView.show()
        }
    }
}
