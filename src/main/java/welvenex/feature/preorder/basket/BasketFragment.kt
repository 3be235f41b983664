/*
 * Shows the pre-order checkout basket as a RecyclerView list of sections (pickup options,
 * products, upsell, coupons, price summary, payment) and turns clicks on those items into calls on
 * the shared PreOrderViewModel and its state store. In onViewCreated the order update and the
 * upsell fetch run first, and only then does the fragment subscribe to the combined member and
 * pre-order state stream. Each distinct emission goes through populateViews, which either shows a
 * loader, skips the update while the order is empty, or rebuilds every list item and re-arms the
 * basket button. The basket button leads to proceedWithPurchase, which picks one of four outcomes:
 * upsell screen, direct payment, or authentication followed by finalizing or a failure reset. The
 * direct payment handler is created in onCreate, receives results through onActivityResult and has
 * its pending callbacks cleared in onDestroy, so those three must run in that order.
 */
package welvenex.feature.preorder.basket

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.common.util.SwishHandler
import com.welvenex.common.util.authentication.AuthenticationHandler
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.Body1Delegate
import com.welvenex.delegates.delegates.CoffeeCardDelegate
import com.welvenex.delegates.delegates.CoffeeCardItem
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.CouponsDelegate
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.PayCardDelegate
import com.welvenex.delegates.delegates.PayCardItem
import com.welvenex.delegates.delegates.TextHeaderDelegate
import com.welvenex.delegates.delegates.TextHeaderItem
import com.welvenex.delegates.delegates.TimePickerDelegate
import com.welvenex.delegates.delegates.TimePickerItem
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.items.CouponItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.events.EventViewModel
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.payment.DirectPaymentPreOrderHandler
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.usecases.shop.ShopStatusModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.upsell.ArticleConfigurationWithPriceModel
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.delegates.BasketProductDelegate
import welvenex.feature.preorder.delegates.BasketProductItem
import welvenex.feature.preorder.delegates.NoShopDelegate
import welvenex.feature.preorder.delegates.NoShopItem
import welvenex.feature.preorder.delegates.OrderUpsellItemDelegate
import welvenex.feature.preorder.delegates.OutOfStockWarningDelegate
import welvenex.feature.preorder.delegates.OutOfStockWarningItem
import welvenex.feature.preorder.delegates.PickUpAlternativesDelegate
import welvenex.feature.preorder.delegates.PickUpAlternativesItem
import welvenex.feature.preorder.delegates.PickUpFromDelegate
import welvenex.feature.preorder.delegates.PickUpFromItem
import welvenex.feature.preorder.delegates.SummaryDelegate
import welvenex.feature.preorder.delegates.SummaryItem
import welvenex.feature.preorder.delegates.ToGoOrEatInDelegate
import welvenex.feature.preorder.delegates.ToGoOrEatInItem
import welvenex.feature.preorder.delegates.UpSellProductItem
import welvenex.feature.preorder.delegates.UpsellOrderItem
import welvenex.feature.preorder.delegates.UpsellProductOrderDelegate
import welvenex.feature.preorder.domain.ErrorCode707State
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.NotificationAction
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.feature.preorder.pickup.PickUpAlternativesBottomSheetDialog
import welvenex.feature.preorder.view.PickupTimeSnackbar

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalTime

/**
 * Implements AdapterDelegateAction.Callback, so every click or long press on any list item reaches
 * this fragment through onAction.
 */
class BasketFragment : BasePreOrderLceFragment(), AdapterDelegateAction.Callback {

    private val memberRepo by inject<MemberRepo>()
    /**
     * Obtained with Koin's sharedViewModel, so it is scoped to the activity and holds the order
     * and the state store shared with the other pre-order screens.
     */
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()
    /**
     * Also activity-scoped; used only to toggle coupon activation in activateCoupon.
     */
    private val mCouponsViewModel: CouponsViewModel by sharedViewModel()
    /**
     * Starts with no delegates; onViewCreated registers the delegates for every item type this
     * screen builds.
     */
    private val adapter by inject<EhDelegatesAdapter>()
    private val itemFactory by inject<EhAdapterDelegateItemFactory>()
    private val eventHandler by inject<EventHandler>()
    /**
     * Scoped to this fragment and handed to the direct payment handler in onCreate.
     */
    private val eventViewModel: EventViewModel by viewModel()
    private val eventLogger by inject<EventLogger>()
    private val screenTracker by inject<ScreenTracker>()
    private val featureToggles by inject<EhFeatureToggles>()
    /**
     * Set on each full rebuild in populateViews to the selected payment type, with a blank type
     * stored as null.
     */
    private var currentPaymentMethod: String? = null
    /**
     * Assigned in onCreate; onActivityResult and onDestroy read it, so neither may run before
     * onCreate.
     */
    private lateinit var directPaymentHandler: DirectPaymentPreOrderHandler

    private fun getMemberModel(): Observable<MemberModel> {
        return memberRepo.getMemberModelObservable()
    }

    /**
     * combineLatest emits only after both sources have emitted at least once, then again on each
     * new value from either. distinctUntilChanged compares BasketViewState by data class equality,
     * so a repeated member and state pair does not rebuild the list.
     */
    private fun getData(): Observable<BasketViewState> =
        Observables.combineLatest(
            getMemberModel(),
            preOrderViewModel.stateStore.stateObservable
        ) { member, state -> BasketViewState(member, state) }
            .distinctUntilChanged()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listenForError707(preOrderViewModel)

