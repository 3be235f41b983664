/*
 * Shows the subscription menu as one RecyclerView list: a horizontal strip of unclaimed gifts, the
 * member's gifted and active subscriptions, and then the purchasable subscription levels in the
 * groups the view model supplies. On each resume it first runs the view model's availability
 * check. After that check succeeds, it observes the menu view state until pause. Each emission
 * stores the menu items and payment tokens in inherited fields, rebuilds the whole item list and
 * replaces the loading view with content. Row taps reach onAction, which records the selection in
 * the shared view model and then navigates or opens a bottom-sheet drawer.
 */
package com.welvenex.subscription.fragments

import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.Subtitle1Item
import com.welvenex.subscription.ClaimedGiftedSubscriptionDrawerSheetDialog
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.FragmentLceSubscriptionBinding
import com.welvenex.subscription.delegates.ActiveSubscriptionMenuItem
import com.welvenex.subscription.delegates.ActiveSubscriptionMenuItemDelegate
import com.welvenex.subscription.delegates.GiftedSubscriptionItemDelegate
import com.welvenex.subscription.delegates.GiftedSubscriptionMenuItem
import com.welvenex.subscription.delegates.GiftedSubscriptionMenuItemDelegate
import com.welvenex.subscription.delegates.GiftedSubscriptionScrollViewDelegate
import com.welvenex.subscription.delegates.GiftedSubscriptionScrollViewItem
import com.welvenex.subscription.delegates.SubscriptionMenuItem
import com.welvenex.subscription.delegates.SubscriptionMenuItemDelegate
import com.welvenex.subscription.delegates.SubscriptionMenuItemHeaderDelegate
import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.usecases.subscription.getGiftedSubscriptions
import welvenex.core.usecases.subscription.getSubscriptions
import welvenex.core.usecases.subscription.models.SubscriptionItemModel
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel
import welvenex.core.usecases.subscription.models.getActiveSubscriptionItem
import welvenex.core.usecases.subscription.models.getMenuSubscriptionItem
import welvenex.core.usecases.subscription.models.groupAndSortByCheapest
import welvenex.core.usecases.subscription.models.isSubscribedWithInGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubscriptionMenuFragment : BaseSubscriptionLceFragment() {

    /**
     * Request code passed to the subscription drawer and matched in onActivityResult; results with
     * any other code go to the superclass.
     */
    private val addCardRequestCode = 1338

    private var _binding: FragmentLceSubscriptionBinding? = null

    /**
     * Non-null accessor for _binding; it throws if read before onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    /**
     * sharedViewModel scopes this view model to the host activity, so the selection set in
     * onAction is still there for the fragment navigated to next.
     */
    private val subscriptionViewModel: SubscriptionViewModel by sharedViewModel()

    private val screenTracker: ScreenTracker by inject()

    private val adapter by inject<EhDelegatesAdapter>()

    // Ensures the subscription menu event is logged only once per fragment instance
    private var isEventSent: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLceSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.title = getString(R.string.gift_type_subscription)
        // Registered before the adapter is attached and before the first setItems call from
        // populateViews.
        adapter.addDelegates(
            TextHeaderDelegate(),
            ActiveSubscriptionMenuItemDelegate(),
            SubscriptionMenuItemHeaderDelegate(),
            SubscriptionMenuItemDelegate(),
            GiftedSubscriptionItemDelegate(),
            GiftedSubscriptionScrollViewDelegate(),
            GiftedSubscriptionMenuItemDelegate()
        )
        // The injected adapter is cast so the RecyclerView can take it; the next line makes this
        // fragment the receiver of its row actions, which arrive in onAction.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        adapter.setActionCallback(this)
        binding.viewShadow.hide()

        // The loading view stays until the menu stream emits or an error reaches showError.
        showLceLoading()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        // Runs on every resume: the check runs on the io scheduler and its result is handled on
        // the main thread. AutoDispose ends the subscription at the matching lifecycle event,
        // which is pause for a subscription made in onResume. The menu is observed only after the
        // check succeeds.
        subscriptionViewModel.checkSubscriptionAvailability()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this))
            .subscribe({
                observeSubscriptionMenuData()
            }, {
                showError(it)
            })
    }

    private fun observeSubscriptionMenuData() {
        // Disposed at ON_PAUSE, so each resume starts exactly one fresh subscription and
        // subscriptions do not pile up across resumes.
        subscriptionViewModel.subscriptionMenuViewStateLiveData
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))
            .subscribe({
                // Stored for onAction, whose group lookups read this list from the most recent
                // emission.
                subscriptionMenuItemModelList = it.subscriptionMenu.subscriptionMenuItems
                memberPaymentTokens = it.memberPaymentTokens
                // The first token marked preferred, or null when no token is marked.
                preferredPayCard = memberPaymentTokens.firstOrNull { it.preferred }
                populateViews(it)
                showLceContent()
            }, {
                showError(it)
            })
    }

    /**
     * Handles errors from both the availability check and the menu stream, then shows content so
     * the screen does not stay on the loading view.
     */
    fun showError(error: Throwable) {
        // Through the Fragment type, so the error host's showError is called and not this one.
        (this as Fragment).showError(error)
        showLceContent()
    }

    private fun populateViews(subscriptionMenuViewState: SubscriptionViewModel.SubscriptionMenuViewState) {
        val items = mutableListOf<AdapterDelegateItem>()
        // Only gifts whose claimedDate is empty go into the scroll strip; if none are left, the
        // strip is left out completely.
        val giftedSubscription = subscriptionMenuViewState.giftedSubscriptions.giftedSubscriptions.filter { it.claimedDate.isEmpty() }
        if (giftedSubscription.isNotEmpty()) {
            items.add(GiftedSubscriptionScrollViewItem(giftedSubscription))
        }
        items.addAll(
            getSubscriptionMenuItems(
                subscriptionMenuViewState.subscriptionMenu.subscriptionMenuItems.groupAndSortByCheapest(),
                subscriptionMenuViewState.memberSubscriptions.subscriptionItemModels.getGiftedSubscriptions(),
                subscriptionMenuViewState.memberSubscriptions.subscriptionItemModels.getSubscriptions()
            )
        )
        // The complete list is rebuilt and handed to the adapter on every emission, rather than
        // updated piece by piece.
        adapter.setItems(items)
    }

    /**
     * Builds every row below the gift strip. Example: one gifted subscription, no active ones and
     * two groups of two levels each. The rows are a spacer, the "my subscriptions" header, then a
     * spacer, the gift and a spacer, then a separator spacer and the levels header. Next come the
     * two levels of each group, each group followed by a medium spacer. That is 13 rows, or 14 if
     * the price note is added.
     */
    private fun getSubscriptionMenuItems(
        groupedSubscriptionList: List<List<SubscriptionMenuItemModel>>,
        giftedSubscriptionList: List<SubscriptionItemModel>,
        memberSubscriptionList: List<SubscriptionItemModel>
    ): Collection<AdapterDelegateItem> {
        val items = mutableListOf<AdapterDelegateItem>()
        items.add(
            SpaceItem(
                size = "small",
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )
        if (memberSubscriptionList.isNotEmpty() || giftedSubscriptionList.isNotEmpty()) {
            items.add(
                TextHeaderItem(
                    title = getString(R.string.subscription_my_subscriptions),
                    titleSize = 20f,
                    backGroundColor = R.color.white
                )
            )
        }
        if (giftedSubscriptionList.isNotEmpty()) {
            items.add(SpaceItem("small", ContextCompat.getColor(requireContext(), R.color.white)))
            giftedSubscriptionList.forEach { gsl ->
                items.add(GiftedSubscriptionMenuItem(gsl))
                items.add(SpaceItem("small", ContextCompat.getColor(requireContext(), R.color.white)))
            }
        }
        if (memberSubscriptionList.isNotEmpty()) {
            // A leading spacer is needed only when no gifted block comes first, because that block
            // already ends with a spacer.
            if (giftedSubscriptionList.isEmpty()) {
                items.add(SpaceItem("small", ContextCompat.getColor(requireContext(), R.color.white)))
            }
            memberSubscriptionList.forEach { msl ->
                items.add(ActiveSubscriptionMenuItem(msl, groupedSubscriptionList))
                items.add(SpaceItem("small", ContextCompat.getColor(requireContext(), R.color.white)))
            }
        }
        if (groupedSubscriptionList.isNotEmpty()) {
            // A separator is added only when a "my subscriptions" section sits above the levels.
            if (memberSubscriptionList.isNotEmpty() || giftedSubscriptionList.isNotEmpty()) {
                items.add(
                    SpaceItem(
                        size = "small",
                        backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
                    )
                )
            }
            items.add(
                TextHeaderItem(
                    title = getString(R.string.subscription_levels_section_title),
                    titleSize = 20f,
                    backGroundColor = R.color.white
                )
            )
            // True if any level in any group has a price different from its originalPrice. The
            // asterisked note needs this and also an active or gifted subscription. For example, a
            // discounted level with no subscriptions shows no note.
            val anyPriceChangeInList = groupedSubscriptionList.flatten().any { it.price != it.originalPrice }
            if (anyPriceChangeInList && (memberSubscriptionList.isNotEmpty() || giftedSubscriptionList.isNotEmpty())) {
                items.add(
                    Subtitle1Item(
                        text = "*${getString(R.string.subscription_section_header_upgrade_description)}",
                        paddingEnd = 16,
                        paddingStart = 8,
                        paddingBottom = 16,
                        paddingTop = 16
                    )
                )
            }
            groupedSubscriptionList.forEach { list ->
                list.forEach {
                    items.add(SubscriptionMenuItem(it))
                }
                items.add(
                    SpaceItem(
                        size = "medium",
                        backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
                    )
                )
            }

            // Reached only when at least one level group exists, so a build without levels leaves
            // the flag unset. isActiveSubscription is true when the member has any active or
            // gifted subscription.
            if (!isEventSent) {
                isEventSent = true
                eventLogger.logSubscriptionMenuWithParamIsActiveParam(
                    screen = this,
                    isActiveSubscription = !(
                        memberSubscriptionList.isEmpty() &&
                            giftedSubscriptionList.isEmpty()
                        )
                )
            }
        }
        return items
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Actions of any other type match no branch and are ignored.
        when (action) {
            is SubscriptionMenuItemDelegate.Action.ClickAction -> {
                // The selected item is copied with canUpgrade set from whether the member is
                // already subscribed within that item's group.
                subscriptionViewModel.setSelectedSubscriptionMenuItem(
                    action.item.subscriptionMenuItemModel.copy(
                        canUpgrade = subscriptionMenuItemModelList.isSubscribedWithInGroup(
                            action.item.subscriptionMenuItemModel.subscriptionMenuGroupKey
                        )
                    )
                )
                // Stores the member's active subscription from the tapped level's group, found
                // through the same stored menu list as canUpgrade above.
                subscriptionViewModel.setActiveSubscriptionForSelectedItemGroupMenuItem(
                    subscriptionMenuItemModelList
                        .getActiveSubscriptionItem(
                            action.item.subscriptionMenuItemModel.subscriptionMenuGroupKey
                        )
                )
                safeNavigate(
                    SubscriptionMenuFragmentDirections.actionSubscriptionMenuFragmentToSubscriptionMenuItemFragment()
                )
            }
            is ActiveSubscriptionMenuItemDelegate.Action.ClickAction -> {
                // When a matching menu item is found, it becomes the selection and the drawer
                // opens with its default last argument. When getMenuSubscriptionItem returns null,
                // the selection is left unchanged and the drawer opens with false.
                action.item.subscriptionItemModel.getMenuSubscriptionItem(
                    action.item.groupedSubscriptionList
                )?.let {
                    subscriptionViewModel.setSelectedSubscriptionMenuItem(it)
                    showSubscriptionDrawer(
                        this,
                        addCardRequestCode,
                        action.item.subscriptionItemModel
                    )
                } ?: showSubscriptionDrawer(
                    this,
                    addCardRequestCode,
                    action.item.subscriptionItemModel,
                    false
                )
            }
            is GiftedSubscriptionItemDelegate.Action.ClickAction -> {
                // The gift key and its heading text are passed as navigation arguments to the gift
                // item screen.
                safeNavigate(
                    SubscriptionMenuFragmentDirections.actionSubscriptionMenuFragmentToSubscriptionGiftItemFragment(
                        giftKey = action.item.giftedSubscriptionModel.giftedSubscriptionKey,
                        giftName = action.item.giftedSubscriptionModel.purchasableSubscriptionGiftHeadingText
                    )
                )
            }
            is GiftedSubscriptionMenuItemDelegate.Action.ClickAction -> {
                // Gifted subscriptions the member already holds open a drawer instead of a new
                // screen.
                showGiftedSubscriptionDrawer(action.item.giftedSubscriptionModel)
            }
        }
    }

    private fun showGiftedSubscriptionDrawer(giftedSubscriptionModel: SubscriptionItemModel) {
        // Shown in childFragmentManager, so the dialog is tied to this fragment, under a fixed
        // tag.
        ClaimedGiftedSubscriptionDrawerSheetDialog
            .newInstance(giftedSubscriptionModel)
            .show(childFragmentManager, "ClaimedGiftedSubscriptionDrawerSheetDialog")
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            // After the add-card flow returns, payment cards are checked again. The purchase
            // dialog is shown if any cards are found.
            addCardRequestCode -> checkPayCardsAndShowPurchaseDialogIfGotAny(addCardRequestCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
