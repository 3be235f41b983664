/*
 * Builds bottom sheets from a top-level list of adapter items and shows them on the activity's
 * support fragment manager. Each builder fills a mutable list of AdapterDelegateItem in screen
 * order, with SpaceItem gaps between a top notch, a message block and buttons. The list then goes
 * to a bottom sheet through setAdapterDelegateItem, after a callback is attached with
 * setOnCompletedCallback. The callback maps each click back to the lambdas the caller passed in.
 * Every builder casts the given context to AppCompatActivity, so callers must pass an
 * AppCompatActivity or the cast throws ClassCastException.
 */
package com.welvenex.delegates.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan

import androidx.appcompat.app.AppCompatActivity

import com.welvenex.common.R
import com.welvenex.common.util.Constants
import com.welvenex.delegates.delegates.BottomSheetButtonItem
import com.welvenex.delegates.delegates.BottomSheetCloseButtonItem
import com.welvenex.delegates.delegates.ChallengedCompletedEventItem
import com.welvenex.delegates.delegates.CloseButtonItem
import com.welvenex.delegates.delegates.InfoMessagesItem
import com.welvenex.delegates.delegates.PaymentSuccessMessageItem
import com.welvenex.delegates.delegates.TopNotchItem
import com.welvenex.delegates.items.SpaceItem

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.model.MemberModel

/**
 * Shows a title and description with one close button, and calls onCloseBtnClick only when the
 * sheet reports takeAction as true.
 */
fun showEhBottomSheet(context: Context, title: String, description: String, onCloseBtnClick: () -> Unit) {
    val items = mutableListOf<AdapterDelegateItem>()
    items.add(SpaceItem(customSize = getDpToPx(8)))
    items.add(TopNotchItem())
    items.add(SpaceItem(customSize = getDpToPx(14)))
    items.add(
        InfoMessagesItem(
            title = title,
            description = description
        )
    )
    items.add(SpaceItem(customSize = getDpToPx(24)))
    items.add(CloseButtonItem(name = context.getString(R.string.general_close_text)))
    items.add(SpaceItem(customSize = getDpToPx(16)))

    EhEventMessagesDisplayBottomSheet.newInstance(true)
        .setOnCompletedCallback(object : EhEventMessagesDisplayBottomSheet.Callback {
            override fun onClick(takeAction: Boolean, item: Any?) {
                // A click with takeAction false does nothing here, so the caller's lambda is
                // skipped.
                if (takeAction) {
                    onCloseBtnClick()
                }
            }
        })
        .setAdapterDelegateItem(items)
        .show((context as AppCompatActivity).supportFragmentManager, "EhEventMessagesDisplayBottomSheet")

}

/**
 * Shows a challenge-completed card with the earned fikaPoint value, a progress count of
 * noOfChallengesCompleted out of totalNoSteps, and two buttons. The sheet is created with a white
 * background colour to match the card's backgroundColor.
 */
fun showChallengeCompletedBottomSheet(
    context: Context,
    noOfChallengesCompleted: Int,
    totalNoSteps: Int,
    fikaPoint: Int,
    message: String,
    imageUrl: String,
    hasRewardsPoint: Boolean
) {
    val items = mutableListOf<AdapterDelegateItem>()
    val punchCardCompletedMsgTitle = context.getString(R.string.start_punchcard_completed_title)
    // The progress title is formatted with fikaPoint, so the number shown in the bottom section
    // matches stampCardPoints on the card.
    val punchCardCompletedProgressMsgTitle = context.getString(
        R.string.bottom_layout_challenge_progress_title_for_points,
        fikaPoint
    )
    val punchCardCompletedDescription =
        context.getString(R.string.bottom_layout_challenge_description_for_points)

    items.add(SpaceItem(customSize = getDpToPx(8)))
    items.add(TopNotchItem())
    items.add(SpaceItem(customSize = getDpToPx(14)))
    items.add(
        ChallengedCompletedEventItem(
            topSectionTitle = punchCardCompletedMsgTitle,
            topSectionDescription = message,
            stampCardPoints = fikaPoint,
            noOfChallengedCompleted = noOfChallengesCompleted,
            totalNoOfChallenges = totalNoSteps,
            bottomSectionTitle = punchCardCompletedProgressMsgTitle,
            bottomSectionDescription = punchCardCompletedDescription,
            backgroundColor = R.color.white,
            imageUrl = imageUrl,
            hasRewardCoupon = hasRewardsPoint
        )
    )
    items.add(SpaceItem("medium"))

    items.add(CloseButtonItem(name = context.getString(R.string.challenges_detail_overlay_button_title)))
    items.add(SpaceItem(customSize = getDpToPx(16)))
    // The second button passes setDarkerBg = false, and the callback below relies on that flag to
    // tell it apart from the first button.
    items.add(
        CloseButtonItem(
            name = context.getString(R.string.general_close_text),
            setDarkerBg = false,
            textColor = R.color.cutty_sark
        )
    )

    items.add(SpaceItem("medium"))
    EhEventMessagesDisplayBottomSheet.newInstance(true, R.color.white)
        .setOnCompletedCallback(object :  EhEventMessagesDisplayBottomSheet.Callback {
            override fun onClick(takeAction: Boolean, item: Any?) {
                // Only a non-null CloseButtonItem whose setDarkerBg is true opens the shop URI
                // with ACTION_VIEW. The close button sets that flag to false, so pressing it does
                // nothing here, and any other item type fails the safe cast and is ignored.
                if (takeAction && item != null) {
                    val itemData = item as? CloseButtonItem
                    if (itemData?.setDarkerBg == true) {
                        context.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(Constants.FIkaShopIntents.FIKA_SHOP.uri)
                            )
                        )
                    }
                }
            }
        })
        .setAdapterDelegateItem(items)
        .show(
            (context as AppCompatActivity).supportFragmentManager,
            "EhEventMessagesDisplayBottomSheet"
        )
}