        // The handler gets two callbacks. The first receives a value and finalizes the order with
        // it. The second cancels the place-order timer and reloads the shop status. Both send the
        // resume-fetching broadcast.
        directPaymentHandler = DirectPaymentPreOrderHandler(
            requireContext(),
            eventViewModel,
            this,
            eventHandler,
            preOrderViewModel.directPaymentRepo,
            {
                // The broadcast is sent before the finalize progress starts.
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
                showOrderFinalizeProgressAndFinalizeOrder(preOrderViewModel, it)
            },
            {
                eventLogger.cancelRecordPlaceOrderLoadTime()
                // Reloading the shop status refreshes slot and online data after a direct payment
                // fails or is abandoned.
                preOrderViewModel.loadShopStatus()
                sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // when the state store reports that the pickup time has been reset, clear the notification and tell the user
        preOrderViewModel.stateStore.stateObservable
            .map { it.notificationAction }
            .filter { it == NotificationAction.PICKUP_TIME_RESET }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // The notification is set back to NONE first, so the next state emitted no longer
                // passes the filter and the snackbar shows once per reset.
                preOrderViewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.Notify(NotificationAction.NONE)
                )
                showPickupTimeResetSnackbar()
            }

        // When the screen is opened from a favorite, the toolbar gets a close icon that hands the
        // back press to the activity. Otherwise the up arrow clears the checkout flag and
        // navigates up inside the nav graph.
        if (preOrderViewModel.fromFavorite) {
            toolbar?.setNavigationIcon(welvenex.feature.preorder.R.drawable.ic_close_24)
            toolbar?.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        } else {
            toolbar?.setNavigationOnClickListener {
                // The flag is set to true at the end of onViewCreated, so it must be cleared here
                // before leaving the basket.
                preOrderViewModel.setIsAtCheckout(false)
                findNavController().navigateUp()
            }
        }

