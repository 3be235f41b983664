/*
 * Renders ChallengeItem rows in a RecyclerView as one delegate of an adapter-delegate setup, and
 * reports taps on a row back through actionCallback. isForViewType claims the item,
 * onCreateViewHolder inflates the row binding, and onBindViewHolder hands each item to
 * ViewHolder.bind. bind draws the step progress, the reward badge, the styling for each
 * ChallengesType, the extra layout when updateLayout is set, the image and the click listener. The
 * listener reads actionCallback during bind, so the callback has to be assigned before rows are
 * bound for their taps to reach it.
 */
package com.welvenex.delegates.delegates

import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemChallengeDelegateBinding
import com.welvenex.delegates.items.ChallengeItem
import com.welvenex.delegates.items.ChallengesType
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.adapterdelegates.HasActionCallback
import welvenex.common.ui.utils.getDpToPx
import org.koin.core.component.KoinComponent

class ChallengeDelegate :
    AbsAdapterItemDelegate<ChallengeItem, ChallengeDelegate.ViewHolder>(), HasActionCallback,
    KoinComponent {

    /**
     * Read once in each bind: if it is null then, that bind attaches no click listener.
     */
    override var actionCallback: AdapterDelegateAction.Callback? = null

    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        // Position and the rest of the list play no part, so every ChallengeItem goes to this
        // delegate.
        return item is ChallengeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemChallengeDelegateBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // The item count is read when the holder is created, not when it is bound. The parent must
        // be a RecyclerView with an adapter attached, or the cast or the !! throws. With exactly
        // one item, the root takes full width with an 8dp left and 16dp right margin. Holders
        // created while more items exist keep the inflated layout params.
        if ((parent as RecyclerView).adapter!!.itemCount == 1) {
            binding.root.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(getDpToPx(8), 0, getDpToPx(16), 0)
                }
        }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: ChallengeItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ViewHolder(
        val rootView: ItemChallengeDelegateBinding
    ) : RecyclerView.ViewHolder(rootView.root) {

        fun bind(couponItem: ChallengeItem) {

            // Most of the fields shown below come from this model. The background colour and the
            // expiry label come from the item itself.
            val model = couponItem.memberChallengeModel

            // The colour is set on both branches, so a recycled holder never keeps the colour of
            // the row it showed before.
            if (couponItem.updateLayout) {
                rootView.root.setBackgroundColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.white
                    )
                )
            } else {
                rootView.root.setBackgroundColor(
                    ContextCompat.getColor(
                        rootView.root.context,
                        R.color.tea_light
                    )
                )
            }

            rootView.title.text = model.heading
            rootView.expires.text = couponItem.expiryLabel

            // For example, 3 of 5 steps gives the text "3/5".
            rootView.arcProgress.setBottomText("${model.stepsDone}/${model.totalSteps}")
            // The check skips a division by zero. With zero total steps the progress is left as it
            // was. Converting to Float first keeps the fraction: 3 of 5 gives 60f, where integer
            // division would give 0.
            if (model.totalSteps > 0) {
                rootView.arcProgress.progress = model.stepsDone.toFloat() / model.totalSteps * 100
            }

            // The badge starts hidden and each reward branch below can show it again, so it stays
            // hidden only when there is neither a punch count nor a coupon.
            rootView.containerNoOfChallenges.hide()


            // For example, 2 punches and no coupon show the badge with the text "2p" and hide the
            // coupon icon and the plus sign.
            if (model.rewardPunchCount > 0) {
                rootView.tvNoOfChallenges.show()
                rootView.containerNoOfChallenges.show()
                rootView.tvNoOfChallenges.text = "${model.rewardPunchCount}p"
            } else {
                rootView.tvNoOfChallenges.hide()
            }

            if (model.hasRewardCoupon) {
                rootView.containerNoOfChallenges.show()
                rootView.ivIcon.show()
            } else {
                rootView.ivIcon.hide()
            }

            // The plus sign appears only when both rewards are present, joining "2p" and the
            // coupon icon.
            if (model.rewardPunchCount > 0 && model.hasRewardCoupon) {
                rootView.ivPlusIcon.show()
            } else {
                rootView.ivPlusIcon.hide()
            }

            // Each type sets the same four things: the visibility of the new label, the container
            // background, the badge tint and the expiry text colour. EndsSoon uses crail for both
            // the badge and the expiry text. Completed sets a flat tea_light colour instead of a
            // bordered drawable. Any other type changes none of these views, so they keep whatever
            // the holder last showed.
            when (couponItem.challengesType) {
                ChallengesType.EndsSoon -> {
                    rootView.tvNewChallege.hide()
                    rootView.container.background = ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.rounded_corner_with_orange_border
                    )
                    rootView.containerNoOfChallenges.backgroundTintList = ContextCompat.getColorStateList(
                        rootView.root.context,
                        R.color.crail
                    )
                    rootView.expires.setTextColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.crail
                        )
                    )
                }
                ChallengesType.OnGoing -> {
                    rootView.tvNewChallege.hide()
                    rootView.container.background = ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.rounded_corner_with_24_border
                    )
                    rootView.containerNoOfChallenges.backgroundTintList = ContextCompat.getColorStateList(
                        rootView.root.context,
                        R.color.cutty_sark
                    )

                    rootView.expires.setTextColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.black
                        )
                    )
                }
                ChallengesType.New -> {
                    rootView.tvNewChallege.show()
                    rootView.container.background = ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.rounded_corner_with_24_border
                    )
                    rootView.containerNoOfChallenges.backgroundTintList = ContextCompat.getColorStateList(
                        rootView.root.context,
                        R.color.cutty_sark
                    )

                    rootView.expires.setTextColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.black
                        )
                    )
                }
                ChallengesType.NotStarted -> {
                    rootView.tvNewChallege.hide()
                    rootView.container.background = ContextCompat.getDrawable(
                        rootView.root.context,
                        R.drawable.rounded_corner_with_no_border
                    )
                    rootView.containerNoOfChallenges.backgroundTintList = ContextCompat.getColorStateList(
                        rootView.root.context,
                        R.color.cutty_sark
                    )
                    rootView.expires.setTextColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.black
                        )
                    )
                }
                ChallengesType.Completed -> {
                    rootView.tvNewChallege.hide()

                    rootView.container.setBackgroundColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.tea_light
                        )
                    )
                    rootView.containerNoOfChallenges.backgroundTintList = ContextCompat.getColorStateList(
                        rootView.root.context,
                        R.color.cutty_sark
                    )
                    rootView.expires.setTextColor(
                        ContextCompat.getColor(
                            rootView.root.context,
                            R.color.black
                        )
                    )
                }
                else -> {
                }
            }

            // This runs after the type switch, so it hides the new label even for
            // ChallengesType.New. The root's layout params are replaced, with an 8dp start and
            // 16dp end margin, which overrides any params set in onCreateViewHolder. When
            // updateLayout is false, none of these changes is undone here.
            if (couponItem.updateLayout) {
                rootView.tvNewChallege.hide()
                rootView.root.layoutParams = ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginStart = getDpToPx(8)
                    marginEnd = getDpToPx(16)
                }

                // The cast assumes the title and expiry container sits in a ConstraintLayout. It
                // gets 20dp of margin above and below.
                rootView.containerTitleExpiryInfo.layoutParams =
                    (rootView.containerTitleExpiryInfo.layoutParams as ConstraintLayout.LayoutParams)
                        .apply {
                            topMargin = getDpToPx(20)
                            bottomMargin = getDpToPx(20)
                        }

                rootView.title.setElegantTextHeight(true)
                rootView.title.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
                // Together with the flags above, this lets a long title wrap onto more than one
                // line.
                rootView.title.isSingleLine = false
            }

            // With an empty URL no load starts, and any earlier load and image of a recycled
            // holder are cleared.
            if (model.imageUrl.isNotEmpty()) {
                // centerCrop fills the image view and crops whatever spills over.
                Glide.with(rootView.root)
                    .load(model.imageUrl)
                    .apply(RequestOptions().centerCrop())
                    .into(rootView.ivChallenge)
            } else {
                Glide.with(rootView.root).clear(rootView.ivChallenge)
                rootView.ivChallenge.setImageDrawable(null)
            }

            // Event listener
            actionCallback?.let { callback ->
                rootView.root.setOnClickListener {
                    callback.onAction(Action.ClickAction(couponItem))
                }
            }
        }
    }

    /**
     * As a sealed type, the callback can match on every row action exhaustively. ClickAction
     * carries the tapped ChallengeItem.
     */
    sealed class Action : AdapterDelegateAction {
        data class ClickAction(
            val item: ChallengeItem
        ) : Action()
    }
}
