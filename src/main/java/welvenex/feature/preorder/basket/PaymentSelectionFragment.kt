/*
 * Shows the payment options for a preorder and writes the member's choice back into the shared
 * preorder state store. `getData` combines the member model with the store's state. Each emission
 * either shows loading or fetches the direct payment methods and rebuilds the list: coffee card,
 * card registration, stored pay cards, then direct payment options, with dividers between them.
 * Adapter delegates report clicks through `onAction`, and picking an option dispatches the
 * selection and a back navigation to the store. A `DirectPaymentHandler` built in `onCreate`
 * handles returns from the direct payment flow, and several paths send the same resume broadcast
 * string.
 */
package welvenex.feature.preorder.basket

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.PaymentDirectOptionDelegate
import com.welvenex.delegates.delegates.PaymentDirectOptionItem
import com.welvenex.delegates.delegates.PaymentOptionCoffeeCardDelegate
import com.welvenex.delegates.delegates.PaymentOptionCoffeeCardItem
import com.welvenex.delegates.delegates.PaymentOptionPayCardDelegate
import com.welvenex.delegates.delegates.PaymentOptionPayCardItem
import com.welvenex.delegates.delegates.PaymentOptionRegisterPayCardDelegate
import com.welvenex.delegates.delegates.PaymentOptionRegisterPayCardItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.payment.DirectPaymentHandler
import com.welvenex.topup.TopUpAmountDialogFragment
import com.welvenex.topup.TopUpBaseDialogFragment
import com.uber.autodispose.autoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.model.MemberModel
import welvenex.core.model.PaymentTokenModel
import welvenex.core.model.simplifiedCardIssuer
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.member.PaymentOptionsPreorderUseCase
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.topup.TopupValueModel
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements `AdapterDelegateAction.Callback` so that the delegates registered in `onViewCreated`
 * can report item clicks and top-up taps to `onAction`.
 */
class PaymentSelectionFragment : BasePreOrderLceFragment(), AdapterDelegateAction.Callback {

    private val memberRepo: MemberRepo by inject()
    private val directPaymentRepo: DirectPaymentRepo by inject()

    /**
     * Scoped to the activity, so this fragment reads and writes the same `stateStore` as the other
     * preorder screens hosted there.
     */
    private val preOrderViewModel by sharedViewModel<PreOrderViewModel>(
        owner = { requireActivity() })
    private val adapter: EhDelegatesAdapter by inject()
    /**
     * Request code for the pay card registration deep link, matched again in `onActivityResult` to
     * refresh the member after a successful registration.
     */
    private val requestCodePaymentSettings = 2479
    private val screenTracker by inject<ScreenTracker>()
    private val eventLogger: EventLogger by inject()

    /**
     * Set once an option is picked. `populateViews` then returns early, so emissions caused by the
     * selection and navigation no longer redraw the list.
     */
    private var isPaymentSelected = false

    private val eventHandler: EventHandler by inject()
    /**
     * Assigned in `onCreate`, which runs before `onActivityResult` and `onDestroy`, the two
     * methods that read it.
     */
    private lateinit var directPaymentHandler: DirectPaymentHandler
    private val eventViewModel: EventViewModel by viewModel()
    private val prefs: EhPrefs by inject()

    private fun memberModel(): Observable<MemberModel> {
        return memberRepo.getMemberModelObservable()
    }

    private data class BasketViewState(
        val memberModel: MemberModel,
        val state: PreOrderState
    )

