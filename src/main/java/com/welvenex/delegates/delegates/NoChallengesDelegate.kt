/*
 * Shows a NoChallengesItem as an empty-state row. The view holder sets the subtitle and
 * description and shows or hides the top title and page indicator together. It applies optional
 * background color and drawable resources. If a callback exists at bind time, a tap anywhere on
 * the row becomes Action.ClickAction.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.databinding.ItemNoChallengesDelegateBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import org.jetbrains.anko.backgroundColor

class NoChallengesDelegate : AbsAdapterItemDelegate<NoChallengesItem, NoChallengesDelegate.ViewHolder>(),
    HasActionCallback {

    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is NoChallengesItem
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder(
        ItemNoChallengesDelegateBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(
        item: NoChallengesItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    sealed class Action : AdapterDelegateAction {
        class ClickAction : Action()
    }

    inner class ViewHolder(private val rootView: ItemNoChallengesDelegateBinding) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(item: NoChallengesItem) {
            rootView.tvSubTitle.setText(item.title)
            rootView.tvDescription.setText(item.description)

            // showTopSection defaults to true, so the title and indicator show unless the item
            // turns them off.
            if (item.showTopSection) {
                rootView.title.show()
                rootView.pageIndicator.show()
            } else {
                rootView.title.hide()
                rootView.pageIndicator.hide()
            }

            // backgroundColor is a color resource id and is resolved to a color value with the
            // root's context. When it is null, the root background is not changed.
            item.backgroundColor?.let {
                rootView.root.backgroundColor = ContextCompat.getColor(rootView.root.context, it)
            }

            item.backgroundDrawableRes?.let {
                // The drawable goes on noChallengesSection, not on the root, so both backgrounds
                // can apply.
                rootView.noChallengesSection.background = ContextCompat.getDrawable(rootView.root.context, it)
            }

            // The callback is captured at bind time. For taps to be reported, actionCallback must
            // be set before this row is bound.
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener { callback.onAction(Action.ClickAction()) }
            }
        }

    }

}
