/*
 * Binds product-category tab rows in a horizontal list and reports taps on them. The delegate
 * handles only ProductCategoryNameItem entries. Unlike the section header, each item carries its
 * own isSelectedProductCategory flag, so the selection state travels with the data. The tab label
 * comes from getTabName, which may swap in a localized string. Taps go to actionCallback as
 * Action.ClickAction.
 */
package welvenex.feature.preorder.delegates

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemHorizontalCategoryListDelegateBinding
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.textColor

class HorizontalProductCategoryListDelegate
    : AbsAdapterItemDelegate<ProductCategoryNameItem, HorizontalProductCategoryListDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(item: AdapterDelegateItem, items: List<AdapterDelegateItem>, position: Int): Boolean {
        return item is ProductCategoryNameItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemHorizontalCategoryListDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: ProductCategoryNameItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    // Matching ignores case: a tag text of "ABC" with a categoryId of "abc" shows the
    // preorder_all_products_label string instead. Any other pair returns tagName unchanged.
    private fun getTabName(context: Context, tagName: String, categoryId: String): String {
        return if (tagName.equals(categoryId, true)) {context.resources.getString(
            R.string.preorder_all_products_label)} else tagName
    }

    // Inner, so bind can reach getTabName and actionCallback on the enclosing delegate.
    inner class ViewHolder(val rootView: ItemHorizontalCategoryListDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: ProductCategoryNameItem) {
            // Inside this block, context, text, textColor and backgroundColor all refer to the
            // category TextView.
            with(rootView.tvProductCategoryName) {
                text = getTabName(context, item.productCategoryTagModel.text, item.categoryId)

                // Selected tabs get cutty_sark text on tea_light, and all others get tapa text on
                // white. Both branches set both colors, so a recycled view never keeps the
                // previous item's look.
                if (item.isSelectedProductCategory) {
                    textColor =
                        ContextCompat.getColor(context,
                            R.color.cutty_sark)
                    backgroundColor =
                        ContextCompat.getColor(context,
                            R.color.tea_light)
                } else {
                    textColor =
                        ContextCompat.getColor(context,
                            R.color.tapa)
                    backgroundColor =
                        ContextCompat.getColor(context,
                            R.color.white)
                }
            }
            // Attaches the listener only when a callback exists at bind time, so rows bound while
            // it is null get no new listener until they are bound again. Inside the listener, the
            // callback is still read when the tap happens.
            if (actionCallback != null) {
                rootView.root.setOnClickListener {
                    actionCallback?.onAction(Action.ClickAction(item))
                }
            }
        }
    }


    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: ProductCategoryNameItem) : Action()
    }
}
