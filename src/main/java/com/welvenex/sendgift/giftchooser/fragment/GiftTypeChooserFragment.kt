/*
 * Builds the list of gift types the user can pick from and routes each pick to the next screen or
 * to the top-up flow for someone else. The member stream and the purchasable subscriptions
 * resource are combined into a ViewState. Loading shows the spinner, content fills the list, and
 * any other state sends the user straight to product listing. Top-up for someone else needs a
 * stored payment card when the paycard toggle is on; if there is none, a card registration prompt
 * is shown, and its activity result re-enters the same top-up path. The subscriptions repo is
 * reset before the combined stream is subscribed, and the fetch starts only after that.
 */
package com.welvenex.sendgift.giftchooser.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ImageWithBottomTitleAndSubTitleDelegate
import com.welvenex.delegates.delegates.ImageWithBottomTitleAndSubTitleItem
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.registerCardConfirmationBottomSheet
import com.welvenex.delegates.view.showPaymentSuccessBottomSheet
import com.welvenex.sendgift.SendGiftViewModel
import com.welvenex.topup.TopUpBaseDialogFragment
import com.welvenex.topup.TopUpRecipientDialogFragment
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.safeNavigateWithOption
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.subscription.models.PurchasableSubscriptionModel
import welvenex.core.usecases.topup.TopupValueModel

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import com.welvenex.sendgift.R

/**
 * Fragment that allows the user to choose which type of gift to send
 * (subscription, product or top up for someone else)
 */
class GiftTypeChooserFragment : BaseGiftTypeChooserFragment() {

    private val adapter: EhDelegatesAdapter by inject()
    private val screenTracker: ScreenTracker by inject()
    /**
     * Obtained with sharedViewModel, so it is scoped to the host activity rather than this
     * fragment, and its repos are read for both member and subscription data.
     */
    private val sendGiftViewModel: SendGiftViewModel by sharedViewModel()
    private val featureToggles: EhFeatureToggles by inject()
    /**
     * Read directly for the latest member, the card check, the refetch after a top-up and the
     * activity-result retry, alongside the repo held by the view model.
     */
    private val memberRepo: MemberRepo by inject()

    /**
     * Passed to the card registration prompt as the own top-up code, which never matches, so it
     * shows the message for topping up someone else.
     */
    private val NO_MATCH: Int = -9999
    // Request code used to continue the top up for someone else once the card registration succeeds.
    internal val sStartTopUpOtherAfterCardRegistration: Int = 1358

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays up until the combined stream delivers a Content state, because only
        // populateViews calls showLceContent.
        showLceLoading()

        toolbar?.let {
            it.background = ContextCompat.getDrawable(requireContext(), R.color.off_white)

            it.title = getString(R.string.send_gift_send_title)
        }

        binding.loadingHolder.root.background = ContextCompat.getDrawable(requireContext(), R.color.off_white)

        // Registers the header delegate and the gift card delegate typed on GiftType, which are
        // the item types populateViews emits besides SpaceItem.
        adapter
                .addDelegates(
                        TextHeaderDelegate(),
                        ImageWithBottomTitleAndSubTitleDelegate<ImageWithBottomTitleAndSubTitleDelegate.GiftType>()
                )

        // Routes adapter clicks back to onAction on this fragment.
        adapter.setActionCallback(this)

        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Reset the repo to trigger loading of subscriptions to check if any subscriptions is available
        sendGiftViewModel.purchasableSubscriptionsRepo.resetValue()

        // Bound to the view lifecycle, so the subscription is disposed when the view is destroyed
        // and not when the fragment is.
        getData()
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
                .subscribe(this::performOperationOnResult)