    /**
     * `combineLatest` emits only after both sources have emitted once, then again whenever either
     * changes. For example, a member refresh after `fetchMember` re-emits with the latest preorder
     * state.
     */
    private fun getData(): Observable<BasketViewState> {
        return Observables.combineLatest(memberModel(), preOrderViewModel.stateStore.stateObservable) { memberModel, state ->
            BasketViewState(memberModel, state)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = requireContext()
        // Each callback sends the resume broadcast. On success it also calls `fetchMember`, whose
        // result reaches the list through `getData`, and it shows a success toast.
        directPaymentHandler = DirectPaymentHandler(
            screen = this,
            context = context,
            eventViewModel = eventViewModel,
            lifecycleOwner = this,
            eventHandler = eventHandler,
            eventLogger = eventLogger,
            directPaymentRepo = preOrderViewModel.directPaymentRepo,
            onPaymentSuccess = { _ ->
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
                memberRepo.fetchMember()
                HelperFunctions.showToastWithBlackBackground(
                    requireContext(),
                    R.layout.toast_message,
                    getString(R.string.payment_success_title)
                )
            },
            startTopUp = {
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
            }, onPaymentError = {
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
            },
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restyles the inherited base layout for this screen: hides the basket button, sets the
        // toolbar title and uses one off-white background without toolbar elevation.
        binding.basketButton.hide()
        paddingHolder?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
        toolbar?.title = getString(R.string.checkout_view_payment)
        toolbar?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
        paddingHolder?.elevation = 0F
        setRootBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))

        // Registers delegates for the clickable option kinds that `populateViews` builds.
        // `setActionCallback` routes their actions to `onAction`.
        adapter.addDelegates(
            PaymentOptionPayCardDelegate(),
            PaymentOptionCoffeeCardDelegate(),
            PaymentOptionRegisterPayCardDelegate(),
            PaymentDirectOptionDelegate()
        )
        adapter.setActionCallback(this)
        with(binding.recyclerView) {
            setAdapter(this@PaymentSelectionFragment.adapter as RecyclerView.Adapter<*>)
            setPadding(0, 0, 0, 0)
        }

        // The subscription is disposed when the view lifecycle reaches `ON_DESTROY`.
        getData()
            .autoDispose(from(viewLifecycleOwner, ON_DESTROY))
            .subscribe(
                {
                    // While the store reports `isUpdating`, only loading is shown. Every other
                    // emission starts a new direct payment request through `fetchPaymentMethods`.
                    when (it.state.isUpdating) {
                        true -> showLceLoading()
                        else -> fetchPaymentMethods(it)
                    }
                },
                ::onViewCreatedErrorHandler
            )

        // Called after subscribing, so the refreshed member arrives through the `memberModel`
        // observable into `getData`.
        memberRepo.fetchMember()
    }

    private fun onViewCreatedErrorHandler(throwable: Throwable) {
        showLceContent()
        showLceError(throwable)
    }

    private fun fetchPaymentMethods(basketViewState: BasketViewState) {
        // A failed request passes `null`, so the list is still built with the coffee card and pay
        // card options, only without direct payment entries.
        directPaymentRepo.getDirectPaymentMethodsForPreorder(preOrderViewModel.marketCountryCode)
            .autoDispose(from(viewLifecycleOwner, ON_DESTROY))
            .subscribe({
                populateViews(basketViewState, paymentMethods = it)
            }, {
                populateViews(basketViewState, paymentMethods = null)
            })
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun populateViews(viewState: BasketViewState, paymentMethods: PaymentOptionsPreorderUseCase.PreOrderPaymentOptions?) {
        // Returns early after a selection, or when there is no recycler view to fill.
        if (isPaymentSelected) return
        if (binding.recyclerView == null) return

        val items = mutableListOf<AdapterDelegateItem>()

        SpaceItem("nano", color(R.color.off_white))

        // The coffee card option always comes first. Its payment method carries the member's
        // `myWelveNexNumber`.
        items.add(
            PaymentOptionCoffeeCardItem(
                ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_payment_coffee_card)!!,
                getString(R.string.payment_coffee_card),
                getString(R.string.coffeecard_banner_button),
                PaymentMethodModel.CoffeeCard(viewState.memberModel.myWelveNexNumber)
            )
        )
        items.add(DividerItem(color(R.color.white_two), paddingStart = getDpToPx(16), paddingEnd = getDpToPx(16)))
        items.add(
            PaymentOptionRegisterPayCardItem(
                icon = ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_pay_card)!!,
                text = getString(R.string.payment_card),
                buttonText = getString(R.string.title_register_paymentcard)
            )
        )
        items.add(DividerItem(color(R.color.white_two), paddingStart = getDpToPx(16), paddingEnd = getDpToPx(16)))

        // Each stored payment token becomes a pay card item, in the order of `paymentTokens`, with
        // no dividers between cards.
        val paymentTokens = viewState.memberModel.paymentTokens.map { it.toPaymentOptionPayCardItem() }
        items.addAll(paymentTokens)

        paymentMethods?.let { preOrderPaymentOptions ->
            val topUpPaymentOptions = preOrderPaymentOptions.topUpPaymentOptions

            // Only options whose `topUpPaymentMethod` equals `DIRECTPAYMENT` are shown, and each
            // is preceded by a divider. Two such options give divider, option, divider, option,
            // followed by the trailing divider added below.
            topUpPaymentOptions.filter { it.topUpPaymentMethod == "DIRECTPAYMENT" }.forEach {
                items.add(DividerItem(color(R.color.white_two), paddingStart = getDpToPx(16), paddingEnd = getDpToPx(16)))
                // The `DirectPayment` model receives `topUpPaymentMethodKey` as both its first and
                // third argument.
                items.add(PaymentDirectOptionItem(getDirectPaymentIcon(it.topUpPaymentMethodKey), it.topUpPaymentDisplayName, it.topUpPaymentMethod, PaymentMethodModel.DirectPayment(it.topUpPaymentMethodKey, it.topUpPaymentDisplayName, it.topUpPaymentMethodKey)))
            }
        }

        items.add(DividerItem(color(R.color.white_two), paddingStart = getDpToPx(16), paddingEnd = getDpToPx(16)))

