/*
 * Holds the pre-order screen state as an immutable PreOrderState and changes it only through
 * reducers, which are functions from one state to the next. Callers dispatch a StoreAction to
 * onStoreAction, which picks a reducer for that action and passes it to the inherited update; some
 * actions go through a private helper first, and the shop and shop status helpers choose the
 * reducer by the resource's LCE case. Most reducers take the base StoreAction and cast it to the
 * subtype they expect, so each branch must pair an action with its own reducer. Readers subscribe
 * to the selector properties, which map the state stream and drop repeated values.
 * withCorrectedPickupOption is a standalone helper that keeps an order's pickup option consistent
 * with the options loaded for its order type.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.core.model.MemberModel
import welvenex.core.store.StateStore
import welvenex.core.store.StateStoreLogger
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.core.usecases.payment.PaymentMethodModel
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.usecases.shop.ShopStatusModel
import welvenex.core.usecases.shop.UpsellData
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.core.usecases.shop.models.UpsellItemRef
import welvenex.core.usecases.upsell.UpsellResponseModel
import welvenex.core.utils.Optional
import welvenex.feature.preorder.domain.reducers.ArticleConfigurationsLoadedReducer
import welvenex.feature.preorder.domain.reducers.SelectArticleReducer
import welvenex.feature.preorder.domain.reducers.SelectExtraChoiceReducer
import welvenex.feature.preorder.domain.reducers.SelectLevelItemReducer
import welvenex.feature.preorder.domain.reducers.SelectUpsellItemReducer
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

// Keeps the pickup option if it is still offered for the order type, otherwise falls back to the first one offered.
fun OrderModel.withCorrectedPickupOption(availablePickupOptions: LceResource<List<PickupOptionModel>>): OrderModel =
    when (availablePickupOptions) {
        // Loading and Error leave the order untouched, so an existing pickup choice survives while
        // options are being fetched or after a failed fetch.
        !is LceResource.Content -> this
        else -> {
            // Read once so every check below sees the same value.
            val currentPreorderPickupOption = preorderPickupOption
            // An option counts only if its orderType string equals the order's orderType.name;
            // options listed for other order types are ignored.
            val options = availablePickupOptions.data
                .filter { it.orderType == orderType.name }

            // The order comes back unchanged when there is neither a current option nor any
            // offered one, or when the current option is still offered; for example, current A
            // with options [A, B] keeps A.
            if (currentPreorderPickupOption == null && options.isEmpty()) this
            else if (currentPreorderPickupOption != null &&
                options.any { it.pickupOption == currentPreorderPickupOption }
            ) {
                this
            } else {
                when {
                    // Current A with no offered options clears the field to null; current A with
                    // options [B, C], or no current option with options [B], switches to B, the
                    // first one offered.
                    currentPreorderPickupOption != null && options.isEmpty() ->
                        copy(preorderPickupOption = null)
                    else -> copy(preorderPickupOption = options.firstOrNull()?.pickupOption)
                }
            }
        }
    }

/**
 * Starts from a default PreOrderState; the logger is optional and defaults to null, the scheduler
 * defaults to the Android main thread, and both are handed to StateStore.
 */