/**
 * Shows a confirm dialog with one main positive button and up to two optional extra buttons. Each
 * optional button is added only when both its text and its callback are non-null. When
 * positiveAndConfirmText is given but onPositiveAndConfirm is null, that button is left out.
 */
fun showConfirmActionBottomSheet(
    context: Context,
    title: String,
    description: String,
    positiveButtonText: String,
    negativeButtonText: String? = null,
    onPositiveBtnClick: () -> Unit,
    onNegativeBtnClick: (() -> Unit)? = null,
    onDismiss: ((isDismissed: Boolean) -> Unit),
    onPositiveAndConfirm: (() -> Unit)? = null,
    positiveAndConfirmText: String? = null
) {
    val items = mutableListOf<AdapterDelegateItem>()

    items.add(SpaceItem(customSize = getDpToPx(8)))
    items.add(TopNotchItem())
    items.add(SpaceItem(customSize = getDpToPx(16)))
    items.add(
        InfoMessagesItem(
            title = title,
            description = description
        )
    )
    items.add(SpaceItem(customSize = getDpToPx(24)))
    items.add(BottomSheetButtonItem(positiveButtonText, true))
    // The extra confirm button is a BottomSheetCloseButtonItem with isPositiveButton true. Its
    // clicks therefore arrive through onNegativeButtonClick, not onPositiveButtonClick.
    if (onPositiveAndConfirm != null && positiveAndConfirmText != null) {
        items.add(SpaceItem(customSize = getDpToPx(16)))
        items.add(
            BottomSheetCloseButtonItem(
                name = positiveAndConfirmText,
                isPositiveButton = true
            )
        )
    }
    if (onNegativeBtnClick != null && negativeButtonText != null) {
        items.add(SpaceItem(customSize = getDpToPx(16)))
        items.add(
            BottomSheetCloseButtonItem(
                name = negativeButtonText,
                isPositiveButton = false
            )
        )
    }
    items.add(SpaceItem(customSize = getDpToPx(16)))

    ConfirmMessagesBottomSheet.newInstance()
        .setOnCompletedCallback(object : ConfirmMessagesBottomSheet.Callback {
            override fun onPositiveButtonClick(takeAction: Boolean, item: Any?) {
                onPositiveBtnClick()
            }

            override fun onNegativeButtonClick(takeAction: Boolean, item: Any?) {
                // Both BottomSheetCloseButtonItem buttons are routed through here, and
                // isPositiveButton picks which optional lambda runs. An item of any other type is
                // ignored.
                if (item is BottomSheetCloseButtonItem) {
                    if (item.isPositiveButton)
                        onPositiveAndConfirm?.invoke()
                    else
                        onNegativeBtnClick?.invoke()
                }
            }

            // The sheet's takeAction flag is passed straight through to the caller as isDismissed.
            override fun onDismiss(takeAction: Boolean, item: Any?) {
                onDismiss.invoke(takeAction)
            }
        })
        .setAdapterDelegateItem(items)
        .show((context as AppCompatActivity).supportFragmentManager, "ConfirmMessagesBottomSheet")
}