        // Replaces the whole item list on each call, then switches from loading to content.
        adapter.setItems(items)

        showLceContent()
    }

    private fun color(color: Int) = ContextCompat.getColor(requireContext(), color)
    private fun getDirectPaymentIcon(topUpPaymentMethodKey: String): Drawable {
        // Only the exact key `PAYPAL` gets its own icon. Any other key gets the generic payment
        // icon.
        return if (topUpPaymentMethodKey == "PAYPAL")
            ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_paypal)!!
        else
            ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_generic_payment)!!
    }

    /**
     * Turns a stored token into a list item whose payment method is a `PayCard` holding the
     * token's `tokenKey`.
     */
    private fun PaymentTokenModel.toPaymentOptionPayCardItem() =
        PaymentOptionPayCardItem(
            icon = ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_pay_card)!!,
            cardIssuer = simplifiedCardIssuer,
            cardNumberMasked = cardNumberMasked,
            paymentMethod = PaymentMethodModel.PayCard(tokenKey)
        )

    override fun onAction(action: AdapterDelegateAction) {
        // The `when` has no `else`, so action types not listed are ignored. The coffee card
        // `TopUpAction` opens the top-up dialog instead of selecting that option.
        when {
            action is PaymentOptionPayCardDelegate.Action.ClickAction -> handlePaymentOptionClick(action.item.paymentMethod)
            action is PaymentOptionCoffeeCardDelegate.Action.ClickAction -> handlePaymentOptionClick(action.item.paymentMethod)
            action is PaymentDirectOptionDelegate.Action.ClickAction -> handlePaymentOptionClick(action.item.paymentMethod)
            action is PaymentOptionCoffeeCardDelegate.Action.TopUpAction -> topUpCoffeeCard()
            action is PaymentOptionRegisterPayCardDelegate.Action.ClickAction -> registerNewPayCard()
        }
    }

    private fun registerNewPayCard() {
        // Opens the registration screen through a deep link intent for a result, so a successful
        // return can refresh the stored cards.
        startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.coffeebrand.example/register_pay_card")), requestCodePaymentSettings)
    }

    private fun handlePaymentOptionClick(paymentMethodModel: PaymentMethodModel) {
        // The flag is set before dispatching, so store emissions triggered by the selection cannot
        // rebuild the list under the loading state.
        isPaymentSelected = true
        preOrderViewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.SelectPaymentMethod(paymentMethodModel))
        // Passes `true` only for the coffee card, together with a back navigation action, so the
        // member discount flag follows the chosen method.
        preOrderViewModel.updateIncludeMemberDiscount(paymentMethodModel is PaymentMethodModel.CoffeeCard, PreOrderStateStore.StoreAction.NavTo(NavigateAction.BACK))
        showLceLoading()
        // Logs the chosen method's `paymentType` after the selection has been dispatched.
        eventLogger.logPreOrderPaymentSelectionMethod(paymentMethodModel.paymentType)
    }

    private fun topUpCoffeeCard() {
        // Opens the top-up amount dialog. Only `onSuccess` acts: it refreshes the member, whose
        // new data reaches the list through `getData`, and shows a toast. The other callbacks do
        // nothing.
        val dialog = TopUpAmountDialogFragment.newInstance(screenName = "Payment Options")
        dialog.setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
            override fun directPaymentTopupValue(topupValueModel: TopupValueModel?) {
            }

            override fun onSuccess(topupValueModel: TopupValueModel?) {
                memberRepo.fetchMember()

                HelperFunctions.showToastWithBlackBackground(
                    requireContext(),
                    R.layout.toast_message,
                    requireContext().getString(R.string.payment_success_title)
                )
            }

            override fun onCancelled() {}

            override fun onError() {}
        }).show(childFragmentManager, TopUpAmountDialogFragment.TAG)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from card registration shows loading and refetches the member.
        // The list is then rebuilt from the new member emission.
        if (requestCode == requestCodePaymentSettings && resultCode == Activity.RESULT_OK) {
            showLceLoading()
            memberRepo.fetchMember()
        }
        // Returning from the direct payment redirect
        else if (requestCode == 7645 && resultCode == Activity.RESULT_OK) {
            // Uses an empty string when `PAYMENT_TRANSACTION_KEY` is null.
            directPaymentHandler.handleDirectPaymentEvents(prefs.PAYMENT_TRANSACTION_KEY ?: "")
        } else {
            // Every other result, including cancelled requests and unknown request codes, sends
            // the resume broadcast.
            sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending callbacks and messages on the handler's `handler` are removed only when
        // `runnable` is set. The resume broadcast is sent in every case.
        if (directPaymentHandler.runnable != null) {
            directPaymentHandler.handler.removeCallbacksAndMessages(null)
        }
        sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
    }
}
