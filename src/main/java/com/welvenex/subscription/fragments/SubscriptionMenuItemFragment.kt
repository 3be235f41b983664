/*
 * Shows the detail screen for the subscription item chosen earlier in the shared
 * SubscriptionViewModel, and sends the user back to the menu when no item has been chosen.
 * onViewCreated wires the delegate adapter and starts a delayed loading state. onResume observes
 * the view state, and each non-loading state stores the member's pay cards, picks the bottom
 * button, rebuilds the list and reveals the content. Button clicks open either the subscription
 * drawer or the add-card flow, both tagged with one request code that onActivityResult checks.
 */
package com.welvenex.subscription.fragments

import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.Header4Delegate
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.delegates.items.Header4Item
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.items.Subtitle1Item
import com.welvenex.subscription.R
import com.welvenex.subscription.buttons.ButtonAction
import com.welvenex.subscription.databinding.FragmentLceSubscriptionBinding
import com.welvenex.subscription.delegates.SubscriptionMenuItemHeader
import com.welvenex.subscription.delegates.SubscriptionMenuItemHeaderDelegate
import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.usecases.subscription.models.SubscriptionState
import welvenex.core.usecases.subscription.models.currentSubscriptionState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubscriptionMenuItemFragment : BaseSubscriptionLceFragment() {

    /**
     * Request code passed to both the subscription drawer and the add-card navigation;
     * onActivityResult compares against it to resume the purchase flow.
     */
    private val addCardRequestCode = 1337

    /**
     * Non-null accessor over _binding; it throws if read before onCreateView has inflated the
     * layout.
     */
    private val binding: FragmentLceSubscriptionBinding get() = _binding!!
    private var _binding: FragmentLceSubscriptionBinding? = null

    private val subscriptionViewModel: SubscriptionViewModel by sharedViewModel()

    private val screenTracker: ScreenTracker by inject()
    private val adapter: EhDelegatesAdapter by inject()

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
        // Guard for a missing selected item: every later step reads selectedItem, so the early
        // return skips all list and adapter setup after navigating back to the menu.
        if (!subscriptionViewModel.isSelectedItemInitialized()) {
            safeNavigate(SubscriptionMenuItemFragmentDirections.actionSubscriptionMenuItemFragmentToSubscriptionMenuFragment())
            return
        }

        toolbar?.title = subscriptionViewModel.selectedItem.headingText
        // Registers the three delegates that render the header, list and Header4 rows that
        // populateViews later produces.
        adapter.addDelegates(
            ListItemDelegate(),
            SubscriptionMenuItemHeaderDelegate(),
            Header4Delegate(),
        )
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Makes this fragment the receiver of delegate actions, which is how Header4 row clicks
        // reach onAction.
        adapter.setActionCallback(this)
        // Loading stays visible until observeExtraDelayToLetWebViewFullyRender calls
        // hideDelayedLoading after the view state arrives.
        showDelayedLoading()
        subscriptionViewModel.logEventViewSubscription()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        // Observation is tied to viewLifecycleOwner, so delivery stops once the view is destroyed.
        observeSubscriptionDetailsViewState()
    }

    private fun observeSubscriptionDetailsViewState() {
        subscriptionViewModel.subscriptionDetailsViewStateLiveData.observeNonNull(
            viewLifecycleOwner
        ) { viewState ->
            when {
                // While a purchase or unsubscribe is in progress, only the loading state is shown
                // and every bottom button is hidden.
                viewState.isPurchaseOrUnsubscribeLoading -> showLoading()
                else -> {
                    // Both card fields must be set before setupBottomButton, which reads
                    // preferredPayCard and hasPreferredCard to choose the button state.
                    memberPaymentTokens = viewState.memberPaymentTokens
                    // Takes the first token marked preferred, or null when none is; for example,
                    // tokens [A(false), B(true), C(true)] give B.
                    preferredPayCard = viewState.memberPaymentTokens.find { it.preferred }
                    setupBottomButton()
                    populateViews()
                    showLceContent()
                    observeExtraDelayToLetWebViewFullyRender()
                }
            }
        }
    }

    // Keeps the loading shown a little longer after the data has loaded
    // so that the web view can fully render
    private fun observeExtraDelayToLetWebViewFullyRender() {
        // Disposal is bound to the fragment's ON_DESTROY, so the delay is dropped when the
        // fragment is destroyed; the result is handled on the main thread because it touches
        // views.
        subscriptionViewModel.extraDelayForWebViewRendering
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe {
                hideDelayedLoading()
            }
    }

    /**
     * Maps a bottom-button action to navigation. Any action not listed falls into the empty else
     * branch and does nothing.
     */
    private fun handleClick(action: ButtonAction) {
        when (action) {
            ButtonAction.START_SUBSCRIPTION,
            ButtonAction.UPGRADE_SUBSCRIPTION,
            ButtonAction.CANCEL_SUBSCRIPTION,
            ButtonAction.RESUME_SUBSCRIPTION -> {
                when {
                    // With a preferred card the drawer opens directly; without one the user must
                    // add a card first, and the result returns through onActivityResult with the
                    // same request code.
                    hasPreferredCard -> showSubscriptionDrawer(this, addCardRequestCode)
                    else -> navigateToAddPayCardFragment(addCardRequestCode)
                }
            }
            ButtonAction.CHANGE_PAY_CARD -> navigateToChangePayCardsFragment()
            else -> {
            }
        }
    }

    private fun setupBottomButton() {
        // Every variant is hidden first, so at most one button is visible after the when below
        // chooses it; the remaining states leave all buttons hidden.
        hideButtonStates()
        if (subscriptionViewModel.selectedItem.availableForSubscribingUnsubscribing) {
            when (
                subscriptionViewModel.selectedItem.currentSubscriptionState(hasPreferredCard)
            ) {
                // This branch dereferences preferredPayCard with !!, so it relies on the card
                // found in the observer being non-null.
                SubscriptionState.NOT_ACTIVATED_HAS_PREFERRED_CARD -> {
                    with(binding.btnNotActivatedSubscriptionHasPreferredCard) {
                        show()
                        setupButton(
                            preferredPayCard!!,
                            ::handleClick,
                            subscriptionViewModel.selectedItem.availableForSubscribingUnsubscribing
                        )
                    }
                }
                SubscriptionState.NOT_ACTIVATED_NO_PREFERRED_CARD -> {
                    with(binding.btnNotActivatedSubscriptionNoCard) {
                        show()
                        setupButton(
                            ::handleClick,
                            subscriptionViewModel.selectedItem.availableForSubscribingUnsubscribing,
                            getString(R.string.subscription_select_continue)
                        )
                    }
                }
                SubscriptionState.UPGRADE_SUBSCRIPTION -> {
                    with(binding.btnUpgradeSubscriptionNoCard) {
                        show()
                        setupButton(
                            preferredPayCard!!,
                            ::handleClick,
                            subscriptionViewModel.selectedItem.availableForSubscribingUnsubscribing,
                            canUpgrade = subscriptionViewModel.selectedItem.canUpgrade
                        )
                    }
                }
                else -> {
                }
            }
        }
        // Runs even when the item is not available for subscribing, so the layout constraints
        // always follow the current state whether or not a button was shown.
        setViewConstraints(
            subscriptionViewModel.selectedItem.currentSubscriptionState(hasPreferredCard)
        )
    }

    /**
     * Hides the buttons along with showing loading, so no action can be started while a purchase
     * or unsubscribe is running.
     */
    private fun showLoading() {
        hideButtonStates()
        showLceLoading()
    }

    /**
     * Hides all six button variants, including the activated and start-period ones that
     * setupBottomButton never shows on this screen.
     */
    private fun hideButtonStates() {
        with(binding) {
            btnActivatedSubscription.hide()
            btnActivatedSubscriptionCancelled.hide()
            btnNotActivatedSubscriptionHasPreferredCard.hide()
            btnNotActivatedSubscriptionNoCard.hide()
            btnStartSubscriptionPeriod.hide()
            btnUpgradeSubscriptionNoCard.hide()
        }
    }

    /**
     * Rebuilds the whole list on each view-state update: a non-expandable header, small space, top
     * items, an optional "how it works" header with divider, the terms header, bottom items, a
     * status subtitle and a medium space.
     */
    private fun populateViews() {
        val adapterItems = mutableListOf<AdapterDelegateItem>().apply {
            addAll(
                listOf(
                    SubscriptionMenuItemHeader(
                        subscriptionMenuItemModel = subscriptionViewModel.selectedItem,
                        shouldBeExpandable = false,
                    )
                )
            )
            add(SpaceItem("small", getColor(R.color.white)))
            addAll(getTopItems("nano"))
            // The "how it works" row appears only when the item has non-blank HTML text, because
            // that text is what navigateToHowItWorks passes on.
            if (subscriptionViewModel.selectedItem.howItWorksHtmlText.isNotBlank()) {
                add(
                    Header4Item(
                        text = getString(
                            R.string.how_it_works
                        ),
                        textColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        ),
                        gravity = Gravity.CENTER_VERTICAL
                    )
                )
                add(
                    DividerItem(
                        color = ContextCompat.getColor(
                            binding.recyclerView.context,
                            R.color.white_four
                        )
                    )
                )
            }
            add(
                Header4Item(
                    text = getString(R.string.subscription_t_and_c),
                    textColor = ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    ),
                    gravity = Gravity.CENTER_VERTICAL
                )
            )
            addAll(getBottomItems("nano"))
            // Subscribed items get the active description; items that are not subscribed and not
            // available get the lower-subscription description; all others get no subtitle.
            if (subscriptionViewModel.selectedItem.isSubscribed) {
                add(
                    Subtitle1Item(
                        text = getString(
                            R.string.subscription_active_subscription_description
                        ),
                        textColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.solid_black
                        ),
                        gravity = Gravity.CENTER
                    )
                )
            } else if (!subscriptionViewModel.selectedItem.availableForSubscribingUnsubscribing) {
                add(
                    Subtitle1Item(
                        text = getString(R.string.subscription_lower_subscription_description),
                        textColor = ContextCompat.getColor(
                            requireContext(),
                            R.color.solid_black
                        ),
                        gravity = Gravity.CENTER
                    )
                )
            }
            add(SpaceItem("medium", getColor(R.color.white)))
        }
        // Replaces the adapter's items with the freshly built list.
        adapter.setItems(items = adapterItems)
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action is Header4Delegate.Action.ClickAction) {
            // Clicks are matched by the row's displayed text against the same string resources
            // used to build the rows, so those labels also act as identifiers; clicks on other
            // headers and other action types are ignored.
            when (action.item.text) {
                getString(R.string.how_it_works) -> navigateToHowItWorks()
                getString(R.string.subscription_t_and_c) -> navigateToMembershipTerms()
            }
        }
    }

    private fun navigateToHowItWorks() {
        // Passes the item's HTML text as the navigation argument for the how-it-works screen.
        safeNavigate(
            SubscriptionMenuItemFragmentDirections.actionSubscriptionMenuItemFragmentToSubscriptionHowItWorksFragment(
                subscriptionViewModel.selectedItem.howItWorksHtmlText
            )
        )
    }

    private fun navigateToMembershipTerms() {
        // Opens the membership terms URI with an ACTION_VIEW intent and adds a boolean extra
        // marking that it came from the subscription screen.
        Intent(Intent.ACTION_VIEW, Uri.parse(Constants.Intents.MEMBERSHIP_TERMS.uri))
            .putExtra("IS_FROM_SUBSCRIPTION", true)
            .also(::startActivity)
    }

    /**
     * Only the add-card request code is handled here, and resultCode and data are not checked; the
     * base-class helper decides whether cards now exist and a purchase dialog should open. All
     * other codes go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == addCardRequestCode) {
            checkPayCardsAndShowPurchaseDialogIfGotAny(addCardRequestCode)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
