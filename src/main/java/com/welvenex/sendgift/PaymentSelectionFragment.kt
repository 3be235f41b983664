/*
 * Shows the payment options for sending a gift and stores the chosen one in the shared
 * SendGiftViewModel. onViewCreated subscribes to the member stream and then requests a member
 * fetch, and each emitted member rebuilds the whole option list. Row clicks come back through
 * onAction: they select a method and go back, open a top-up dialog, or launch card registration.
 * Activity results either refetch the member or pass a stored transaction key to
 * DirectPaymentHandler. In every other case, including destruction, a local broadcast tells
 * listeners to resume event fetching.
 */
package com.welvenex.sendgift

import androidx.recyclerview.widget.RecyclerView
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs

import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.PaymentOptionCoffeeCardDelegate
import com.welvenex.delegates.delegates.PaymentOptionCoffeeCardItem
import com.welvenex.delegates.delegates.PaymentOptionPayCardDelegate
import com.welvenex.delegates.delegates.PaymentOptionPayCardItem
import com.welvenex.delegates.delegates.PaymentOptionRegisterPayCardDelegate
import com.welvenex.delegates.delegates.PaymentOptionRegisterPayCardItem
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.payment.DirectPaymentHandler
import com.welvenex.topup.TopUpAmountDialogFragment
import com.welvenex.topup.TopUpBaseDialogFragment
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.model.MemberModel
import welvenex.core.model.PaymentTokenModel
import welvenex.core.model.simplifiedCardIssuer
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.topup.TopupValueModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentSelectionFragment : BaseSendGiftLceFragment(), AdapterDelegateAction.Callback {

    private lateinit var directPaymentHandler: DirectPaymentHandler
    /**
     * Request code for the card-registration screen; onActivityResult matches it to trigger a
     * member refetch.
     */
    private val requestCodePaymentSettings = 2479
    private val memberRepo: MemberRepo by inject()
    /**
     * Shared with the host activity, so the payment method chosen here is still readable after
     * this fragment is popped.
     */
    private val sendGiftViewModel: SendGiftViewModel by sharedViewModel()
    private val eventHandler: EventHandler by inject()
    private val eventViewModel: EventViewModel by viewModel()
    private val directPaymentRepo: DirectPaymentRepo by inject()

    private val adapter: EhDelegatesAdapter by inject()

    private val args by navArgs<PaymentSelectionFragmentArgs>()

    /**
     * Read from the navigation arguments on first use; when true, the coffee card row is left out
     * of the list.
     */
    private val shouldHideCoffeeCard: Boolean by lazy {
        args.shouldHideCoffeeCard
    }
    private val prefs: EhPrefs by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Built in onCreate because it needs requireContext(). The first callback also refetches
        // the member and shows the payment-success toast, while the other two only send the resume
        // broadcast.
        directPaymentHandler = DirectPaymentHandler(
            this,
            requireContext(),
            eventViewModel,
            this,
            eventHandler,
            eventLogger,
            directPaymentRepo,
            {
                sendBroadEventFetchBroadCast()
                memberRepo.fetchMember()
                HelperFunctions.showToastWithBlackBackground(
                    requireContext(),
                    R.layout.toast_message,
                    getString(R.string.payment_success_title)
                )
            },
            { sendBroadEventFetchBroadCast() },
            { sendBroadEventFetchBroadCast() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.title = getString(R.string.checkout_view_payment)

        // Delegates must be registered before populateViews passes items, or the adapter has no
        // delegate for those item types.
        adapter.addDelegates(
            PaymentOptionPayCardDelegate(),
            PaymentOptionCoffeeCardDelegate(),
            PaymentOptionRegisterPayCardDelegate()
        )
        adapter.setActionCallback(this@PaymentSelectionFragment)
        // The injected adapter is typed as EhDelegatesAdapter, so it is cast before it is assigned
        // to the RecyclerView.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // Disposed at ON_DESTROY; every member emission replaces the full item list rather than
        // merging into it.
        sendGiftViewModel.memberModel()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { populateViews(it) }

        // Requests a fresh member once the subscription above is in place.
        sendGiftViewModel.memberRepo.fetchMember()
    }

    override fun onResume() {
        super.onResume()
        sendGiftViewModel.screenTracker.trackScreen(this)
    }

    private fun populateViews(memberModel: MemberModel) {
        // Order: coffee card (unless hidden), then the register row, then one row per saved token.
        // Example: two tokens with the card not hidden gives four rows.
        val items = mutableListOf<AdapterDelegateItem>()

        if (!shouldHideCoffeeCard) {
            items.add(
                PaymentOptionCoffeeCardItem(
                    icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_coffe_card)!!,
                    text = getString(R.string.payment_coffee_card),
                    buttonText = getString(R.string.coffeecard_banner_button),
                    paymentMethod = PaymentMethodModel.CoffeeCard(memberModel.myWelveNexNumber)
                )
            )
        }

        items.add(PaymentOptionRegisterPayCardItem(
            ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_pay_card)!!,
            getString(R.string.payment_card),
            getString(R.string.title_register_paymentcard)
        ))

        // An empty token list leaves only the fixed rows.
        items.addAll(memberModel.paymentTokens.map { it.toPaymentOptionPayCardItem() })

        adapter.setItems(items)

        showLceContent()
    }

    /**
     * Turns a saved token into a selectable row; tokenKey becomes the PayCard method that is
     * stored when the row is clicked.
     */
    private fun PaymentTokenModel.toPaymentOptionPayCardItem(): PaymentOptionPayCardItem {

        return PaymentOptionPayCardItem(
            icon = ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_pay_card)!!,
            cardIssuer = simplifiedCardIssuer,
            cardNumberMasked = cardNumberMasked,
            paymentMethod = PaymentMethodModel.PayCard(tokenKey)
        )
    }

    override fun onAction(action: AdapterDelegateAction) {
        // Pay card and coffee card clicks share one selection path; the top-up and register
        // actions leave the selection unchanged.
        when (action) {
            is PaymentOptionPayCardDelegate.Action.ClickAction -> {
                val item = action.item
                handlePaymentOptionClick(item.paymentMethod)
            }
            is PaymentOptionCoffeeCardDelegate.Action.ClickAction -> {
                val item = action.item
                handlePaymentOptionClick(item.paymentMethod)
            }
            is PaymentOptionCoffeeCardDelegate.Action.TopUpAction -> topUpCoffeeCard()
            is PaymentOptionRegisterPayCardDelegate.Action.ClickAction -> registerNewPayCard()
        }
    }

    private fun registerNewPayCard() {
        // Opened by deep link for a result, so completion returns through onActivityResult with
        // requestCodePaymentSettings.
        startActivityForResult(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("eh://app.brewco.example/register_pay_card")
            ), requestCodePaymentSettings
        )
    }

    private fun handlePaymentOptionClick(paymentMethodModel: PaymentMethodModel) {
        // Set before navigating back so the previous screen reads the new method from the shared
        // view model.
        sendGiftViewModel.paymentMethod = paymentMethodModel
        activity?.onBackPressed()
    }

    private fun topUpCoffeeCard() {
        TopUpAmountDialogFragment.newInstance(screenName = "Payment Options")
            .setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) {

                }

                // Refetching the member re-emits it, which rebuilds the rows with the updated
                // card.
                override fun onSuccess(topupValueModel: TopupValueModel?) {
                    sendGiftViewModel.memberRepo.fetchMember()
                }

                override fun onCancelled() {
                    // nothing
                }

                override fun onError() {
                    // nothing
                }
            })
            .show(childFragmentManager, TopUpAmountDialogFragment.TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodePaymentSettings && resultCode == Activity.RESULT_OK) {
            // Shows loading until the refetched member reaches populateViews, which switches back
            // to content.
            showLceLoading()
            sendGiftViewModel.memberRepo.fetchMember()
        } else if (requestCode == 7645 && resultCode == Activity.RESULT_OK) {
            val transactionKey = prefs.PAYMENT_TRANSACTION_KEY
            directPaymentHandler.handleDirectPaymentEvents(transactionKey ?: "")
        } else {
            // Any other outcome, including a cancelled registration, only sends the resume
            // broadcast.
            sendBroadEventFetchBroadCast()
        }
    }

    private fun sendBroadEventFetchBroadCast() {
        // The intent carries only an action and no extras; receivers must register for this exact
        // action string.
        val intent = Intent()
        intent.action = "RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED"
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // removeCallbacksAndMessages(null) drops every pending post on the handler, not just this
        // runnable; it is skipped when no runnable was set.
        if (directPaymentHandler.runnable != null) {
            directPaymentHandler.handler.removeCallbacksAndMessages(null)
        }
        // Sent on every destroy, so listeners resume fetching even if no payment result arrived.
        sendBroadEventFetchBroadCast()
    }
}