/**
 * Asks the user to register a credit card, with wording that depends on whether requestCode equals
 * sStartTopUpCardRegistration. Only the OK button is shown, and dismissal is ignored.
 */
fun registerCardConfirmationBottomSheet(
    requestCode: Int,
    sStartTopUpCardRegistration: Int,
    context: Activity,
    member: MemberModel?,
    onPositiveButtonClick: () -> Unit
) {
    // The branch compares against the sStartTopUpCardRegistration parameter's value rather than a
    // constant. Its message embeds the eat-in discount formatted with no decimals, so 12.5 becomes
    // "13%". A null member or null discount becomes "0%".
    val registerCardMessage = when (requestCode) {
        sStartTopUpCardRegistration -> {
            context.getString(
                R.string.discount_if_register_credit_card,
                "${String.format(
                    "%.0f",
                    member?.coffeeCardDiscount?.eatIn ?: 0.0
                )}%"
            )
        }
        else -> context.getString(R.string.dialog_topup_friend_no_bank_card_text)
    }

    showConfirmActionBottomSheet(
        context = context,
        title = context.getString(R.string.first_register_credit_card),
        description = registerCardMessage,
        positiveButtonText = context.getString(R.string.general_ok_text),
        onPositiveBtnClick = { onPositiveButtonClick() },
        onDismiss = {}
    )
}

/**
 * Shows a payment-success message with the points text in bold. A second, negative button appears
 * only for points payments, and it sits above the positive button. Dismissing the sheet calls
 * neither lambda.
 */
fun showPaymentSuccessBottomSheet(
    context: Context,
    isPaymentWithFikaPoints: Boolean,
    fikaPoint: Int,
    topUpConfirmationTitle: String,
    positiveButtonText: String,
    negativeButtonText: String,
    onPositiveBtnClick: () -> Unit,
    onNegativeBtnClick: () -> Unit
) {
    val items = mutableListOf<AdapterDelegateItem>()

    items.add(SpaceItem(customSize = getDpToPx(8)))
    items.add(TopNotchItem())
    items.add(SpaceItem(customSize = getDpToPx(16)))
    items.add(
            PaymentSuccessMessageItem(
                fikaPointsWithMessage = getSpannableStringForSelectedPoints(context,fikaPoint),
                isPaymentWithFikaPoints = isPaymentWithFikaPoints,
                topUpConfirmationTitle = topUpConfirmationTitle
        )
    )
    // When isPaymentWithFikaPoints is false, only the positive button is added, so
    // onNegativeBtnClick can only be reached by paying with points.
    if (isPaymentWithFikaPoints) {
        items.add(SpaceItem(customSize = getDpToPx(16)))
        items.add(
            BottomSheetCloseButtonItem(
                name = negativeButtonText,
                isPositiveButton = false
            )
        )
    }
    items.add(SpaceItem(customSize = getDpToPx(16)))
    items.add(BottomSheetButtonItem(positiveButtonText, true))

        items.add(SpaceItem(customSize = getDpToPx(16)))

    ConfirmMessagesBottomSheet.newInstance()
        .setOnCompletedCallback(object : ConfirmMessagesBottomSheet.Callback {
            override fun onPositiveButtonClick(takeAction: Boolean, item: Any?) {
                onPositiveBtnClick()
            }

            override fun onNegativeButtonClick(takeAction: Boolean, item: Any?) {
                onNegativeBtnClick()
            }

            override fun onDismiss(takeAction: Boolean, item: Any?) {

            }

        })
        .setAdapterDelegateItem(items)
        .show((context as AppCompatActivity).supportFragmentManager, "ConfirmMessagesBottomSheet")
}

    /**
     * Builds the top-up subtitle for rewardPunchCount and bolds the part of it that matches the
     * separately formatted attributed string. For example, if the subtitle is "You used 50 points"
     * and the attributed string is "50 points", the span covers indexes 9 to 18.
     */
    private fun getSpannableStringForSelectedPoints(
        context: Context,
        rewardPunchCount: Int,
    ): SpannableString {
        val subTitle = context.getString(R.string.topup_confirmation_subtitle, rewardPunchCount)
        val selectedPoints = context.getString(R.string.topup_confirmation_attributed_subtitle, rewardPunchCount)
        val string = SpannableString(subTitle)

        // Both strings are formatted with the same count, so the bold range lines up with the
        // formatted number inside the subtitle.
        val startIndex: Int = subTitle.indexOf(selectedPoints)
        val endIndex: Int = subTitle.indexOf(selectedPoints) + selectedPoints.length

        string.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return string
    }
