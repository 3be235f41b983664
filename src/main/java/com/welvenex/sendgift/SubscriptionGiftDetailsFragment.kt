/*
 * Shows the details of one chosen subscription gift as a single list row and leads on to the
 * send-gift screen. On view creation it reads the gift details held in the shared send-gift view
 * model. The selected item's heading becomes the toolbar title, and the shortest period in the
 * selected group is stored in the view model. The list and the button are then set up. The button
 * opens the period drawer for multi-period groups and otherwise navigates straight on. A period
 * picked in the drawer comes back through onClick, which stores it and then navigates the same
 * way.
 */
package com.welvenex.sendgift

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import com.welvenex.delegates.delegates.SubscriptionGiftDetailsDelegate
import com.welvenex.delegates.delegates.SubscriptionGiftDetailsItem
import com.welvenex.sendgift.repository.BaseSelectGiftFragment
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.usecases.member.PurchasableSubscriptionItem

class SubscriptionGiftDetailsFragment : BaseSelectGiftFragment(), SubscriptionPeriodsDrawerSheetDialog.Callback {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar title
        toolbar?.title = sendGiftViewModel.giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem?.heading

        // Picking the smallest period to be passed on
        val selectedMinPeriod = sendGiftViewModel.giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionGroup
            ?.let { giftItem -> giftItem.minOfOrNull { item -> item.subscriptionPeriodLength.toInt() } }
        // A null or empty group gives null from minOfOrNull, so no update is made. For period
        // lengths 12, 1 and 6, the value 1 is passed.
        selectedMinPeriod?.let { sendGiftViewModel.updateSelectedItemPeriod(it) }

        // Setup RecyclerView
        adapter.addDelegates(SubscriptionGiftDetailsDelegate())
        // Row actions arrive in onAction, which ignores them.
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        setupSubscriptionGiftDetailsButton()

        val selectedGift =
            sendGiftViewModel.giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionItem
        // With no selected item, populateViews is skipped, so showLceContent is not called here.
        if (selectedGift != null) {
            populateViews(selectedGift)
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        sendGiftViewModel.purchasableSubscriptionsRepo.fetchPurchasableSubscriptions()
    }

    private fun populateViews(selectedGift: PurchasableSubscriptionItem) {
        val items = mutableListOf<SubscriptionGiftDetailsItem>()
        // The list always holds exactly this one row, which cannot expand and is not marked as
        // gifted.
        items.add(SubscriptionGiftDetailsItem(selectedGift, shouldBeExpandable = false, isGiftedItem = false))
        adapter.setItems(items)

        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
    }

    private fun setupSubscriptionGiftDetailsButton() = with(binding.btnSubscriptionGiftDetails) {
        show()
        setupButton {
            sendGiftViewModel.giftDetails?.selectedPurchasableSubscriptionDetails?.selectedPurchasableSubscriptionGroup?.let { giftItem ->
                if (giftItem.isNotEmpty() && giftItem.size > 1) {
                    eventLogger.logSelectSubscriptionPeriodDrawerShow()
                    // newInstance takes an ArrayList because it stores the list as a Serializable
                    // in the dialog arguments.
                    val subscriptionList = ArrayList(giftItem)
                    SubscriptionPeriodsDrawerSheetDialog
                        .newInstance(subscriptionList)
                        .setOnCompletedCallback(this@SubscriptionGiftDetailsFragment)
                        .show(childFragmentManager, SubscriptionPeriodsDrawerSheetDialog.TAG)
                } else {
                    val action =
                        SubscriptionGiftDetailsFragmentDirections.actionSubscriptionGiftDetailsFragmenToSendGiftFragment()
                    safeNavigate(action)
                }
            }
        }
    }

    /**
     * The drawer calls this with the chosen period. The period is stored before navigating, so the
     * send-gift screen sees it.
     */
    override fun onClick(selectedPeriod: Int) {
        sendGiftViewModel.updateSelectedPeriod(selectedPeriod)
        safeNavigate(SubscriptionGiftDetailsFragmentDirections.actionSubscriptionGiftDetailsFragmenToSendGiftFragment())
    }
}