class PreOrderStateStore(
        logger: StateStoreLogger? = null,
        mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) : StateStore<PreOrderState>(PreOrderState(), logger, mainThreadScheduler) {

    /**
     * onStoreAction: entry point for every StoreAction dispatched to PreOrderStateStore.
     */
    @Suppress("CyclomaticComplexMethod")
    fun onStoreAction(action: StoreAction) {
        // Each branch turns one action into exactly one update call. Actions that need only a
        // one-line reducer are handled here directly; order, shop, shop status, menu, selection,
        // pickup and upsell actions go through the private helpers below.
        when (action) {
            is StoreAction.OrderUpdated -> onOrderUpdated(action.order)
            is StoreAction.OrderCreate -> onOrderCreate(action)
            is StoreAction.ShopUpdated -> onShopUpdated(action.shop)
            is StoreAction.ShopStatusUpdated -> onShopStatusUpdated(action.shopStatus)
            is StoreAction.MenuUpdated -> onMenuUpdated(action.menu)
            is StoreAction.IsUpdating -> update(IsUpdatingReducer(action))
            is StoreAction.IsFinalizing -> update(IsFinalizingReducer(action))
            is StoreAction.SelectArticle -> selectArticle(action)
            is StoreAction.SelectUpsellItem -> selectUpsell(action)
            is StoreAction.SelectLevelItem -> selectLevelItem(action)
            is StoreAction.SelectExtraChoice -> selectExtraChoice(action)
            is StoreAction.SelectedArticlesDetailsConfigurationsLoaded -> onDetailsConfigurationsLoaded(action)
            is StoreAction.SelectPaymentMethod -> update(SelectPaymentMethodReducer(action))
            is StoreAction.NavTo -> update(NavToReducer(action))
            is StoreAction.ClearNav -> update(NoNavReducer)
            is StoreAction.Notify -> update(NotifyReducer(action))
            is StoreAction.SetStateError -> update(SetStateErrorReducer(action))
            is StoreAction.SetSelectedArticleTo -> update(SetSelectedArticleReducer(action))
            is StoreAction.UpdateAvailablePickupAlternatives -> onPickupAlternativesLoaded(action)
            is StoreAction.SelectPickupAlternative -> onSelectPickupAlternative(action)
            is StoreAction.StoreUpsellResponseModel -> onStoreUpsellResponseModel(action)
            is StoreAction.SetIsAtCheckout -> update(SetIsAtCheckoutReducer(action))
            is StoreAction.SetFetchingPriceFromMenuErrorTriggered -> update(FetchingPriceErrorTriggeredReducer(action))
            is StoreAction.ChangeQuantity -> update(ChangeQuantityReducer(action))
            is StoreAction.ErrorCode707 -> update(ErrorCode707Reducer(action))
            is StoreAction.UpsellProductPriceAndCurrencyCode -> update(UpsellPriceReducer(action))
        }
    }

    /*
     * public actions
     */

    sealed class StoreAction {

        /**
         * out Shop lets a resource of any Shop subtype be dispatched; onShopUpdated then picks the
         * reducer by Loading, Error or Content.
         */
        data class ShopUpdated(val shop: LceResource<out Shop>) : StoreAction()
        data class ShopStatusUpdated(val shopStatus: LceResource<ShopStatusModel>) : StoreAction()
        data class MenuUpdated(val menu: LceResource<MenuResponseModel>) : StoreAction()

        /**
         * IsUpdating and IsFinalizing carry plain flags, and their reducers copy them into state.
         */
        data class IsUpdating(val value: Boolean) : StoreAction()
        data class IsFinalizing(val value: Boolean) : StoreAction()

        data class OrderUpdated(val order: OrderModel) : StoreAction()
        /**
         * OrderCreate carries the shop id and the member, and the whole action is handed to
         * OrderCreateReducer.
         */
        data class OrderCreate(val shopId: Int, val member: MemberModel) : StoreAction()

        /**
         * SelectArticle and SelectLevelItem carry the same ArticleRef type but go to different
         * reducers, so the action type, not the ref, decides how the ref is handled.
         */
        data class SelectArticle(val articleRef: ArticleRef) : StoreAction()
        data class SelectLevelItem(val articleRef: ArticleRef) : StoreAction()
        data class SelectUpsellItem(val upsellItemRef: UpsellItemRef, val upsellData: UpsellData) : StoreAction()
        /**
         * The ref and the selected flag are handed together to SelectExtraChoiceReducer.
         */
        data class SelectExtraChoice(val extraChoiceItemRef: ExtraChoiceItemRef, val selected: Boolean) : StoreAction()

        /**
         * defaultArticleNumber defaults to null; both fields go to
         * ArticleConfigurationsLoadedReducer.
         */
        data class SelectedArticlesDetailsConfigurationsLoaded(
                val configurationsResource: LceResource<ConfigurationsModel>,
                val defaultArticleNumber: String? = null
        ) : StoreAction() {
            /**
             * The printed form names only the resource class, for example
             * configurationsResource=Content, and leaves out the configurations data and
             * defaultArticleNumber.
             */
            override fun toString() = "SelectedArticlesDetailsConfigurationsLoaded(configurationsResource=${configurationsResource::class.simpleName})"
        }

        data class SelectPaymentMethod(val method: PaymentMethodModel) : StoreAction()

        data class NavTo(val navAction: NavigateAction) : StoreAction()
        /**
         * ClearNav carries no data, so it is a singleton; it maps to NoNavReducer.
         */
        object ClearNav : StoreAction()

        data class Notify(val notificationAction: NotificationAction) : StoreAction()

        data class SetStateError(val error: Throwable?) : StoreAction()

        data class SetSelectedArticleTo(val article: ArticleConfigurationModel?) : StoreAction()

        /**
         * Pickup options arrive as an LCE resource, and the user's choice among them is dispatched
         * separately as SelectPickupAlternative.
         */
        data class UpdateAvailablePickupAlternatives(val availablePickupOptions: LceResource<out List<PickupOptionModel>>) : StoreAction()

        data class SelectPickupAlternative(
                val alternative: PickupOptionModel
        ) : StoreAction()

        /**
         * UpsellResponseReducer reads both fields, so a null upsell still updates the shown flag.
         */
        data class StoreUpsellResponseModel(
                val upsell: UpsellResponseModel?,
                val isUpsellScreenShown: Boolean
        ) : StoreAction()

        data class SetIsAtCheckout(val value: Boolean) : StoreAction()

        data class SetFetchingPriceFromMenuErrorTriggered(val value: Boolean) : StoreAction()

        /**
         * newQuantity is copied into currentSelectedQuantity as given.
         */
        data class ChangeQuantity(
                val newQuantity: Int
        ) : StoreAction()

        data class ErrorCode707(
            val errorCode707State: ErrorCode707State
        ) : StoreAction()

        /**
         * Price and currency code always travel and are stored together.
         */
        data class UpsellProductPriceAndCurrencyCode(
                val price: Double?,
                val currencyCode: String?) : StoreAction()
    }

    /*
     * selectors
     */

    val errorObservable: Observable<Optional<Throwable>> get() = stateObservable.map(ErrorSelector).distinctUntilChanged()
    /**
     * Each selector property builds a new chain every time it is read. distinctUntilChanged drops
     * a mapped value equal to the previous one, so a state change that touches only the order does
     * not re-emit the shop.
     */
    val shopObservable: Observable<LceResource<Shop>> get() = stateObservable.map { @Suppress("UNCHECKED_CAST") (ShopObservable.get(it) as LceResource<Shop>) }.distinctUntilChanged()
    val menuObservable: Observable<LceResource<MenuResponseModel>> get() = stateObservable.map(MenuSelector).distinctUntilChanged()
    /**
     * The order is read through OrderObservable and cast to OrderModel.
     */
    val orderObservable: Observable<OrderModel> get() = stateObservable.map { OrderObservable.get(it) as OrderModel }.distinctUntilChanged()

    /**
     * Emits only when DetailsStateSelector yields a ProductDetailsState unequal to the previous
     * one.
     */
    val detailsObservable: Observable<ProductDetailsState> get() = stateObservable.map(DetailsStateSelector).distinctUntilChanged()

    val isAtCheckoutObservable: Observable<Boolean> get() = stateObservable.map(IsAtCheckoutSelector).distinctUntilChanged()

    val isFetchingPriceFromMenuErrorTriggered: Observable<Boolean> get() = stateObservable.map(FetchingPriceErrorTriggeredSelector).distinctUntilChanged()

    /**
     * A new AvailablePickupOptionsSelector instance is created on each read of this property.
     */
    val availablePickupOptionsObservable: Observable<LceResource<List<PickupOptionModel>>> get() = stateObservable.map(AvailablePickupOptionsSelector()).distinctUntilChanged()

    val errorCode707Observable: Observable<ErrorCode707State> get() = stateObservable.map(ErrorCode707StateSelector).distinctUntilChanged()

    /*
     * private reducers
     */

    private fun selectArticle(action: StoreAction.SelectArticle) {
        // selectArticle, selectLevelItem, selectUpsell and selectExtraChoice each wrap one reducer
        // from the reducers package and pass it the whole action.
        update(SelectArticleReducer(action))
    }

    private fun selectLevelItem(action: StoreAction.SelectLevelItem) {
        update(SelectLevelItemReducer(action))
    }

    private fun selectUpsell(action: StoreAction.SelectUpsellItem) {
        update(SelectUpsellItemReducer(action))
    }

    private fun selectExtraChoice(action: StoreAction.SelectExtraChoice) {
        update(SelectExtraChoiceReducer(action))
    }

    private fun onPickupAlternativesLoaded(action: StoreAction.UpdateAvailablePickupAlternatives) {
        // PickupAlternativesLoadedReducer receives the whole action, including the LCE case of the
        // options.
        update(PickupAlternativesLoadedReducer(action))
    }

    private fun onSelectPickupAlternative(action: StoreAction.SelectPickupAlternative) {
        // The chosen alternative reaches state only through SelectPickupAlternativeReducer.
        update(SelectPickupAlternativeReducer(action))
    }

    private fun onDetailsConfigurationsLoaded(action: StoreAction.SelectedArticlesDetailsConfigurationsLoaded) {
        update(ArticleConfigurationsLoadedReducer(action))
    }

    private fun onOrderUpdated(order: OrderModel) {
        // Only the order itself, not the action, is passed to OrderUpdateReducer.
        update(OrderUpdateReducer(order))
    }

    private fun onOrderCreate(action: StoreAction.OrderCreate) {
        update(OrderCreateReducer(action))
    }

    private fun onShopUpdated(shopLce: LceResource<out Shop>) {
        // Each LCE case has its own reducer: Loading goes to ShopIfBetterReducer, Error to
        // ShopReplaceReducer and Content to ShopDetailsReducer, and each is handed the shop
        // resource.
        when (shopLce) {
            is LceResource.Loading -> update(ShopIfBetterReducer(shopLce))
            is LceResource.Error -> update(ShopReplaceReducer(shopLce))
            is LceResource.Content -> update(ShopDetailsReducer(shopLce))
        }
    }

    private fun onShopStatusUpdated(shopStatusLce: LceResource<ShopStatusModel>) {
        // The shop status follows the same split: Loading goes to ShopStatusUpdateReducer, Error
        // to ShopStatusReplaceReducer and Content to ShopStatusNumberReducer.
        when (shopStatusLce) {
            is LceResource.Loading -> update(ShopStatusUpdateReducer(shopStatusLce))
            is LceResource.Error -> update(ShopStatusReplaceReducer(shopStatusLce))
            is LceResource.Content -> update(ShopStatusNumberReducer(shopStatusLce))
        }
    }

    private fun onMenuUpdated(menuLce: LceResource<MenuResponseModel>) {
        // Every menu resource goes to MenuUpdateReducer, whatever its case.
        update(MenuUpdateReducer(menuLce))
    }

    private fun onStoreUpsellResponseModel(action: StoreAction.StoreUpsellResponseModel) {
        // The whole action is handed over.
        update(UpsellResponseReducer(action))
    }
}