        toolbar?.title = getString(welvenex.feature.preorder.R.string.checkout_view_your_order_title)
        toolbar?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                welvenex.feature.preorder.R.color.off_white
            )
        )
        // With zero elevation and the same off_white colour, the padding holder blends into the
        // toolbar.
        paddingHolder?.elevation = 0.0F
        paddingHolder?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                welvenex.feature.preorder.R.color.off_white
            )
        )

        // Every item type added in createBasketSectionsFromViewState needs its delegate registered
        // here before setItems is called.
        adapter.addDelegates(
            PickUpFromDelegate(),
            PickUpAlternativesDelegate(),
            BasketProductDelegate(),
            PayCardDelegate(),
            CoffeeCardDelegate(),
            SummaryDelegate(),
            Body1Delegate(),
            OutOfStockWarningDelegate(),
            ToGoOrEatInDelegate(),
            TimePickerDelegate(),
            NoShopDelegate(),
            CouponsDelegate(),
            TextHeaderDelegate(),
            OrderUpsellItemDelegate()
        )

        adapter.setActionCallback(this)

        // The injected adapter is cast so it can be assigned to the RecyclerView.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // mergeArray runs the order update and the upsell fetch at the same time. andThen
        // subscribes to getData only after both complete. An error from either, or from the data
        // stream, goes to handleViewCreatedError, and the shimmer loading starts on subscribe.
        Completable.mergeArray(
            preOrderViewModel.updateOrderCompletable(),
            preOrderViewModel.getUpsellDataForOrder()
        )
            .doOnSubscribe { enableShimmerLceLoading() }
            .andThen(getData())
            .doOnError { handleViewCreatedError(it) }
            .toLiveData()
            .observeNonNull(viewLifecycleOwner) { state ->
                preOrderViewModel.updateOrderTotal()
                // updateOrderTotal runs on every emission, just before the rebuild.
                populateViews(state)
            }

        // Fetching the member lets the member observable emit, which combineLatest needs before
        // its first combined state.
        memberRepo.fetchMember()

        // Each button state sets both the number of shimmer placeholder rows (btnState.count) and
        // the button's look.
        preOrderViewModel.basketButtonState.observeNonNull(viewLifecycleOwner) { btnState ->
            showShimmerEffects(
                welvenex.feature.preorder.R.layout.item_basket_fragment_shimmer_placeholder_layout,
                btnState.count
            )
            binding.basketButton.showBtnState(btnState)
        }

        // This watches the article count for as long as the view exists, so removing the last
        // article at any point closes the basket. A count of 0 triggers a back press.
        preOrderViewModel.stateStore.orderObservable.map(OrderModel::getArticleCount)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                // if all articles are removed; then leave the basket screen
                if (it == 0) {
                    activity?.onBackPressed()
                }
            }

        // The checkout flag is set and checkout-started is logged on every view creation,
        // including when the user returns to this screen.
        preOrderViewModel.setIsAtCheckout(true)
        preOrderViewModel.logEventCheckoutStarted()
    }

    /**
     * Reloading the shop status on every resume keeps the online flag and the next slot current.
     * The basket button's enablement and the pickup-time reset in populateViews both depend on
     * them.
     */
    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
        preOrderViewModel.loadShopStatus()
    }

    /**
     * The content layer is shown before the error so the error state replaces the shimmer.
     */
    private fun handleViewCreatedError(throwable: Throwable) {
        showLceContent()
        showLceError(throwable)
    }

    /**
     * There are three branches. If the order is updating or finalizing, the loader is shown and
     * the list is left as it was. If the order has no configurations, nothing changes. Otherwise
     * the whole list is rebuilt and the basket button is re-armed.
     */
    private fun populateViews(basketViewState: BasketViewState) {
        val preOrderState = basketViewState.state

        // This runs before the branch, so the pay layout follows isUpdating in every case,
        // including the early returns.
        binding.basketButton.showPayLayout(preOrderState.isUpdating)
        if (preOrderState.isUpdating || preOrderState.isFinalizing) {
            binding.basketButton.showLoader()
            binding.basketButton.show()
            showLceLoading()
            return
        } else if (preOrderState.order.configurations.orEmpty().isEmpty()) {
            // nothing to show until the order contains articles
            return
        } else {
            // A paymentType of "   " is stored as null.
            currentPaymentMethod = preOrderState.selectedPaymentOption.paymentType.let {
                if (it.isBlank()) null else it
            }

            val basketSections = createBasketSectionsFromViewState(basketViewState)

            // setItems replaces the whole list with the freshly built sections.
            adapter.setItems(basketSections)

            // The listener is set again on each rebuild. It captures this basketViewState and
            // these sections, so a click always acts on the last rendered state.
            binding.basketButton?.setOnClickListener {
                // reset 707 state
                preOrderViewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.ErrorCode707(ErrorCode707State(false, false, null, null))
                )

                // Example: coffee card selected, orderTotal 55.0, balance 40.0. cantPayWithPayCard
                // is true, so the list scrolls to the payment area at the bottom instead of
                // purchasing.
                if (basketViewState.cantPayWithPayCard) {
                    scrollToBottom(basketSections.lastIndex)
                } else {
                    proceedWithPurchase()
                }
            }

            // set the enablement of the basket button
            val shopViewState = preOrderState.shop
            val statusViewState = preOrderState.status

            // Enablement is updated only when both shop and status are Content. While either is
            // loading or failed, the button keeps its previous enabled state.
            if (shopViewState is LceResource.Content && statusViewState is LceResource.Content) {
                // The shop data is used as a PreorderShopModel.
                val preorderShopModel = shopViewState.data as PreorderShopModel
                val shopStatusModel = statusViewState.data

                val shopOpeningHours = preOrderViewModel.getPickupTimes(preorderShopModel)

                // Enabled only when nothing is out of stock, the shop has pickup times and the
                // status reports it online. Any one failing disables the button.
                binding.basketButton.isEnabled =
                    !preOrderState.isAnythingOutOfStock()
                        && shopOpeningHours != null
                        && shopStatusModel.isOnline

                // a selected pickup time that has already passed is moved to the next slot
                if (featureToggles.isOrderLaterEnabled) {
                    // Example: selected 12:00 and now 12:01:30. 12:01 is before now, so the time
                    // moves to the next slot. At 12:00:40 the time is kept.
                    val selectedTime = preOrderViewModel.selectedPickupTime
                    if (selectedTime != null && selectedTime.plusMinutes(1).isBefore(LocalTime.now())) {
                        setInitialPickupTime(shopStatusModel)
                    }
                }
            }

            // Reached on every full rebuild, even when the enablement block was skipped.
            binding.basketButton?.hideLoader()

            showLceContent()

            // Reports the number of configurations and whether any member coupon is activated by
            // the user.
            eventLogger.stopRecordCartScreenLoadTime(
                preOrderState.order.configurations?.size ?: 0,
                basketViewState.memberModel.coupons.find { it.isActivatedByUser } != null
            )
        }
    }

    /**
     * If the status has no next slot start, the selected pickup time stays unchanged.
     */
    private fun setInitialPickupTime(shopStatus: ShopStatusModel) {
        // selects the shop's next available slot as pickup time
        shopStatus.nextSlotStartLocalTime
            ?.let {
                // The view model's selected time is written directly, then also pushed through
                // setPickupTime.
                preOrderViewModel.selectedPickupTime = it
                handleTimePickerChange(it)
            }
    }

    private fun getColor(@ColorRes colorRes: Int) = ContextCompat.getColor(requireContext(), colorRes)

    /**
     * Sections are built top to bottom: pickup header, to-go/eat-in, shop and time picker, pickup
     * alternatives, products header, out-of-stock warning, products, upsell, coupons, summary,
     * payment, divider and a closing space. scrollToBottom targets the last index of this list.
     */
    private fun createBasketSectionsFromViewState(basketViewState: BasketViewState): List<AdapterDelegateItem> {
        val preOrderState = basketViewState.state

        return mutableListOf<AdapterDelegateItem>().apply {
            add(
                TextHeaderItem(
                    getString(welvenex.feature.preorder.R.string.checkout_view_pickup_options_title),
                    20f,
                    backGroundColor = welvenex.feature.preorder.R.color.off_white,
                    style = welvenex.feature.preorder.R.style.H3
                )
            )

            // A 16dp spacer converted to pixels.
            add(
                SpaceItem(
                    backgroundColor = getCompatColor(welvenex.feature.preorder.R.color.off_white),
                    customSize = 16.getDpToPx()
                )
            )

            // The toggle shows take-away as chosen only when orderType is PreOrderTakeAway. Every
            // other order type shows eat-in.
            add(
                ToGoOrEatInItem(
                    preOrderState.order.orderType == OrderType.PreOrderTakeAway
                )
            )

            // This may add nothing while the shop or its status is loading.
            addAll(
                createPreorderShopSection(
                    preOrderState.shop,
                    preOrderState.status
                )
            )

            // Nothing is added when there are no pickup options for the current order type.
            createPickupAlternativesSection(preOrderState)?.let { add(it) }

            add(
                SpaceItem(
                    "tiny",
                    getCompatColor(welvenex.feature.preorder.R.color.off_white)
                )
            )

            add(
                SpaceItem(
                    "medium",
                    getCompatColor(welvenex.feature.preorder.R.color.off_white)
                )
            )

            add(
                TextHeaderItem(
                    getString(welvenex.feature.preorder.R.string.checkout_products),
                    20f,
                    backGroundColor = welvenex.feature.preorder.R.color.off_white,
                    style = welvenex.feature.preorder.R.style.H3
                )
            )

            // The warning sits directly above the product rows.
            if (preOrderState.isAnythingOutOfStock()) {
                add(OutOfStockWarningItem())
            }

            // A null configurations list adds no product rows.
            preOrderState.order.configurations?.forEach {
                add(createBasketProductItem(it))
            }

            // The upsell row needs both available configurations and the feature toggle.
            if (preOrderState.availableUpsellConfigurations.isNotEmpty() && featureToggles.isUpsellEnabledOnOrderScreen) {
                add(createUpsellItemsIfAny(preOrderState))
            }

            // Adds nothing when the member has no coupons.
            addAll(createCouponRelatedItems(basketViewState.memberModel))

            // The summary is skipped until the order total is known.
            if (preOrderState.order.orderTotal != null) {
                add(createOrderSummaryItem(preOrderState.order))
            }

            // Exactly one payment item is always added: a pay card, a direct payment shown as a
            // pay card, or a coffee card.
            add(
                createPaymentCardSection(
                    preOrderState.selectedPaymentOption,
                    basketViewState
                )
            )

            add(DividerItem(getColor(welvenex.feature.preorder.R.color.tapa_30_percent)))

            add(
                SpaceItem(
                    "medium",
                    getCompatColor(welvenex.feature.preorder.R.color.off_white)
                )
            )
        }
    }

    /**
     * Measures every upsell article name at 153dp width with maxRowSize 17 and the default
     * typeface. The tallest result becomes the height of every upsell card, so the cards line up.
     * Returns an item with an empty list when there are no configurations.
     */
    private fun createUpsellItemsIfAny(state: PreOrderState): UpsellOrderItem {
        val maxRowSize = 17

        val hs = mutableListOf<UpSellProductItem>()

        // the tallest article name decides the height of every upsell item
        val h: Int = if (state.availableUpsellConfigurations.isNotEmpty()) {
            // Example: measured heights 40, 72 and 56 fold to 72. The fold starts at 0, so the
            // result is never negative.
            state.availableUpsellConfigurations.map {
                getHeight(
                    requireContext(),
                    it.configuration.articleName,
                    maxRowSize,
                    153.getDpToPx(),
                    Typeface.DEFAULT
                )
            }.fold(0) { maxHeight, height -> maxOf(maxHeight, height) }
        } else {
            0
        }

        if (state.availableUpsellConfigurations.isNotEmpty()) {
            hs.addAll(
                state.availableUpsellConfigurations.map {
                    // The second argument counts how many entries in addedUpsellArticles are equal
                    // to this configuration.
                    toUpsellItem(
                        it,
                        preOrderViewModel.addedUpsellArticles.count { configModel ->
                            configModel == it
                        },
                        h
                    )
                }
            )
        }

        return UpsellOrderItem(hs)
    }

    /**
     * Wraps one upsell configuration together with the shared height.
     */
    private fun toUpsellItem(
        articleConfigurationWithPriceModel: ArticleConfigurationWithPriceModel,
        amount: Int,
        maxHeight: Int
    ): UpSellProductItem {
        return UpSellProductItem(
            articleConfigurationWithPriceModel,
            maxHeight
        )
    }

    /**
     * If both are Content, this returns the pick-up-from row (or NoShopItem when the shop is not
     * online for preorder) followed by the time picker. If either is still Loading, it returns an
     * empty list. Any other case, such as an error, returns a single NoShopItem.
     */
    private fun createPreorderShopSection(
        shopLce: LceResource<Shop>,
        shopStatusLce: LceResource<ShopStatusModel>
    ): List<AdapterDelegateItem> {
        return when {
            shopLce is LceResource.Content && shopStatusLce is LceResource.Content -> {
                val shop = shopLce.data as PreorderShopModel
                val shopStatus = shopStatusLce.data
                listOf(
                    if (shop.preorderOnline) PickUpFromItem(
                        shop,
                        preOrderViewModel.fromFavorite
                    )
                    else NoShopItem()
                ) + createTimePickerSection(shop, shopStatus)
            }
            shopLce is LceResource.Loading || shopStatusLce is LceResource.Loading -> emptyList()
            else -> listOf(NoShopItem())
        }
    }

    /**
     * The picker's default selection comes from the shop's pickup times and is null when there are
     * none. Enablement depends on the order-later toggle.
     */
    private fun createTimePickerSection(
        shop: PreorderShopModel,
        shopStatus: ShopStatusModel?
    ): AdapterDelegateItem {
        val openingHoursPickup = preOrderViewModel.getPickupTimes(shop)
        val nextSlotEndLocalDateTime = shopStatus?.nextSlotEndLocalDateTime
        // True only when a next slot end exists and the view model reports it is still before that
        // slot on the same day.
        val showOrderNow = nextSlotEndLocalDateTime != null && preOrderViewModel.isStillBeforeNextSlotSameDay(nextSlotEndLocalDateTime)

        val selectedTime = openingHoursPickup?.getDefaultTime()
        // With the toggle on, a null next slot end disables the picker even if pickup times exist.
        // With it off, the picker is enabled whenever getPickupTimes returns non-null.
        val enabled = if (featureToggles.isOrderLaterEnabled) showOrderNow else openingHoursPickup != null

        val orderLaterOn = featureToggles.isOrderLaterEnabled
        return TimePickerItem(
            shop,
            openingHoursPickup,
            selectedTime,
            enabled,
            orderLaterOn,
            eventLogger
        )
    }

    /**
     * Returns null when the options are not loaded or none match the order type. Otherwise the row
     * shows the option matching the order's pickup option, falling back to the first match.
     */
    private fun createPickupAlternativesSection(preOrderState: PreOrderState): AdapterDelegateItem? {
        if (preOrderState.availablePickupOptions !is LceResource.Content) {
            return null
        }

        // Options are matched on the order type's enum name.
        val filteredByOrderType =
            preOrderState.availablePickupOptions.data.filter { it.orderType == preOrderState.order.orderType.name }

        if (filteredByOrderType.isEmpty()) {
            return null
        }

        // Example: options TakeAway/A, TakeAway/B and EatIn/C for a TakeAway order with pickup
        // option B select B. With no matching pickup option, A is selected.
        val selectedPickupOption = filteredByOrderType.find {
            it.pickupOption == preOrderState.order.preorderPickupOption
        } ?: filteredByOrderType.firstOrNull()

        return PickUpAlternativesItem(
            preOrderState.shopId.toString(),
            preOrderState.order.orderType,
            selectedPickupOption
        )
    }

    /**
     * For PayCard and DirectPayment, the member's payment token whose tokenKey equals the selected
     * paymentIdentifier is attached, or null if none matches. Any other option is shown as a
     * coffee card with the formatted balance and the over-balance flag.
     */
    private fun createPaymentCardSection(
        selectedPaymentOption: PaymentMethodModel,
        basketViewState: BasketViewState
    ): AdapterDelegateItem {
        return if (selectedPaymentOption is PaymentMethodModel.PayCard) {
            val payCardItem = PayCardItem(
                getString(welvenex.feature.preorder.R.string.checkout_view_payment),
                getString(welvenex.feature.preorder.R.string.payment_card),
                basketViewState.memberModel.paymentTokens.find {
                    it.tokenKey == basketViewState.state.selectedPaymentOption.paymentIdentifier
                },
                welvenex.feature.preorder.R.drawable.ic_pay_card,
                getString(welvenex.feature.preorder.R.string.checkout_view_change_payment_method),
                ContextCompat.getColor(requireContext(), welvenex.feature.preorder.R.color.white)
            )
            payCardItem
        } else if (selectedPaymentOption is PaymentMethodModel.DirectPayment) {
            val payCardItem = PayCardItem(
                getString(welvenex.feature.preorder.R.string.payment_card),
                selectedPaymentOption.directPaymentDisplayName,
                basketViewState.memberModel.paymentTokens.find {
                    it.tokenKey == basketViewState.state.selectedPaymentOption.paymentIdentifier
                },
                if (selectedPaymentOption.topUpPaymentMethodKey == "PAYPAL") welvenex.feature.preorder.R.drawable.ic_paypal else welvenex.feature.preorder.R.drawable.ic_generic_payment,
                getString(welvenex.feature.preorder.R.string.checkout_view_change_payment_method),
                ContextCompat.getColor(requireContext(), welvenex.feature.preorder.R.color.white)
            )
            payCardItem
        } else {
            val coffeeCardItem = CoffeeCardItem(
                getString(welvenex.feature.preorder.R.string.checkout_view_payment),
                getString(welvenex.feature.preorder.R.string.payment_coffee_card),
                basketViewState.orderTotalIsLargerThanCoffeeCardBalance,
                HelperFunctions.formatCurrency(
                    basketViewState.memberModel.balance.amount,
                    basketViewState.memberModel.balance.currency,
                    true
                ),
                welvenex.feature.preorder.R.drawable.ic_payment_coffee_card,
                getString(welvenex.feature.preorder.R.string.checkout_view_change_payment_method),
                ContextCompat.getColor(requireContext(), welvenex.feature.preorder.R.color.white)
            )
            coffeeCardItem
        }
    }

    /**
     * Returns an empty list when the member has no coupons, or one coupons item built by the
     * injected factory.
     */
    private fun createCouponRelatedItems(member: MemberModel): List<AdapterDelegateItem> {
        val result = mutableListOf<AdapterDelegateItem>()
        if (member.coupons.isNotEmpty()) {
            result.add(
                itemFactory.createCouponsItem(
                    member,
                    getCompatColor(welvenex.feature.preorder.R.color.off_white),
                    20f
                )
            )
        }
        return result
    }

    private fun getCompatColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    /**
     * Starts a downward fling at 5000 px/s, then installs a listener that is set after that call.
     * On its first invocation the listener smooth-scrolls to lastItemIndex, removes itself and
     * returns true, telling RecyclerView the fling was consumed.
     */
    private fun scrollToBottom(lastItemIndex: Int) {
        // fling towards the bottom first; once the fling is handled, smooth scroll to the last item
        binding.recyclerView.fling(0, 5_000)
        binding.recyclerView.setOnFlingListener(object : RecyclerView.OnFlingListener() {
            override fun onFling(velocityX: Int, velocityY: Int): Boolean {
                binding.recyclerView.smoothScrollToPosition(lastItemIndex)

                // only the first fling is handled
                binding.recyclerView.setOnFlingListener(null)
                return true
            }
        })
    }

    /**
     * Makes two separate subscriptions, both disposed at the fragment's ON_DESTROY. The first
     * starts the upsell and place-order timers. The second decides what the button does, and its
     * result cancels whichever timer no longer applies.
     */
    private fun proceedWithPurchase() {
        // firstOrError reads the state as it is now and errors if the stream ends before emitting.
        val isDirectPaymentSingle = preOrderViewModel.stateStore.stateObservable
            .firstOrError()
            .flatMap { state ->
                Single.just(state.selectedPaymentOption is PaymentMethodModel.DirectPayment)
            }

        isDirectPaymentSingle.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe { isDirectPayment ->
                val itemSize = preOrderViewModel.stateStore.getLatestState()?.order?.configurations?.size ?: 0

                eventLogger.startRecordUpsellScreenLoadTime(
                    itemSize,
                    preOrderViewModel.memberModel.coupons.find { it.isActivatedByUser } != null,
                    isDirectPayment
                )

                eventLogger.startRecordPlaceOrderLoadTime(
                    itemSize,
                    preOrderViewModel.memberModel.coupons.find { it.isActivatedByUser } != null,
                    isDirectPayment,
                    false
                )
            }

        // The boolean from fetchUpsellDataForOrder decides the path. If true, the upsell screen
        // opens first. If false, a direct payment option skips authentication, and every other
        // option needs the user to authenticate.
        preOrderViewModel.fetchUpsellDataForOrder()
            .flatMap { doesThisOrderHaveItems ->
                if (doesThisOrderHaveItems) {
                    Single.just(FinalizeButtonResult.SHOW_UPSELL_SCREEN)
                } else {
                    preOrderViewModel.stateStore.stateObservable
                        .firstOrError()
                        .flatMap { preOrderState ->
                            if (preOrderState.selectedPaymentOption is PaymentMethodModel.DirectPayment) {
                                Single.just(FinalizeButtonResult.DIRECT_PAYMENT)
                            } else {
                                authenticateToFinalize(this).map { isAuthenticated ->
                                    if (isAuthenticated) FinalizeButtonResult.AUTH_SUCCESS
                                    else FinalizeButtonResult.AUTH_FAILED
                                }
                            }
                        }
                }
            }.`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                {
                    // Only the timer for the path actually taken keeps running. The upsell path
                    // keeps the upsell timer, and every other path keeps the place-order timer.
                    if (it == FinalizeButtonResult.SHOW_UPSELL_SCREEN) {
                        eventLogger.cancelRecordPlaceOrderLoadTime()
                    } else {
                        eventLogger.cancelRecordUpsellScreenLoadTime()
                    }

                    when (it) {
                        FinalizeButtonResult.SHOW_UPSELL_SCREEN -> navigateToUpsellFragment()
                        // Finalizing happens only after successful authentication.
                        FinalizeButtonResult.AUTH_SUCCESS -> preOrderViewModel.finalizeCurrentOrder()
                        FinalizeButtonResult.AUTH_FAILED -> {
                            eventLogger.cancelRecordPlaceOrderLoadTime()
                            eventLogger.cancelRecordPlaceOrderLoadTime()
                            authenticationFailed()
                        }
                        FinalizeButtonResult.DIRECT_PAYMENT -> {
                            handleDirectPayment(preOrderViewModel, eventHandler, directPaymentHandler)
                        }
                        else -> {} // Other values should never happen
                    }
                },
                {
                    // Any error in the chain cancels both timers and restores the screen through
                    // authenticationFailed.
                    eventLogger.cancelRecordUpsellScreenLoadTime()
                    eventLogger.cancelRecordPlaceOrderLoadTime()
                    authenticationFailed()
                }
            )
    }

    /**
     * Completion of the authentication Completable maps to true and any error maps to false, so a
     * cancelled or failed authentication never reaches the error path.
     */
    internal fun authenticateToFinalize(fragment: Fragment): Single<Boolean> {
        return AuthenticationHandler.authenticate(
            fragment,
            getString(welvenex.feature.preorder.R.string.authentication_title_pre_order),
            getString(welvenex.feature.preorder.R.string.authentication_description_pre_order)
        )
            .andThen(Single.just(true))
            .onErrorReturn { false }
    }

    /**
     * Clears the finalizing flag and shows the content, so the basket is usable again.
     */
    private fun authenticationFailed() {
        preOrderViewModel.setIsFinalizing(false)
        showLceContent()
    }

    private fun navigateToUpsellFragment() {
        findNavController().navigate(BasketFragmentDirections.actionBasketFragmentToUpsellFragment())
    }

    /**
     * The four outcomes of the basket button chain in proceedWithPurchase.
     */
    internal enum class FinalizeButtonResult {
        SHOW_UPSELL_SCREEN, AUTH_SUCCESS, AUTH_FAILED, DIRECT_PAYMENT
    }

    /**
     * Pairs the member with the pre-order state. Its data class equality is what
     * distinctUntilChanged in getData compares.
     */
    data class BasketViewState(val memberModel: MemberModel, val state: PreOrderState) {
        /**
         * Example: coffee card selected, total 120.0, balance 100.0 gives true. With a pay card
         * selected and the same amounts, it gives false.
         */
        val cantPayWithPayCard: Boolean
            get() = state.selectedPaymentOption is PaymentMethodModel.CoffeeCard && orderTotalIsLargerThanCoffeeCardBalance

        val orderTotalIsLargerThanCoffeeCardBalance: Boolean
            get() = (state.order.orderTotal ?: 0.0) >
                memberModel.balance.amount
    }

    /**
     * Each configuration becomes its own row with quantity 1, so two identical articles appear as
     * two rows.
     */
    private fun createBasketProductItem(articleConf: ArticleConfigurationModel): BasketProductItem {
        return BasketProductItem(
            articleConf.articleRef,
            articleConf.articleName,
            extras = articleConf.extras,
            isOutOfStock = articleConf.outOfStock,
            quantity = 1,
            isComplexConfiguration = articleConf.isComplexConfiguration
        )
    }

    /**
     * The discount line is orderTotal minus baseOrderTotal. Example: base 80.0 and total 65.0 show
     * -15.0. If either value is null, the discount shows 0.0. Every amount falls back to "SEK"
     * when the order has no currency code.
     */
    private fun createOrderSummaryItem(orderModel: OrderModel): SummaryItem {
        return SummaryItem(
            getString(welvenex.feature.preorder.R.string.checkout_payment_discount),
            HelperFunctions.formatCurrency(
                (orderModel.baseOrderTotal?.let { base ->
                    orderModel.orderTotal?.let { total ->
                        total.minus(base)
                    }
                } ?: 0.0),
                orderModel.currencyCode ?: "SEK"
            ),
            getString(welvenex.feature.preorder.R.string.checkout_payment_final_order_total),
            HelperFunctions.formatCurrency(
                orderModel.orderTotal ?: 0.0,
                orderModel.currencyCode ?: "SEK"
            ),
            getString(welvenex.feature.preorder.R.string.checkout_payment_order_total),
            HelperFunctions.formatCurrency(
                orderModel.baseOrderTotal ?: 0.0,
                orderModel.currencyCode ?: "SEK"
            ),
            getString(welvenex.feature.preorder.R.string.checkout_payment_details)
        )
    }

    /**
     * SwishHandler's installed check runs for every action, but only the two payment clicks use
     * it. Action types not listed here are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        val isSwishInstalled = SwishHandler.isSwishInstalled(requireContext())
        when (action) {
            is CouponDelegate.Action -> handleHorizontalCouponClick(action)
            is VerticalCouponDelegate.Action -> handleVerticalCouponClick(action)
            is CoffeeCardDelegate.Action.ClickAction -> handlePaymentClick(isSwishInstalled)
            is PayCardDelegate.Action.ClickAction -> handlePaymentClick(isSwishInstalled)
            is BasketProductDelegate.Action -> handleProductClick(action)
            is ToGoOrEatInDelegate.Action -> handleToGoOrEatIn(action)
            is TimePickerDelegate.Action.TimeChanged -> handleTimePickerChange(action.newMinutes)
            is PickUpFromDelegate.Action -> changeShop()
            is NoShopDelegate.Action -> changeShop()
            is PickUpAlternativesDelegate.Action -> handleSelectPickupAlternative(action)
            is UpsellProductOrderDelegate.Action.ClickAction -> handleUpsellItemSelection(action)
            is UpsellProductOrderDelegate.Action.LongPressClickAction -> handleUpsellItemSelectionToPreviewProduct(
                action
            )
        }
    }

    /**
     * Opens product details for this one article number with articleRef null. The upsell price and
     * currency are passed as strings.
     */
    private fun handleUpsellItemSelection(action: UpsellProductOrderDelegate.Action.ClickAction) {
        val articleRef = action.item.articleConfigurationWithPriceModel.configuration.articleRef

        safeNavigate(
            BasketFragmentDirections.actionBasketFragmentToProductDetailsFragment(
                defaultArticleNumber = articleRef.articleNumber.value,
                articleIds = arrayOf(articleRef.articleNumber.value),
                articleRef = null,
                productOutOfStock = action.item.articleConfigurationWithPriceModel.configuration.outOfStock,
                upsellProductPrice = action.item.articleConfigurationWithPriceModel.price.amount.toString(),
                upsellProductCurrencyCode = action.item.articleConfigurationWithPriceModel.price.currencyCode
            )
        )
    }

    /**
     * A long press shows a preview dialog on the activity's fragment manager. Unlike the detail
     * navigation, it passes the full articleRef, name and image.
     */
    private fun handleUpsellItemSelectionToPreviewProduct(action: UpsellProductOrderDelegate.Action.LongPressClickAction) {
        val articleRef = action.item.articleConfigurationWithPriceModel.configuration.articleRef

        val model = ProductPreviewFragment.ProductPreviewModel(
            defaultArticleNumber = articleRef.articleNumber.value,
            articleIds = arrayOf(articleRef.articleNumber.value),
            articleRef = articleRef,
            title = action.item.articleConfigurationWithPriceModel.configuration.articleName,
            image = action.item.articleConfigurationWithPriceModel.configuration.img,
            productOutOfStock = action.item.articleConfigurationWithPriceModel.configuration.outOfStock,
            upsellProductPrice = action.item.articleConfigurationWithPriceModel.price.amount.toString(),
            upsellProductCurrencyCode = action.item.articleConfigurationWithPriceModel.price.currencyCode
        )

        // The configuration is registered with the view model before the preview opens.
        preOrderViewModel.addPreViewModelArticle(action.item.articleConfigurationWithPriceModel.configuration)

        ProductPreviewFragment.getInstance(model)
            .show(requireActivity().supportFragmentManager, "ProductPreviewFragment")
    }

    private fun handleTimePickerChange(pickupTime: LocalTime) {
        preOrderViewModel.setPickupTime(pickupTime)
    }

    /**
     * The time-passed event is logged even when there is no view to attach the snackbar to.
     */
    private fun showPickupTimeResetSnackbar() {
        eventLogger.logEventPreorderTimePassed()
        view?.let {
            PickupTimeSnackbar.make(it).show()
        }
    }

    /**
     * Changing the shop only sends a NavTo action into the state store. No navigation happens in
     * this fragment.
     */
    private fun changeShop() {
        preOrderViewModel.stateStore.onStoreAction(
            PreOrderStateStore.StoreAction.NavTo(NavigateAction.SELECT_SHOP)
        )
    }

    /**
     * Each choice is logged with the analytics OrderType and then applied with the core OrderType
     * of the same name.
     */
    private fun handleToGoOrEatIn(action: ToGoOrEatInDelegate.Action) {
        when (action) {
            is ToGoOrEatInDelegate.Action.ClickedToGo -> {
                eventLogger.logUserShippingType(welvenex.core.analytics.OrderType.PreOrderTakeAway)
                preOrderViewModel.selectOrderType(OrderType.PreOrderTakeAway)
            }
            is ToGoOrEatInDelegate.Action.ClickedEatIn -> {
                eventLogger.logUserShippingType(welvenex.core.analytics.OrderType.PreOrderEatIn)
                preOrderViewModel.selectOrderType(OrderType.PreOrderEatIn)
            }
        }
    }

    private fun handleSelectPickupAlternative(action: PickUpAlternativesDelegate.Action) {
        when (action) {
            is PickUpAlternativesDelegate.Action.ClickAction -> {
                // The sheet is shown on childFragmentManager, so it belongs to this fragment.
                PickUpAlternativesBottomSheetDialog.newInstance(
                    action.item.shopNumber, action.item.orderType
                ).show(childFragmentManager, "pick_alternatives")
            }
        }
    }

    /**
     * Looks up the latest state's upsell configuration by article number. Returns null if there is
     * no state or no match, and otherwise the price amount as a string.
     */
    private fun getUpsellProductPrice(ref: ArticleRef): String? {
        return preOrderViewModel.stateStore
            .getLatestState()
            ?.availableUpsellConfigurations
            ?.find {
                it.configuration.articleNumber == ref.articleNumber
            }
            ?.price
            ?.amount
            ?.toString()
    }

    /**
     * Uses the same lookup as getUpsellProductPrice but returns the currency code.
     */
    private fun getUpsellProductPriceCurrencyCode(ref: ArticleRef): String? {
        return preOrderViewModel.stateStore
            .getLatestState()
            ?.availableUpsellConfigurations
            ?.find {
                it.configuration.articleNumber == ref.articleNumber
            }
            ?.price
            ?.currencyCode
    }

    /**
     * Edit opens product details in edit mode: an empty default article number, no article ids,
     * the basket's articleRef, and any upsell price found for it. Remove passes the ref together
     * with its uuid.
     */
    private fun handleProductClick(action: BasketProductDelegate.Action) {
        when (action) {
            is BasketProductDelegate.Action.EditAction -> {
                // start edit mode for article
                val articleRef = action.basketProductItem.articleRef
                safeNavigate(
                    BasketFragmentDirections.actionBasketFragmentToProductDetailsFragment(
                        defaultArticleNumber = "",
                        articleIds = arrayOf(),
                        articleRef = articleRef,
                        productOutOfStock = action.basketProductItem.isOutOfStock,
                        upsellProductPrice = getUpsellProductPrice(articleRef),
                        upsellProductCurrencyCode = getUpsellProductPriceCurrencyCode(articleRef)
                    )
                )
            }
            is BasketProductDelegate.Action.RemoveAction -> {
                val articleRef = action.basketProductItem.articleRef
                preOrderViewModel.removeArticleFromOrder(articleRef, action.basketProductItem.articleRef.uuid)
            }
        }
    }

    /**
     * Logs the payment change together with the install flag before opening payment selection.
     */
    private fun handlePaymentClick(isSwishInstalled: Boolean) {
        preOrderViewModel.logEventCheckoutPaymentChange(isSwishInstalled)
        safeNavigate(BasketFragmentDirections.actionBasketFragmentToPaymentSelectionFragment())
    }

    /**
     * Ignored once detached. A button click toggles activation directly, and a card click opens
     * the coupon dialog.
     */
    private fun handleHorizontalCouponClick(action: CouponDelegate.Action) {
        if (context == null) return
        if (action is CouponDelegate.Action.ClickButton) {
            val view = action.view
            activateCoupon(
                action.couponItem.title, action.couponItem.couponKey, action.couponItem.couponTypeKey, action.couponItem.isActivated, view
            )
        } else if (action is CouponDelegate.Action.ClickCard) {
            handleCouponCardClick(action.view, action.couponItem)
        }
    }

    private fun handleVerticalCouponClick(action: VerticalCouponDelegate.Action) {
        if (context == null) return
        if (action is VerticalCouponDelegate.Action.ClickButton) {
            val view = action.view
            activateCoupon(
                action.item.title, action.item.couponKey, action.item.couponTypeKey, action.item.isActivated, view
            )
        } else if (action is VerticalCouponDelegate.Action.ClickCard) {
            handleCouponCardClick(action.view, action.item)
        }
    }

    /**
     * The dialog's action toggles activation for the same coupon and view. The negative button is
     * recoloured after show().
     */
    private fun handleCouponCardClick(view: View, coupon: CouponItem) {
        val dialog = EhDialog.createCouponDialog(
            requireContext(),
            coupon.title,
            coupon.subtitle,
            coupon.description,
            coupon.longDescription,
            coupon.expiresText,
            coupon.imageUrl,
            coupon.isAboutToExpire,
            coupon.isActivated
        ) {
            activateCoupon(coupon.title, coupon.couponKey, coupon.couponTypeKey, coupon.isActivated, view)
        }
        dialog.show()

        val button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        button.setTextColor(ContextCompat.getColor(requireContext(), com.welvenex.delegates.R.color.cutty_sark))
    }

    /**
     * Sends the inverse of isActivated with the source tag "Checkout". The first lambda refreshes
     * the order so totals reflect the coupon. The second restores the content and hides the loader
     * inside the clicked coupon view.
     */
    internal fun activateCoupon(
        title: String?,
        couponKey: String,
        couponTypeKey: String,
        isActivated: Boolean,
        view: View
    ) {
        showLceLoading()
        // The spinner is looked up inside the coupon's own view, so only that card shows loading.
        val couponLoadingHolder = view.findViewById<View>(welvenex.feature.preorder.R.id.loadingHolder)
        couponLoadingHolder.show()

        mCouponsViewModel.updateCoupon(
            title,
            couponKey,
            couponTypeKey,
            "Checkout",
            !isActivated,
            { preOrderViewModel.updateOrder() },
            {
                showLceContent()
                couponLoadingHolder.hide()
            }
        )
    }

    /**
     * Only request code 7645 with RESULT_OK hands the transaction key to the direct payment
     * handler, using an empty key when none is stored. Every other result sends the resume
     * broadcast and is passed to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 7645 && resultCode == Activity.RESULT_OK) {
            val paymentTransactionKey = preOrderViewModel.getPaymentTransactionKey() ?: ""
            directPaymentHandler.handleDirectPaymentEvents(paymentTransactionKey)
        } else {
            sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Pending handler callbacks are removed only if a runnable was set. The resume broadcast is
     * always sent, and the cart-screen timer is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (directPaymentHandler.runnable != null) {
            directPaymentHandler.handler.removeCallbacksAndMessages(null)
        }
        sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
        eventLogger.cancelRecordCartScreenLoadTime()
    }
}