        sendGiftViewModel.purchasableSubscriptionsRepo.fetchPurchasableSubscriptions()
    }

    /**
     * combineLatest emits nothing until both sources have emitted once, then emits on every change
     * from either. distinctUntilChanged relies on ViewState's data class equality, so an identical
     * member and resource pair does not rebuild the list.
     */
    private fun getData(): Observable<ViewState> =
            Observables.combineLatest(
                    sendGiftViewModel.memberRepo.getMemberModelObservable(),
                    sendGiftViewModel.purchasableSubscriptionsRepo.subscriptionsResourceObservable
            )
            { memberModel, purchableSubscription ->
                ViewState(
                        memberModel,
                        purchableSubscription
                )
            }.distinctUntilChanged()

    /**
     * Only the subscription resource decides the outcome; the member part of the state is not read
     * here. For example, Content holding an empty item list calls populateViews(false), which
     * shows only the product and top-up cards.
     */
    internal fun performOperationOnResult(newViewState: ViewState) : Unit {
        val purchableSubs = newViewState.purchasableSubscriptionModel
        when (purchableSubs) {
            is LceResource.Loading -> showLceLoading()
            is LceResource.Content -> populateViews(purchableSubs.data.purchasableSubscriptionItem.isNotEmpty())
            else -> navigateToProductListingScreen()
        }
    }


    private fun navigateToProductListingScreen() {

        // Clear the back stack so that we don't navigate back to gift type chooser screen when we press back on select gift screen.
        val navOptions = NavOptions.Builder().setPopUpTo(R.id.chooseGiftFragment, true).build()
        // Opens the product gift screen with the chooser already popped, so this is also the
        // fallback used for any non-Loading, non-Content resource.
        safeNavigateWithOption(GiftTypeChooserFragmentDirections.actionChooseGiftFragmentToSelectGiftFragment(), navOptions)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen or dialog tracks the screen
        // again.
        screenTracker.trackScreen(this)
    }

    /**
     * Builds, in order: a small space, the header, a small space, the optional subscription card
     * with a medium space, then product and top-up cards, each followed by a medium space. That
     * gives 9 items with a subscription available and 7 without.
     */
    private fun populateViews(isSubscriptionAvailable: Boolean) {

        val itemList = ArrayList<AdapterDelegateItem>()

        // SpaceItem gets a resolved color int, while TextHeaderItem below gets the color resource
        // id itself.
        itemList.add(SpaceItem("small", ContextCompat.getColor(requireContext(), R.color.off_white)))
        itemList.add(TextHeaderItem(
                title = getString(R.string.gift_type_header_title),
                titleSize = 20F,
                backGroundColor = R.color.off_white))

        itemList.add(SpaceItem ("small", ContextCompat.getColor(requireContext(), R.color.off_white)))

        if (isSubscriptionAvailable) {
            // The !! throws if the drawable resource cannot be loaded; the same holds for the
            // other two cards.
            itemList.add(ImageWithBottomTitleAndSubTitleItem(
                    title = getString(R.string.gift_type_subscription),
                    description = getString(R.string.gift_type_subscription_details),
                    drawable = ResourcesCompat.getDrawable(resources, R.drawable.gift_subscription_bg, null)!!,
                    t = ImageWithBottomTitleAndSubTitleDelegate.GiftType.SUBSCRIPTION
            ))
            itemList.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.off_white)))
        }

        itemList.add(ImageWithBottomTitleAndSubTitleItem(
                title = getString(R.string.gift_type_products),
                description = getString(R.string.gift_type_products_details),
                drawable = ResourcesCompat.getDrawable(resources, R.drawable.gift_product_bg, null)!!,
                t = ImageWithBottomTitleAndSubTitleDelegate.GiftType.PRODUCT
        ))
        itemList.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.off_white)))

        itemList.add(ImageWithBottomTitleAndSubTitleItem(
                title = getString(R.string.gift_type_friend_topup),
                description = getString(R.string.gift_type_friend_topup_details),
                drawable = ResourcesCompat.getDrawable(resources, R.drawable.top_up_someone_else_app_bg, null)!!,
                t = ImageWithBottomTitleAndSubTitleDelegate.GiftType.TOP_UP_SOMEONE_ELSE
        ))
        itemList.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.off_white)))

        // The items are set before showLceContent, so the content appears with the list already
        // filled.
        adapter.setItems(itemList)

        showLceContent()
    }

    /**
     * Only ClickAction is handled and any other action is ignored. The cast of the item to the
     * GiftType item type is unchecked.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ImageWithBottomTitleAndSubTitleDelegate.Action.ClickAction<*> -> handleChooseGiftClick(
                    action.item as ImageWithBottomTitleAndSubTitleItem<ImageWithBottomTitleAndSubTitleDelegate.GiftType>)
        }
    }

    private fun handleChooseGiftClick(item: ImageWithBottomTitleAndSubTitleItem<ImageWithBottomTitleAndSubTitleDelegate.GiftType>) {
        // Exhaustive over the three GiftType values, one handler per card added in populateViews.
        when (item.t) {
            ImageWithBottomTitleAndSubTitleDelegate.GiftType.SUBSCRIPTION -> handleChooseSubscriptionClick()
            ImageWithBottomTitleAndSubTitleDelegate.GiftType.PRODUCT -> handleChooseProductClick()
            ImageWithBottomTitleAndSubTitleDelegate.GiftType.TOP_UP_SOMEONE_ELSE -> handleTopUpSomeOneElseClick()
        }
    }

    private fun handleChooseSubscriptionClick() {
        safeNavigate(GiftTypeChooserFragmentDirections.actionChooseGiftFragmentToSelectSubscriptionGiftFragment())
    }

    private fun handleChooseProductClick() {
        safeNavigate(GiftTypeChooserFragmentDirections.actionChooseGiftFragmentToSelectGiftFragment())
    }

    /**
     * The Fika flag counts as true only if a member is loaded and has it enabled, and a null
     * reward punch count is shown as 0. The close button does nothing, and the second button opens
     * the FIKA_SHOP uri with ACTION_VIEW.
     */
    private fun showSuccessTopUpMessage(topupValueModel: TopupValueModel, topupConfirmationTitle: String) {
        showPaymentSuccessBottomSheet(
          requireActivity(),
          memberRepo.latestMemberModel?.isFikaFeatureEnabled == true,
          topupValueModel.rewardPunchCount ?: 0,
          topupConfirmationTitle,
          getString(R.string.general_close_text),
          getString(R.string.challenges_list_overlay_button_title),
          { },
          { startActivity(Intent(Intent.ACTION_VIEW,Uri.parse(Constants.FIkaShopIntents.FIKA_SHOP.uri))) }
        )
    }

    /**
     * The !! throws if the toggle value is null. With the toggle on, a null member or an empty
     * token list shows the card prompt and stops here. With the toggle off, the recipient dialog
     * opens without any card check. onActivityResult calls this again after a successful
     * registration, so the card check runs a second time.
     */
    internal fun handleTopUpSomeOneElseClick() {
        val isFeatureEnabled = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!!

        if (isFeatureEnabled) {
            val member = memberRepo.latestMemberModel
            val card = member?.paymentTokens
            if (card.isNullOrEmpty()) {
                showAddCardPrompt()
                return
            }
        }

        // We either have a valid card or the payment card feature flag is disabled.
        TopUpRecipientDialogFragment.newInstance(false)
                .setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                    // Asks the repo to refetch the member, then shows the success sheet only when
                    // a value model came back. A null model ends the flow silently.
                    override fun onSuccess(topupValueModel: TopupValueModel?) {
                        memberRepo.fetchMember()
                        topupValueModel?.let { showSuccessTopUpMessage(it, getString(R.string.topup_someone_elses_confirmation_title)) }
                    }

                    // Cancel, error and direct payment results leave the screen as it is.
                    override fun onCancelled() { /* no-op */
                    }

                    override fun onError() { /* no-op */
                    }

                    override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) { /* no-op */ }

                }).show(parentFragmentManager, TopUpRecipientDialogFragment.TAG)
    }

    private fun showAddCardPrompt() {
        // The disposable is dropped, so the callback is not tied to the lifecycle; the activity
        // check skips the prompt when the fragment is no longer attached at the time the member
        // arrives.
        memberRepo.getLatestMemberSingle()
                .subscribe { memberModel, _ ->
                    activity?.let {
                        // The card is registered first; onActivityResult then retries the top-up.
                        registerCardConfirmationBottomSheet(
                          sStartTopUpCardRegistration = NO_MATCH,
                          requestCode =  sStartTopUpOtherAfterCardRegistration,
                          context = requireActivity(),
                          member = memberModel,
                          onPositiveButtonClick = {
                            startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.example/register_pay_card")), sStartTopUpOtherAfterCardRegistration)
                          }
                        )
                    }
                }.ignoreDisposable()
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result for the after-registration request code is handled here; every
        // other code or result goes to super.
        if( requestCode == sStartTopUpOtherAfterCardRegistration && resultCode == Activity.RESULT_OK) {
            // Takes the first member emission, scoped to the fragment lifecycle, before retrying,
            // so the retry reads member data after the registration finished.
            memberRepo.getMemberModelObservable()
                .firstOrError()
                .autoDispose(AndroidLifecycleScopeProvider.from(this))
                .subscribe { _ ->
                    if (requestCode == sStartTopUpOtherAfterCardRegistration) {
                        // Re-enters the top-up flow; if the member still has no payment tokens,
                        // the card prompt is shown again.
                        handleTopUpSomeOneElseClick()
                    }
                }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Its generated equals drives distinctUntilChanged in getData, so both the member model and
     * the resource take part in the comparison.
     */
    data class ViewState(val memberModel: MemberModel, val purchasableSubscriptionModel: LceResource<PurchasableSubscriptionModel>)

}
