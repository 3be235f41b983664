/*
 * Shows the product gifts available to send. In onViewCreated the fragment registers the header
 * and gift delegates, subscribes to the latest member paired with the latest gift resource, and
 * then asks the repository to fetch. Each emission stores the member and switches the screen
 * between loading, content and error. Content is rebuilt as a header followed by one GiftItem per
 * gift. A tap is handed to handleClickAction together with the stored member.
 */
package com.welvenex.sendgift

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.View
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.sendgift.delegates.GiftDelegate
import com.welvenex.sendgift.delegates.GiftItem
import com.welvenex.sendgift.repository.BaseSelectGiftFragment
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import io.reactivex.rxkotlin.Observables
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.error.showError
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.usecases.member.PurchasableGiftModel

/**
 * Lists the product gifts the member can send; a tap goes on to the send-gift screen.
 */
class SelectGiftFragment : BaseSelectGiftFragment() {

    /**
     * Stays null until the first combined emission; taps made before then are ignored in onAction.
     */
    private var memberModel: MemberModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()
        toolbar?.title = getString(R.string.send_gift_select_title)

        adapter.addDelegates(TextHeaderDelegate(), GiftDelegate<PurchasableGiftModel>())
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // combineLatest emits only after both sources have emitted, and again whenever either of
        // them emits. Until the first pair arrives, the screen stays in the loading state set
        // above.
        Observables.combineLatest(
            sendGiftViewModel.memberModel(),
            sendGiftViewModel.purchasableGiftsRepo.getGiftsResourceObservable()
        ) { member, gifts -> member to gifts }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (member, gifts) ->
                memberModel = member
                // On error the content view is shown with the error on top. Any other state
                // returns to the loading view.
                when (gifts) {
                    is LceResource.Content -> populateViews(gifts.data)
                    is LceResource.Error -> {
                        showLceContent()
                        showError(gifts.error)
                    }
                    else -> showLceLoading()
                }
            }
        // Starts the load; the result reaches the screen only through the subscription above,
        // which is disposed on the matching lifecycle event.
        sendGiftViewModel.purchasableGiftsRepo.fetchPurchasableGifts()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun populateViews(gifts: List<PurchasableGiftModel>) {
        val items = mutableListOf<AdapterDelegateItem>()
        // The header is always the first row, so the gifts start at adapter position 1.
        items.add(TextHeaderItem(title = getString(R.string.send_gift_select_product), titleSize = 20F))
        gifts.forEach {
            items.add(GiftItem(it, it.headingText, it.amount, it.couponTemplateKey, it.currency, it.imageUrl))
        }
        adapter.setItems(items)
        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Taps arriving before a member has been received are dropped.
        memberModel?.let { handleClickAction(action, it) }
    }
}
