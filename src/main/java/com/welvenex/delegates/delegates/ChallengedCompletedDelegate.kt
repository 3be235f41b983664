/*
 * Displays a completed-challenge card as one row type in a RecyclerView list built from adapter
 * delegates. isForViewType picks out ChallengedCompletedEventItem entries, onCreateViewHolder
 * inflates the card binding, and onBindViewHolder passes the item to ViewHolder.bind. bind copies
 * the item onto the views: colour, point and coupon badges, arc progress, bottom and top texts,
 * spacing and an optional image loaded with Glide.
 */
package com.welvenex.delegates.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvenex.delegates.databinding.ItemChallengeCompletedBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.jetbrains.anko.backgroundColor

class ChallengedCompletedDelegate : AbsAdapterItemDelegate<ChallengedCompletedEventItem, ChallengedCompletedDelegate.ViewHolder>() {

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Only the item's type decides the match, so its position and the rest of the list do not
        // matter.
        return item is ChallengedCompletedEventItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is not attached to the parent because the RecyclerView adds holder views
        // itself.
        val binding = ItemChallengeCompletedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ChallengedCompletedEventItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(private val rootView: ItemChallengeCompletedBinding) : RecyclerView.ViewHolder(rootView.root) {
        fun bind(item: ChallengedCompletedEventItem) {
            // backgroundColor is used as a colour resource id and resolved against the row's
            // context.
            rootView.root.backgroundColor = ContextCompat.getColor(rootView.root.context, item.backgroundColor)
            rootView.arcProgress.setProgress(100f)
            // The container is hidden first and shown again by the points or coupon branch, so it
            // stays visible only when at least one badge applies.
            rootView.containerNoOfChallenges.hide()
            if (item.stampCardPoints > 0) {
                rootView.tvNoOfChallenges.show()
                rootView.containerNoOfChallenges.show()
                // For example, 12 stamp card points show as "12p".
                rootView.tvNoOfChallenges.text = "${item.stampCardPoints}p"
            } else {
                rootView.tvNoOfChallenges.hide()
            }

            if (item.hasRewardCoupon) {
                rootView.containerNoOfChallenges.show()
                rootView.ivIcon.show()
            } else {
                rootView.ivIcon.hide()
            }

            // The plus icon appears only when both the points badge and the coupon icon are shown.
            if (item.stampCardPoints > 0 && item.hasRewardCoupon) {
                rootView.ivPlusIcon.show()
            } else {
                rootView.ivPlusIcon.hide()
            }

            // The count is converted to Float so the ratio is not cut to zero by integer division:
            // 3 of 4 gives 0.75 * 100 = 75.
            rootView.arcProgress.setProgress((item.noOfChallengedCompleted.toFloat() / item.totalNoOfChallenges) * 100)
            rootView.arcProgress.setBottomText("${item.noOfChallengedCompleted}/${item.totalNoOfChallenges}")

            rootView.tvNoOfPunchUnlocked.text = item.bottomSectionTitle
            rootView.tvUseInCouponShop.text = item.bottomSectionDescription

            // Each flag sets both the shown and the hidden state, so a recycled holder never keeps
            // what an earlier item set.
            if (item.addSpace) {
                rootView.space.show()
            } else {
                rootView.space.hide()
            }

            if (item.showTopSection) {
                rootView.title.text = item.topSectionTitle
                rootView.body.text = item.topSectionDescription
                rootView.title.show()
                rootView.body.show()
            } else {
                rootView.title.hide()
                rootView.body.hide()
            }


            // With an empty URL no load is started.
            if (item.imageUrl.isNotEmpty()) {
                Glide.with(rootView.root)
                    .load(item.imageUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(rootView.ivChallenge)
            }
        }
    }

}
