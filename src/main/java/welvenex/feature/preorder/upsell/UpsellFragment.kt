/*
 * Shows the upsell articles for a pre-order and starts checkout from that screen. It observes the
 * state store of the shared PreOrderViewModel. Each state update switches between the loading and
 * content views, rebuilds the adapter list and refreshes the total on the basket button. Add and
 * remove taps from the item delegates go to the view model through onAction. The basket button
 * reads the current state once, then either hands off to DirectPaymentPreOrderHandler or asks for
 * device authentication and finalizes the order, so that handler has to be built in onCreate
 * first.
 */
package welvenex.feature.preorder.upsell

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle

import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.Header2Delegate
import com.welvenex.delegates.delegates.SpaceDelegate
import com.welvenex.delegates.items.Header2Item
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.payment.DirectPaymentPreOrderHandler
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.upsell.ArticleConfigurationWithPriceModel
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.delegates.UpsellItem
import welvenex.feature.preorder.delegates.UpsellItemDelegate
import welvenex.feature.preorder.domain.ErrorCode707State
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore

import io.reactivex.Single

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class UpsellFragment : BasePreOrderLceFragment() {

    /**
     * sharedViewModel scopes this view model to the host activity, so the state store is the same
     * one the other pre-order fragments in that activity use.
     */
    private val vm by sharedViewModel<PreOrderViewModel>()
    private val adapter by inject<EhDelegatesAdapter>()
    private val screenTracker by inject<ScreenTracker>()
    private val eventLogger by inject<EventLogger>()
    private val eventHandler by inject<EventHandler>()
    private val eventViewModel by viewModel<EventViewModel>()
    /**
     * Assigned in onCreate because it needs requireContext() and vm. onActivityResult, onDestroy
     * and the direct-payment path all read it, and they would throw if it were never assigned.
     */
    private lateinit var directPaymentHandler: DirectPaymentPreOrderHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both callbacks broadcast the resume-fetching event. Success passes its value on to
        // finalization. Error cancels the place-order timer started in proceedWithPurchase and
        // reloads the shop status.
        directPaymentHandler = DirectPaymentPreOrderHandler(
            context = requireContext(),
            eventViewModel = eventViewModel,
            lifecycleOwner = this,
            eventHandler = eventHandler,
            directPaymentRepo = vm.directPaymentRepo,
            onPaymentSuccess = {
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
                showOrderFinalizeProgressAndFinalizeOrder(vm, it)
            },
            onPaymentError = {
                eventLogger.cancelRecordPlaceOrderLoadTime()
                vm.loadShopStatus()
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar?.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        }

        paddingHolder?.setElevation(0f)

        toolbar?.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        setRootBackgroundColor(R.color.white)
        paddingHolder?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed,
        // even if the fragment itself survives.
        vm.stateStore.stateLiveData.observeNonNull(viewLifecycleOwner) {
            handleStateUpdate(it)
        }

        binding.basketButton.show()
        binding.basketButton.setOnClickListener {
            proceedWithPurchase()
        }

        // Registering this fragment as the callback sends every delegate action to onAction below.
        adapter.setActionCallback(this)
        adapter.addDelegates(
            SpaceDelegate(),
            Header2Delegate(),
            UpsellItemDelegate()
        )

        binding.recyclerView.setPadding(0, 0, 0 , 0)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        binding.lceContent.setBackgroundResource(R.color.white)
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    /**
     * These hold values copied from the last state seen; a null total is shown as 0.0 on the
     * basket button.
     */
    private var orderTotal: Double? = null
    private var currencyCode: String? = null
    private fun handleStateUpdate(state: PreOrderState) {
        // The loading view covers both updating and finalizing. The list is still rebuilt
        // underneath it on every update.
        if (state.isUpdating || state.isFinalizing) {
            showLceLoading()
        } else {
            showLceContent()
        }

        populateViews(state)

        // todo: refactor to not store state outside stateStore
        orderTotal = state.order.orderTotal
        currencyCode = state.order.currencyCode
        binding.basketButton.showUpsellLayout(orderTotal ?: 0.0,currencyCode)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is UpsellItemDelegate.Action.AddClickAction -> {
                // The selected article is set in the store before the add or remove call, so the
                // state reflects which article the request is about.
                vm.stateStore.onStoreAction(PreOrderStateStore.StoreAction.SetSelectedArticleTo(action.article))
                vm.addUpsellItem(action.article.articleRef)
            }
            is UpsellItemDelegate.Action.RemoveClickAction -> {
                vm.stateStore.onStoreAction(PreOrderStateStore.StoreAction.SetSelectedArticleTo(action.article))
                vm.removeUpsellItem(action.article.articleRef)
            }
        }
    }

    /**
     * The full list is replaced on every state update. It holds one header, one item per available
     * configuration and a trailing space. The upsell load timer is stopped on each rebuild, not
     * only the first.
     */
    private fun populateViews(state: PreOrderState) {
        mutableListOf<AdapterDelegateItem>().apply {
            addAll(upsellsListHeader())
            addAll(
                state.availableUpsellConfigurations.map { config ->
                    val upsellItem = toUpsellItem(
                        config = config,
                        quantity = vm.addedUpsellArticles.count {
                            it == config
                        }
                    )
                    upsellItem
                }
            )
            add(SpaceItem.large(context = requireContext(), colorRes = R.color.white))
        }.also {
            adapter.setItems(it)
            eventLogger.stopRecordUpsellScreenLoadTime(true)
        }
    }

    private fun upsellsListHeader(): List<AdapterDelegateItem> {
        // Converting the dimension to Int truncates any fractional pixel value.
        val marginTop = requireContext().resources.getDimension(R.dimen.material_baseline_grid_x3).toInt()
        return mutableListOf(
            Header2Item(
                text = getString(R.string.upsell_popup_title),
                backgroundColorInt = ContextCompat.getColor(requireContext(), R.color.white),
                marginTop = marginTop
            )
        )
    }

    /**
     * Completing authentication maps to true, and any error maps to false, so subscribers only
     * ever receive a Boolean.
     */
    private fun authenticateToFinalize(fragment: Fragment): Single<Boolean> {
        return AuthenticationHandler.authenticate(fragment,
            title = getString(R.string.authentication_title_pre_order),
            description = getString(R.string.authentication_description_pre_order)
        )
            .andThen(Single.just(true))
            .onErrorReturn { false }
    }

    private fun proceedWithPurchase() {
        // Clears any earlier 707 error state before a new purchase attempt reads the state.
        vm.stateStore.onStoreAction(PreOrderStateStore.StoreAction.ErrorCode707(ErrorCode707State(false, false, error = null)))

        // firstOrError takes just the current state. The subscription is disposed at ON_DESTROY,
        // so the callback cannot run on a destroyed fragment.
        vm.stateStore.stateObservable
            .firstOrError()
            .flatMap { state ->
                Single.just(state.selectedPaymentOption is PaymentMethodModel.DirectPayment)
            }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe{ usedDirectPayment ->
                eventLogger.startRecordPlaceOrderLoadTime(
                    vm.stateStore.getLatestState()?.order?.configurations?.size ?: 0,
                    vm.memberModel.coupons.firstOrNull { coupon -> coupon.isActivatedByUser } != null,
                    usedDirectPayment,
                    true
                )

                if (usedDirectPayment) {
                    handleDirectPayment(vm, eventHandler, directPaymentHandler)
                } else {
                    proceedPurchase()
                }
            }
    }

    /**
     * The extra onErrorReturn repeats the mapping already done in authenticateToFinalize.
     */
    private fun proceedPurchase() {
        authenticateToFinalize(this)
            .onErrorReturn { false }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
                )
            )
            .subscribe { finalize ->
            if (finalize) {
                // Finalization goes through the view model; the loading view then follows from the
                // isFinalizing flag in the state.
                vm.finalizeCurrentOrder()
            } else {
                // A refused or failed authentication undoes what proceedWithPurchase started: it
                // cancels the timer, clears the finalizing flag and shows the list again.
                eventLogger.cancelRecordPlaceOrderLoadTime()
                vm.setIsFinalizing(false)
                showLceContent()
            }
        }
    }

    private fun toUpsellItem(
        config: ArticleConfigurationWithPriceModel,
        quantity: Int,
    ) = UpsellItem(config, quantity)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 7645 with RESULT_OK continues the direct-payment flow. Any other
        // result is passed to super and also broadcasts the resume-fetching event.
        if (requestCode == 7645 && resultCode == Activity.RESULT_OK) {
            directPaymentHandler.handleDirectPaymentEvents()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
            sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending handler callbacks are removed only when the payment handler has a runnable set.
        if (directPaymentHandler.runnable!=null){
            directPaymentHandler.handler.removeCallbacksAndMessages(null)
        }
        // Resume-fetching is broadcast on every destroy. The upsell load timer is cancelled as
        // well, in case no list was ever populated.
        sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
        eventLogger.cancelRecordUpsellScreenLoadTime()
    }
}
