/*
 * Shared base for gift-selection screens that turns a click on a gift row into either a pay-card
 * prompt or stored gift details plus navigation. handleClickAction first checks whether any
 * payment route exists: Swish, a saved pay card, or enough balance. If there is none,
 * showAddCardPrompt starts the card registration flow for a result, and onActivityResult refetches
 * the member when that flow returns, so the next click sees any new payment tokens. Otherwise the
 * chosen gift is written into the activity-scoped SendGiftViewModel before navigating, and the
 * next screen reads it from that same shared instance.
 */
package com.welvenex.sendgift.repository

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AlertDialog

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.SwishHandler
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.sendgift.BaseSendGiftLceFragment
import com.welvenex.sendgift.GiftDetails
import com.welvenex.sendgift.GiftType
import com.welvenex.sendgift.R
import com.welvenex.sendgift.SelectGiftFragmentDirections
import com.welvenex.sendgift.SelectSubscriptionGiftFragmentDirections
import com.welvenex.sendgift.SelectedPurchasableSubscriptionDetails
import com.welvenex.sendgift.SendGiftViewModel
import com.welvenex.sendgift.delegates.GiftDelegate

import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.model.MemberModel
import welvenex.core.usecases.member.PurchasableGiftModel
import welvenex.core.usecases.member.PurchasableSubscriptionItem
import welvenex.core.usecases.subscription.models.PurchasableSubscriptionModel
import welvenex.core.usecases.subscription.models.getListOfSubscriptionForSelectedGroup

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseSelectGiftFragment : BaseSendGiftLceFragment() {
    /**
     * Request code that ties the registration activity started in showAddCardPrompt to the result
     * checked in onActivityResult.
     */
    private val requestCodePaymentSettings = 1489
    protected lateinit var loaderDialog: AlertDialog
    private val featureToggles: EhFeatureToggles by inject()

    /**
     * Scoped to the hosting activity, so giftDetails set here are seen by the destination
     * fragments that share the same view model.
     */
    val sendGiftViewModel: SendGiftViewModel by sharedViewModel()
    protected val adapter: EhDelegatesAdapter by inject()
    protected val screenTracker: ScreenTracker by inject()

    /**
     * Only the positive button launches the registration view intent. The negative button has no
     * listener of its own here.
     */
    private fun showAddCardPrompt() {
        EhDialog.createDialog(
                context = requireContext(),
                title = getString(R.string.dialog_no_pay_card_registered_title),
                subtitle = getString(R.string.dialog_no_pay_card_registered_message),
                positiveActionButtonText = getString(R.string.general_yes_text),
                positiveActionButtonClickListener = {
                    iDialog, _ ->
                    iDialog.dismiss()
                    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/register_pay_card")), requestCodePaymentSettings)
                },
                negativeActionButtonText = getString(R.string.general_no_text)
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked, so any result code, including a cancel, triggers a
        // member refetch.
        if (requestCode == requestCodePaymentSettings) {
            sendGiftViewModel.memberRepo.fetchMember()
        }
    }

    /**
     * Only GiftDelegate click actions are handled, and any other action falls through the when
     * with no effect. purchasableSubscriptionModel is used only for subscription items, to build
     * the group the item belongs to.
     */
    protected fun handleClickAction(action: AdapterDelegateAction,
                                    memberModel: MemberModel,
                                    purchasableSubscriptionModel: PurchasableSubscriptionModel? = null) {
        when (action) {
            is GiftDelegate.Action.ClickAction<*> -> {
                val paymentSwishEnabled = featureToggles.PAYMENT_OPTION_SWISH_ENABLED!! &&
                        SwishHandler.isSwishInstalled(context)
                // A card counts as usable only when the toggle is on and the member fetched most
                // recently has at least one payment token. A null member or token list counts as
                // no card.
                val paymentTokenEnabled = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!! &&
                        !sendGiftViewModel.memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty()
                // Example: a balance of 100 against an item amount of 150 gives false here. If
                // Swish and card are also unavailable, the prompt is shown and no navigation
                // happens.
                val paymentBalanceEnabled = memberModel.balance.amount >= action.item.amount

                if (!paymentSwishEnabled && !paymentTokenEnabled && !paymentBalanceEnabled) {
                    showAddCardPrompt()
                } else {
                    // determine which type of gift the user selected
                    when (val giftItem = action.item.giftItem) {
                        is PurchasableGiftModel -> {
                            // Gift details must be stored before navigating, because the
                            // destination reads them from the shared view model. A gift item of
                            // neither type stores nothing and does not navigate.
                            sendGiftViewModel.giftDetails = (
                                GiftDetails(
                                    giftType = GiftType.PRODUCT,
                                    purchasableGiftModel = giftItem
                                )
                            )
                            safeNavigate(SelectGiftFragmentDirections.actionSelectGiftFragmentToSendGiftFragment())
                        }
                        is PurchasableSubscriptionItem -> {
                            sendGiftViewModel.giftDetails = (
                                GiftDetails(
                                    giftType = GiftType.SUBSCRIPTION,
                                    selectedPurchasableSubscriptionDetails = SelectedPurchasableSubscriptionDetails(
                                        selectedPurchasableSubscriptionItem = giftItem,
                                        selectedPurchasableSubscriptionGroup = getSelectedPurchasableSubscriptionGroup(
                                            groupKey = giftItem.purchasableSubscriptionGiftGroupKey,
                                            purchasableSubModel = purchasableSubscriptionModel
                                        )
                                    )
                                )
                            )
                            safeNavigate(SelectSubscriptionGiftFragmentDirections.actionSelectSubscriptionGiftFragmentToSubscriptionGiftDetailsFragment())
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the model's items filtered for groupKey, or an empty list when the model is null.
     */
    private fun getSelectedPurchasableSubscriptionGroup(groupKey: String,
                                                        purchasableSubModel: PurchasableSubscriptionModel?): List<PurchasableSubscriptionItem> {
        purchasableSubModel?.let {
            return it.purchasableSubscriptionItem.getListOfSubscriptionForSelectedGroup(groupKey)
        }
        return emptyList()
    }
}
