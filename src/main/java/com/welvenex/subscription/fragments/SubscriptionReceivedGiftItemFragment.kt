/*
 * Shows the details of a single received gift subscription, picked by the gift key passed in the
 * navigation arguments. On each resume the fragment shows loading and subscribes to the shared
 * view model's gifted-subscriptions stream, which stays active until the next pause. When a
 * response arrives, the gift whose key matches is looked up, the start-period button is configured
 * and a single non-expandable detail row is given to the adapter. Tapping the button opens a
 * bottom sheet dialog, and its callback asks for confirmation before the period starts.
 */
package com.welvenex.subscription.fragments

import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import com.welvenex.delegates.R
import com.welvenex.delegates.delegates.SubscriptionGiftDetailsDelegate
import com.welvenex.delegates.delegates.SubscriptionGiftDetailsItem
import com.welvenex.subscription.StartSubscriptionPeriodDrawerSheetDialog
import com.welvenex.subscription.databinding.FragmentLceSubscriptionBinding
import com.welvenex.subscription.viewmodels.SubscriptionViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.ScreenTracker
import welvenex.core.usecases.member.GiftedSubscriptionModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.welvenex.delegates.adapter.EhDelegatesAdapter

class SubscriptionReceivedGiftItemFragment : BaseSubscriptionLceFragment() {

    private val subscriptionViewModel by sharedViewModel<SubscriptionViewModel>()
    private val screenTracker: ScreenTracker by inject()
    private var _binding: FragmentLceSubscriptionBinding? = null
    /**
     * Throws if read before onCreateView has set the backing field, so every view access must
     * happen after inflation.
     */
    private val binding get() = _binding!!
    private val adapter: EhDelegatesAdapter by inject()
    private val args : SubscriptionReceivedGiftItemFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than at construction, when
     * the fragment has no arguments yet.
     */
    private val giftKey by lazy { args.giftKey }
    private val giftName by lazy { args.giftName }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLceSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.title = giftName
        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
        binding.viewShadow.hide()
        setupRecyclerView()
    }

    /**
     * Because of the ON_PAUSE scope below, subscribing here gives exactly one live subscription
     * per resumed period, and returning to the screen triggers a fresh lookup.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        showLoading()
        observeSubscriptionDetailsViewState()
    }

    private fun setupRecyclerView() {
        adapter.addDelegates(SubscriptionGiftDetailsDelegate())
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        adapter.setActionCallback(this)
    }

    /**
     * Adapter actions are received but ignored, so taps inside the detail row do nothing here.
     */
    override fun onAction(action: AdapterDelegateAction) {
    }

    private fun observeSubscriptionDetailsViewState() {
        subscriptionViewModel.giftedSubscriptionsResponseObservable
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE))
            .subscribe(
                { response ->
                    val giftItem = response.giftedSubscriptions.firstOrNull { it.giftedSubscriptionKey == giftKey }
                    // If no key matches, the exception is only recorded and neither content nor an
                    // error is shown from here. If several match, firstOrNull keeps the first.
                    if (giftItem == null) {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Could not find gift item by key: $giftKey"))
                    } else {
                        setupBottomButton(giftItem)
                        populateViews(giftItem)
                    }
                },
                { throwable ->
                    showErrorDialog(throwable)
                }
            )
    }

    /**
     * The tag lets the child fragment manager identify the sheet. The callback goes through
     * askIfSureWantToStartSubscriptionPeriod rather than starting the period directly, so the user
     * confirms first.
     */
    private fun showSubscriptionDrawer(giftItem: GiftedSubscriptionModel) {
        StartSubscriptionPeriodDrawerSheetDialog.newInstance(
            giftedSubscriptionModel = giftItem,
        ).setOnCompletedCallback(object : StartSubscriptionPeriodDrawerSheetDialog.Callback {
            override fun onClick(giftedSubscriptionModel: GiftedSubscriptionModel) {
                askIfSureWantToStartSubscriptionPeriod(
                    fromFragment = this@SubscriptionReceivedGiftItemFragment,
                    giftedSubscriptionModel = giftedSubscriptionModel
                )
            }
        }).show(childFragmentManager, "StartSubscriptionPeriodDrawerSheetDialog")
    }

    /**
     * Hides each of the four alternative button states and leaves only the start-period button
     * visible, since a received gift is always shown in that state.
     */
    private fun handleButtonStates() {
        binding.btnActivatedSubscription.hide()
        binding.btnActivatedSubscriptionCancelled.hide()
        binding.btnNotActivatedSubscriptionHasPreferredCard.hide()
        binding.btnNotActivatedSubscriptionNoCard.hide()
        binding.btnStartSubscriptionPeriod.show()
    }

    /**
     * Resets the button states before wiring the start button to handleClick, then applies the
     * layout constraints that match that button.
     */
    private fun setupBottomButton(giftItem: GiftedSubscriptionModel) {
        handleButtonStates()
        binding.btnStartSubscriptionPeriod.apply {
            show()
            setupButton(
                giftedSubscriptionModel = giftItem,
                onClick = ::handleClick
            )
        }
        setViewConstraintsForStartSubscriptionPeriod()
    }

    private fun handleClick(model: GiftedSubscriptionModel) {
        showSubscriptionDrawer(model)
    }

    private fun showLoading() {
        showLceLoading()
    }

    /**
     * Builds a list with exactly one item, marked as a gift and not expandable, replacing whatever
     * the adapter held before.
     */
    private fun populateViews(selectedGift: GiftedSubscriptionModel) {
        val items = arrayListOf<SubscriptionGiftDetailsItem>()

        items.add(
            SubscriptionGiftDetailsItem(
                giftedSubscriptionModel = selectedGift,
                shouldBeExpandable = false,
                isGiftedItem = true
            )
        )
        adapter.setItems(items)
        // Swaps the loading state from onResume for the content, so this runs only after the items
        // are set.
        showLceContent()
    }
}
