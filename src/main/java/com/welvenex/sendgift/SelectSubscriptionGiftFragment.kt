/*
 * Shows the subscriptions available as gifts, one row per subscription group. onViewCreated pairs
 * the latest member with the latest subscription resource, then starts the fetch. Each emission
 * stores the member and switches between loading, content and error. Content keeps the whole model
 * and builds a header followed by one GiftItem per group. onAction passes the member and that
 * stored model to handleClickAction.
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
import welvenex.core.usecases.member.PurchasableSubscriptionItem
import welvenex.core.usecases.subscription.models.PurchasableSubscriptionModel

/**
 * Lists the subscriptions the member can give, one row per subscription group (its first period);
 * a tap goes on to the details of that group.
 */
class SelectSubscriptionGiftFragment : BaseSelectGiftFragment() {

    /**
     * Null until the first combined emission; taps made before then do nothing.
     */
    private var memberModel: MemberModel? = null
    /**
     * Set each time content arrives, so the click handler receives the whole model, not just the
     * row that was tapped.
     */
    private var purchasableSubscriptionModel: PurchasableSubscriptionModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()
        toolbar?.title = getString(R.string.send_gift_select_title)

        adapter.addDelegates(TextHeaderDelegate(), GiftDelegate<PurchasableSubscriptionItem>())
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Emits only after both sources have emitted, then again whenever either changes.
        Observables.combineLatest(
            sendGiftViewModel.memberModel(),
            sendGiftViewModel.purchasableSubscriptionsRepo.subscriptionsResourceObservable
        ) { member, subscriptions -> member to subscriptions }
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe { (member, subscriptions) ->
                memberModel = member
                // Errors show the content view with the error over it. Any other state shows
                // loading again.
                when (subscriptions) {
                    is LceResource.Content -> populateViews(subscriptions.data)
                    is LceResource.Error -> {
                        showLceContent()
                        showError(subscriptions.error)
                    }
                    else -> showLceLoading()
                }
            }
        // Starts the load; the data reaches the screen only through the subscription above.
        sendGiftViewModel.purchasableSubscriptionsRepo.fetchPurchasableSubscriptions()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun populateViews(model: PurchasableSubscriptionModel) {
        purchasableSubscriptionModel = model
        val items = mutableListOf<AdapterDelegateItem>()
        items.add(TextHeaderItem(title = getString(R.string.send_gift_select_subscription), titleSize = 20F))
        // groupBy keeps groups in the order their first items appear. Each group is shown by the
        // item with the lowest sortOrderWithinGroup, so a group whose items have orders 2 and 1
        // shows the one with order 1. Groups are never empty, so the !! cannot fail.
        model.purchasableSubscriptionItem
            .groupBy { it.purchasableSubscriptionGiftGroupKey }
            .values
            .map { group -> group.minByOrNull { it.sortOrderWithinGroup }!! }
            .forEach {
                // The row carries the gift key of the item that represents the group, not of any
                // other item in it.
                items.add(GiftItem(it, it.heading, it.amount, it.purchasableSubscriptionGiftKey, it.currency, it.imageUrl))
            }
        adapter.setItems(items)
        showLceContent()
    }

    override fun onAction(action: AdapterDelegateAction) {
        // A tap before a member has arrived is ignored. The model passed along may still be null
        // if no content has loaded yet.
        memberModel?.let { handleClickAction(action, it, purchasableSubscriptionModel) }
    }
}
