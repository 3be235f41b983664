/*
 * Renders a DescriptionWithImageItem as a row of text with an optional tinted icon in an
 * adapter-delegate list. The delegate claims any item of that type and inflates the view binding
 * in onCreateViewHolder. On each bind it runs the base class's bind first, then the inner
 * ViewHolder copies the item's text, gravity, icon, backgrounds and click handling into the views.
 * A click handler is attached only if actionCallback is set when the row is bound, and it reports
 * a ClickAction carrying that row's item.
 */
package com.welvenex.profile.delegates

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.databinding.ItemDescriptionWithImageDelegateBinding
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class DescriptionWithImageDelegate : AbsAdapterItemDelegate<DescriptionWithImageItem, DescriptionWithImageDelegate.ViewHolder>(), HasActionCallback {

    /**
     * Read at each bind, so a callback assigned after a row is bound takes effect only when that
     * row is bound again.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int,
    ): Boolean {
        return item is DescriptionWithImageItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(
            rootView = ItemDescriptionWithImageDelegateBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(
        item: DescriptionWithImageItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemDescriptionWithImageDelegateBinding,
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: DescriptionWithImageItem) {
            with(rootView) {
                tvDescription.text = item.description
                tvDescription.gravity = item.textGravity

                // The icon is only shown when a drawable is present and is hidden otherwise,
                // so a recycled holder does not keep showing the previous item's icon.
                if (item.imageDrawable == null) {
                    ivIcon.visibility = View.GONE
                }
                item.imageDrawable?.let {
                    ivIcon.setImageDrawable(it)
                    // drawableTintColor is a color resource id, resolved against the row's
                    // context, and SRC_IN paints the icon's pixels in that one color while keeping
                    // their alpha.
                    ivIcon.setColorFilter(
                        ContextCompat.getColor(
                            root.context,
                            item.drawableTintColor,
                        ),
                        PorterDuff.Mode.SRC_IN,
                    )

                    item.drawableBackground?.let { drawableRes ->
                        ivIcon.setBackgroundResource(drawableRes)
                    }

                    // The icon is shown here after it is set, which undoes a GONE left on a
                    // recycled holder by an earlier item without a drawable.
                    ivIcon.show()
                }

                item.backgroundColor?.let {
                    root.setBackgroundColor(it)
                }

                // setOnClickListener replaces any earlier listener on the root, so a rebound
                // holder reports its newest item rather than the old one.
                actionCallback?.let { callback ->
                    root.setOnClickListener {
                        callback.onAction(Action.ClickAction(item))
                    }
                }
            }
        }
    }

    /**
     * Events this delegate sends through actionCallback, and ClickAction is the only one, holding
     * the clicked item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: DescriptionWithImageItem) : Action()
    }
}
