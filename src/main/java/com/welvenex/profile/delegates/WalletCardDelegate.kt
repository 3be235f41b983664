/*
 * Renders wallet card rows for a delegate-based RecyclerView adapter. Each row has an icon, title
 * and description, plus a column of child rows that are inflated afresh on every bind. Taps on the
 * parent section are reported as ClickAction through the shared actionCallback. The callback is
 * read when a row is bound, so it must be assigned before binding for clicks to be reported.
 */
package com.welvenex.profile.delegates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.profile.R

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback

class WalletCardDelegate :
    AbsAdapterItemDelegate<WalletCardDelegateItem, WalletCardDelegate.ViewHolder>(),
    HasActionCallback {

    /**
     * Actions this delegate sends to actionCallback; ClickAction carries the whole bound item.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(val item: WalletCardDelegateItem) : Action()
    }

    /**
     * Set by the adapter owner; while it is null, bind attaches no click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean = item is WalletCardDelegateItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated without attaching; RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_card_wallet_delegate, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        item: WalletCardDelegateItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
        private val ivIcon: AppCompatImageView = rootView.findViewById(R.id.ivIcon)
        private val tvTitle: AppCompatTextView = rootView.findViewById(R.id.tvTitle)
        private val tvDescription: AppCompatTextView = rootView.findViewById(R.id.tvDescription)
        private val lyChildParent: LinearLayout = rootView.findViewById(R.id.lyChildParent)
        /**
         * Only this section gets the click listener, not the whole row.
         */
        private val clParentSection: ConstraintLayout =
            rootView.findViewById(R.id.clParentSection)

        fun bind(item: WalletCardDelegateItem) {
            ivIcon.setImageDrawable(item.icon)
            tvTitle.text = item.title
            tvDescription.text = item.description
            // Clears children left from an earlier bind, because holders are recycled and the loop
            // below appends.
            lyChildParent.removeAllViews()
            // Each child gets its own inflated view; for example, three children yield three rows,
            // and only the first hides its top divider.
            item.childItemList.forEachIndexed { index, walletCardDelegateChildItem ->
                val viewChild =
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_card_wallet_child_delegate, lyChildParent,false)
                viewChild.findViewById<AppCompatTextView>(R.id.tvTitle).apply {
                    // titleColor is a color resource id, so it is resolved against the row's
                    // context here.
                    setTextColor(
                        ContextCompat.getColor(
                            rootView.context,
                            walletCardDelegateChildItem.titleColor
                        )
                    )
                    text = walletCardDelegateChildItem.title
                    gravity = walletCardDelegateChildItem.titleTextGravity
                }
                val tvArrowIcon = viewChild.findViewById<View>(R.id.ivIcon)

                // Visibility is set both ways explicitly, although each child view here is freshly
                // inflated.
                if (walletCardDelegateChildItem.showArrow) {
                    tvArrowIcon.show()
                } else {
                    tvArrowIcon.hide()
                }
                // The first child has no divider above it
                if(index==0){
                    viewChild.findViewById<View>(R.id.viewTopDivider).hide()
                }
                lyChildParent.addView(viewChild)
            }

            // The listener captures this bind's item, so a click reports the item currently shown.
            actionCallback?.let { callback ->
                clParentSection.setOnClickListener {
                    callback.onAction(Action.ClickAction(item))
                }
            }
        }
    }
}
