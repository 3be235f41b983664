/*
 * Drives a pre-order screen. It loads the shop, its status, its pickup options and the menu,
 * creates an order for the latest member, edits that order, and finally finalizes it or prepares a
 * direct payment. Most order edits go through one funnel. That funnel reads a single snapshot from
 * PreOrderStateStore and applies a transform to it. It then sends the result to the server, or
 * down a local path, optionally reloads the menu, and hands the outcome to onOrderStateUpdated. A
 * timestamp in latestAddedArticleTimeStamp, shared by the funnel and that handler, makes sure only
 * the response to the newest edit is applied. A fuzzy-basket counter tracks optimistically added
 * items until a matching response clears it. initOrder has to dispatch OrderCreate before edits or
 * finalization have an order to work on.
 */
package welvenex.feature.preorder

import androidx.lifecycle.LiveData
import com.welvenex.common.ui.PickerTimes
import com.welvenex.events.model.DirectPaymentSuccess
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.AutoDispose
import welvenex.api.doeapi.models.ArticleConfigurationResponse
import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.analytics.EcommerceLogger
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.OutageType
import welvenex.core.analytics.PreorderScreen
import welvenex.core.error.BaseErrorMapper
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.contentOnly
import welvenex.core.livedata.contentOr
import welvenex.core.livedata.toLiveData
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.FirebasePurchaseItemModel
import welvenex.core.model.MemberModel
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.OrderModelWithTimeStamp
import welvenex.core.repositories.OrdersRepo
import welvenex.core.repositories.ProductDetailsRepo
import welvenex.core.repositories.ShopsRepo
import welvenex.core.usecases.menu.MenuItemModel
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.core.usecases.menu.PreviousPurchaseModel
import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.menu.TagModel
import welvenex.core.usecases.payment.DirectPaymentUseCase
import welvenex.core.usecases.preorder.models.DigitalOrderKey
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.preorder.models.OrderType
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.PickupOptionModel
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.usecases.shop.UpsellData
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.ExtraChoiceItemRef
import welvenex.core.usecases.shop.models.UpsellItemRef
import welvenex.core.usecases.shop.models.toResponse
import welvenex.core.usecases.upsell.ArticleConfigurationWithPriceModel
import welvenex.core.usecases.upsell.GetUpsellConfigurationUseCase
import welvenex.core.usecases.upsell.UpsellRequestModel
import welvenex.core.usecases.upsell.UpsellResponseModel
import welvenex.core.utils.StringNotCorrectlyFormattedException
import welvenex.feature.preorder.domain.ErrorCode707State
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderState
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.ChangeQuantity
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.ErrorCode707
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SetFetchingPriceFromMenuErrorTriggered
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.IsFinalizing
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.IsUpdating
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.MenuUpdated
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.NavTo
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.OrderCreate
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.OrderUpdated
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SelectArticle
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SelectExtraChoice
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SelectLevelItem
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SelectPaymentMethod
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SelectUpsellItem
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SelectedArticlesDetailsConfigurationsLoaded
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SetIsAtCheckout
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SetSelectedArticleTo
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.SetStateError
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.ShopStatusUpdated
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.ShopUpdated
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.UpdateAvailablePickupAlternatives
import welvenex.feature.preorder.domain.PreOrderStateStore.StoreAction.StoreUpsellResponseModel
import welvenex.feature.preorder.domain.ProductDetailsState
import welvenex.feature.preorder.domain.withCorrectedPickupOption
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import kotlin.jvm.internal.Ref
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import retrofit2.HttpException
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Status codes the order endpoints answer pre-order failures with.
 */
internal val PRE_ORDER_ERROR_CODE = 700..707

/**
 * Holds screen state both in PreOrderStateStore and in plain fields. Every Rx subscription started
 * here is bound to this view model through AutoDispose. The var constructor values shopId,
 * marketCountryCode and fromFavorite are read at call time, so changing them affects later loads
 * and requests.
 */
class PreOrderViewModel(
    var shopId: Int,
    var marketCountryCode: String,
    var fromFavorite: Boolean,
    var shopOpeningHours: String,
    private val shopsRepo: ShopsRepo,
    internal val ordersRepo: OrdersRepo,
    private val memberRepo: MemberRepo,
    private val productDetailsRepo: ProductDetailsRepo,
    private val favoriteOrderRepo: FavoriteOrderRepo,
    val directPaymentRepo: DirectPaymentRepo,
    internal val eventLogger: EventLogger,
    internal val ecommerceLogger: EcommerceLogger,
    private val baseErrorMapper: BaseErrorMapper,
    internal val ehFeatureToggles: EhFeatureToggles
) : AutoDisposeViewModel() {

    /**
     * Set by saveSelectedBundleProduct. Its selected article's level rows are then mutated in
     * place by updateSelectedProductState.
     */
    var productDetailsState: ProductDetailsState? = null
    internal lateinit var memberModel: MemberModel
    /**
     * Read without an initialization check by removeArticleFromOrder, addArticlesFrom and
     * updateOrderTotal, so reading it before assignment throws
     * UninitializedPropertyAccessException. handleIfFavorite checks before reading, and
     * islatestMenuInitialized lets callers check first.
     */
    internal lateinit var latestMenu: MenuResponseModel
    var menuItemModel: List<MenuItemModel>? = null
    internal lateinit var previousPurchaseModelList: List<PreviousPurchaseModel>
    /**
     * Set by setPickupTime before the order update is sent, so it holds the requested time even
     * when that update fails.
     */
    var selectedPickupTime: LocalTime? = null
    var warnBeforeLeavingComplexMenu = false
    /**
     * Copied into articleBeforeEdit on each add. It also drives resetLastSelectedArticle,
     * clearSelectedArticle and the complex-menu cancel event.
     */
    var lastSelectedArticle: ArticleConfigurationModel? = null
    private var shopName: String? = null
    var preViewModelArticle: ArticleConfigurationModel? = null
    private var paymentTransactionKey: String? = null
    var lastSelectedMenuCategory: String? = null
    internal var isUpdating = false

    /**
     * Snapshot of lastSelectedArticle taken each time addCurrentArticleToOrder runs.
     */
    internal var articleBeforeEdit: ArticleConfigurationModel? = null

    /**
     * Number of articles shown in the basket button beyond the confirmed order configurations. It
     * starts at 0 so combineLatest in basketButtonState can emit before anything is added.
     * resetFuzzyBasket sets it back to 0.
     */
    private val fuzzyBasketCountSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)
    /**
     * Only its size is read in this class. Callers add its size to the number of newly added
     * items, and resetFuzzyBasket empties it.
     */
    internal val fuzzyBasket: MutableList<ArticleConfigurationModel> = mutableListOf()
    /**
     * Stamp of the most recent order update request. onOrderStateUpdated applies a Content result
     * only when that result carries this exact stamp, and resetFuzzyBasket sets it back to null.
     */
    internal var latestAddedArticleTimeStamp: LocalDateTime? = null

    private var isProductSelected = false

    /**
     * Snapshot of what the basket button shows: item count, numeric total and a display string.
     */
    data class BasketButtonState(
        val count: Int,
        val totalPriceDouble: Double,
        val totalPrice: String
    )

    val stateStore: PreOrderStateStore = PreOrderStateStore()

    /**
     * combineLatest emits only after all four sources have emitted once. The checkout flag's value
     * is ignored, but each change of it re-emits the current state.
     */
    val basketButtonState: LiveData<BasketButtonState> = Observables.combineLatest(
        stateStore.orderObservable,
        stateStore.isAtCheckoutObservable,
        stateStore.isFetchingPriceFromMenuErrorTriggered,
        fuzzyBasketCountSubject
    ) { order, _, isFetchingPriceFromMenuErrorTriggered, fuzzyBasketCount ->
        val totalPrice = if (isFetchingPriceFromMenuErrorTriggered) 0.0 else order.orderTotal ?: 0.0
        /**
         * Example: 2 order configurations, fuzzy count 1 and orderTotal 12.5 in EUR give count 3
         * and "12.5 EUR". When the price-from-menu error flag is set, or orderTotal is null, the
         * total is 0.0. A null currency leaves the string as "0.0 " with a trailing space.
         */
        BasketButtonState(
            order.configurations.orEmpty().size + fuzzyBasketCount,
            totalPrice,
            "$totalPrice ${order.currencyCode.orEmpty()}"
        )
    }.toLiveData()

    /**
     * Exposes the store's shop stream, which carries content or error, as LiveData.
     */
    val shopLiveData: LiveData<LceResource<Shop>> = stateStore.shopObservable.toLiveData()

    /**
     * LinkedHashMap keeps categories in insertion order, which is menu order when filled by
     * initSelectedCategoryWithProducts.
     */
    val selectedCategoryWithProducts: MutableMap<String, TagModel> = LinkedHashMap()

    /**
     * addUpsellItem appends to this list and removeUpsellItem removes from it by article number.
     */
    val addedUpsellArticles: MutableList<ArticleConfigurationWithPriceModel> = mutableListOf()
    /**
     * Passed into every remote product-details request. updateConfigurationsModel mutates it in
     * place, and updateSelectedProductState requires it to be non-null.
     */
    var cacheBundleResponse: List<ArticleConfigurationResponse>? = null
    /**
     * Filled in addArticlesFrom only when the async preorder flow is off.
     * doesTheOrderContainLatestPurchases reads it, and it is cleared after the pre-order-cancelled
     * event is logged.
     */
    private var latestPurchaseArticles: List<ArticleNumber> = emptyList()

    /**
     * contentOnly keeps only content menus, and distinctUntilChanged suppresses an equal menu that
     * is published again by a reload.
     */
    fun menuModel(): Observable<MenuResponseModel> =
        stateStore.stateObservable
            .map { it.menu }
            .contentOnly()
            .distinctUntilChanged()


    /**
     * LATEST backpressure keeps only the newest details state when the LiveData observer falls
     * behind.
     */
    fun detailsState() =
        stateStore.detailsObservable.toLiveData(BackpressureStrategy.LATEST)

    /**
     * Forwards every result of the repository stream to the store, whatever its state, tagged with
     * the default article number so the store can pick the initial article.
     */
    fun loadProductDetails(
        ids: Array<ArticleNumber>,
        defaultArticleNumber: String,
        levelNUmber: Int
    ) {
        productDetailsRepo.getArticleConfigurations(
            shopId.toString(),
            ids,
            defaultArticleNumber,
            levelNUmber,
            cacheBundleResponse
        ).`as`(AutoDispose.autoDisposable(this)).subscribe { res ->
            if (res is LceResource.Content &&
                res.data.cacheBundleConfigurations?.firstOrNull()?.isComplexConfiguration == true
            ) {
                // The cache is replaced only by content whose first configuration is complex. A
                // simple product's response leaves the earlier bundle cache in place.
                cacheBundleResponse = res.data.cacheBundleConfigurations
            }
            stateStore.onStoreAction(
                SelectedArticlesDetailsConfigurationsLoaded(
                    res,
                    defaultArticleNumber
                )
            )
        }
    }

    /**
     * Dispatches an already available configuration result the same way a remote load does,
     * without a request.
     */
    fun loadProductLocally(
        configurationModel: LceResource<ConfigurationsModel>,
        defaultArticleNumber: String
    ){
        stateStore.onStoreAction(
            SelectedArticlesDetailsConfigurationsLoaded(
                    configurationModel,
                    defaultArticleNumber
                )
        )
    }


    /**
     * Reads the order once. If no configuration has an equal article ref, nothing is selected and
     * nothing is logged.
     */
    fun loadProductDetails(localRef: ArticleRef) {
        stateStore.orderObservable.firstOrError()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ order ->
                order.configurations
                    ?.find { it.articleRef == localRef }
                    ?.let { config ->
                        stateStore.onStoreAction(SetSelectedArticleTo(config))
                    }
            }, { error ->
                Timber.tag(TAG).w(error, "Could not load details for $localRef")
            })
    }

    /**
     * Marks the store as updating, fetches the new shop, writes its id into the order as
     * shopNumber, and only then publishes the shop. updateOrderOnServerCompletable completes even
     * when the order update fails, so the shop is still published in that case. Only a failed shop
     * fetch reaches the error branch.
     */
    fun updateShopInOrder(shopId: Int, afterUpdateAction: StoreAction? = null) {
        stateStore.onStoreAction(IsUpdating(true))

        shopsRepo
            .getShop(shopId)
            .flatMap { newShop ->
                updateOrderOnServerCompletable { it.order.copy(shopNumber = newShop.id.toString()) }
                    .andThen(Single.just(newShop))
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ shop ->
                stateStore.onStoreAction(ShopUpdated(LceResource.Content(shop)))
                stateStore.onStoreAction(IsUpdating(false))
                // The follow-up action runs only after a successful shop fetch, never on error.
                afterUpdateAction?.let { stateStore.onStoreAction(it) }
            }, { error ->
                stateStore.onStoreAction(IsUpdating(false))
                logError(error)
            })
    }

    /**
     * Starts the status and pickup-option loads alongside the shop fetch. The menu load is
     * subscribed on its own inside doOnSuccess, with its errors turned into completion, so it does
     * not delay or fail the shop result.
     */
    fun loadShop(afterUpdateAction: StoreAction? = null) {

        loadShopStatus()
        loadPickupOptions(shopId)

        shopsRepo.getShop(shopId).doOnSuccess { shop ->
            loadMenu(shop.id)
                .onErrorComplete()
                .subscribe()
        }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ shop ->
                stateStore.onStoreAction(ShopUpdated(LceResource.Content(shop)))
                // Clears the updating flag that loadShopStatus set when loadShop started.
                stateStore.onStoreAction(IsUpdating(false))
                afterUpdateAction?.let { stateStore.onStoreAction(it) }
            }, { error ->
                if (fromFavorite) {
                    // The shop error is published only in the favorite flow. Otherwise a failed
                    // shop fetch is only logged and the last shop state stays in place.
                    stateStore.onStoreAction(ShopUpdated(LceResource.Error(error)))
                    stateStore.onStoreAction(IsUpdating(false))
                }
                logError(error)
            })
    }

    /**
     * Both outcomes publish the status result and clear the updating flag, so the flag is not left
     * set on failure.
     */
    fun loadShopStatus() {
        stateStore.onStoreAction(IsUpdating(true))
        shopsRepo
            .getShopStatus(shopId)
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ shopStatusModel ->
                stateStore.onStoreAction(ShopStatusUpdated(LceResource.Content(shopStatusModel)))
                stateStore.onStoreAction(IsUpdating(false))
            }, { error ->
                stateStore.onStoreAction(ShopStatusUpdated(LceResource.Error(error)))
                stateStore.onStoreAction(IsUpdating(false))
                logError(error)
            })
    }

    private fun loadPickupOptions(shopId: Int) {
        // Passes null as the second argument. A failure reaching the error callback is only
        // logged.
        shopsRepo.getPickupOptions(shopId, null)
            .toStandardLceResource()
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({
                stateStore.onStoreAction(UpdateAvailablePickupAlternatives(it))
            }, { error ->
                Timber.tag(TAG).w(error)
            })
    }

    /**
     * Compares dayOfYear only, not the year. Example: at 10:00, a slot ending at 11:30 the same
     * day gives true, and a slot ending at 09:00 gives false.
     */
    fun isStillBeforeNextSlotSameDay(nextSlotEnd: LocalDateTime): Boolean {
        val now = LocalDateTime.now()
        return nextSlotEnd.dayOfYear == now.dayOfYear && now.isBefore(nextSlotEnd)
    }

    fun getPickupTimes(shop: PreorderShopModel): PickerTimes? {
        // Returns null when the shop's pickup span cannot be parsed, so callers must handle a
        // missing picker.
        return getPickupTimeSpan(shop)?.let { getPickerTimes(it) }
    }

    private fun getPickupTimeSpan(shop: PreorderShopModel): Pair<LocalTime, LocalTime>? {
        return try {
            // Only StringNotCorrectlyFormattedException is caught. It is reported to Firebase
            // Crashlytics with the shop id and turned into null. Any other exception reaches the
            // caller.
            shopsRepo.getPickupTimeSpan(shop, LocalTime.now())
        } catch (ex: StringNotCorrectlyFormattedException) {
            val reportingException = Exception("${ex.message}, shopId: ${shop.id}")
            FirebaseCrashlytics.getInstance().recordException(reportingException)
            null
        }
    }

    /**
     * Builds a fixed picker over the span: the minimum is the span start, the maximum is the span
     * end.
     */
    private fun getPickerTimes(pickupTimeSpan: Pair<LocalTime, LocalTime>): PickerTimes =
        object : PickerTimes {
            override fun getMinTime(): LocalTime = pickupTimeSpan.first
            override fun getMaxTime(): LocalTime = pickupTimeSpan.second
            // The earliest pickup time is offered first.
            override fun getDefaultTime(): LocalTime = pickupTimeSpan.first
        }

    fun initOrder() {
        // A successful run needs no handling. On failure, error code 404 navigates back, and any
        // other error is published as a shop error so the screen shows it.
        memberRepo.getLatestMemberSingle()
            .flatMapCompletable(::initOrderForMember)
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
            }, {
                val errorCode = ordersRepo.getErrorCode(it)
                if (errorCode == 404) {
                    stateStore.onStoreAction(NavTo(NavigateAction.BACK))
                } else {
                    stateStore.onStoreAction(ShopUpdated(LceResource.Error(it)))
                }
            })
    }


    private fun initOrderForMember(member: MemberModel): Completable {
        // Steps run strictly in sequence. The order is created, the payment method is selected,
        // and in the favorite flow the menu is loaded and a 2000 ms timer runs before the favorite
        // is applied. A failure at any step skips the rest and reaches initOrder's error handler.
        return createOrder(member)
            .andThen(selectPaymentMethod(member.myWelveNexNumber))
            .andThen(if (fromFavorite) loadMenu(shopId).andThen(Completable.timer(2000, TimeUnit.MILLISECONDS)) else Completable.complete())
            .andThen(handleIfFavorite(fromFavorite))

    }

    /**
     * Wrapping the dispatch in fromCallable defers it until subscription, so it runs in chain
     * order and not when the chain is built.
     */
    private fun createOrder(member: MemberModel): Completable =
        storeActionCompletable { OrderCreate(shopId, member) }

    private fun selectPaymentMethod(myWelveNexNumber: String?): Completable =
        storeActionCompletable(SelectPaymentMethodAction(myWelveNexNumber.orEmpty()))

    /**
     * For a favorite, this logs add-to-cart for each saved configuration and replaces the order's
     * configurations with the favorite's. It then dispatches navigation to the basket. When the
     * favorite source has no content, contentOnly leaves nothing for flatMapCompletable to run.
     */
    private fun handleIfFavorite(fromFavorite: Boolean): Completable = when (fromFavorite) {
        false -> Completable.complete()
        true -> {
            favoriteOrderRepo
                .getFavoriteOrder()
                .contentOnly()
                .flatMapCompletable { favorite ->
                    favorite.configurations?.forEach {
                        if (::latestMenu.isInitialized) {
                            // The logged price is the menu price plus selected upsells. Example:
                            // menu price 3.5 and upsells 1.0 log 4.5. An article missing from the
                            // menu logs 0.0 plus upsells with an empty currency.
                            latestMenu.articleModelByNumber(it.articleNumber)
                                .let { item ->
                                    ecommerceLogger.logAddToCart(
                                        FirebasePurchaseItemModel(
                                            it,
                                            "",
                                            PriceModel(
                                                (item?.price?.amount ?: 0.0) + it.getSumPriceOfSelectedUpsells(),
                                                item?.price?.currencyCode ?: ""
                                            )
                                        )
                                    )
                                }
                        } else {
                            // Without a loaded menu, the event is logged with no price.
                            ecommerceLogger.logAddToCart(FirebasePurchaseItemModel(it, "", null))
                        }
                    }
                    // Uses the default SERVER path, so the favorite configurations are sent to the
                    // server and the menu is reloaded afterwards.
                    updateOrderOnServerCompletable(isFavorite = true) {
                        it.order.copy(configurations = favorite.configurations)
                    }
                }
                .andThen(
                    // Never signals completion; it only triggers the navigation
                    CompletableSource {
                        stateStore.onStoreAction(NavTo(NavigateAction.BASKET))
                    }
                )
        }
    }

    /**
     * Each subscription evaluates the block again, so the action is built and dispatched once per
     * subscription.
     */
    private fun storeActionCompletable(block: () -> StoreAction): Completable =
        Completable.fromCallable {
            stateStore.onStoreAction(block())
        }

    fun selectArticle(articleRef: ArticleRef) {
        // Like the other select methods, this only forwards the user's choice to the store, which
        // owns the selection rules.
        stateStore.onStoreAction(SelectArticle(articleRef))
    }

    fun selectLevelItem(articleRef: ArticleRef) {
        stateStore.onStoreAction(SelectLevelItem(articleRef))
    }

    fun selectExtraChoice(extraChoiceItemRef: ExtraChoiceItemRef, isSelected: Boolean) {
        stateStore.onStoreAction(SelectExtraChoice(extraChoiceItemRef, isSelected))
    }

    fun selectUpsell(upsellItemRef: UpsellItemRef, upsellData: UpsellData) {
        stateStore.onStoreAction(SelectUpsellItem(upsellItemRef, upsellData))
    }

    /**
     * With the async preorder flow on, this navigates back at once and shows one more item in the
     * basket count before any response. With the flow off, navigation back is deferred until the
     * update chain has finished. The update always takes the LOCAL path.
     */
    fun addCurrentArticleToOrder(shouldUseFuzzyBasket: Boolean = true) {
        if (ehFeatureToggles.isAsyncPreorderFlowEnabled) {
            stateStore.onStoreAction(NavTo(NavigateAction.BACK))
            fuzzyBasketCountSubject.onNext(fuzzyBasket.size + 1)
        }
        articleBeforeEdit = lastSelectedArticle
        updateOrderOnServer(
            afterUpdateAction = if (!ehFeatureToggles.isAsyncPreorderFlowEnabled) NavTo(
                NavigateAction.BACK
            ) else null,
            shouldUseFuzzyBasket = shouldUseFuzzyBasket,
            orderUpdateOn = OrderUpdateOn.LOCAL
        ) { state ->
            var order = state.order
            val selectedArticle = state.detailsState.selectedArticle

            // The selected article is appended here only when the async flow is off or the fuzzy
            // basket is not used. Otherwise the transform returns the order unchanged.
            if ((!ehFeatureToggles.isAsyncPreorderFlowEnabled || !shouldUseFuzzyBasket) && selectedArticle != null) {
                // Example: quantity 3 appends three copies of the same selected article through
                // withArticles, while quantity 1 uses withArticle.
                order = if (state.currentSelectedQuantity == 1) {
                    order.withArticle(selectedArticle)
                } else {
                    order.withArticles(List(state.currentSelectedQuantity) { selectedArticle })
                }
            }

            order
        }
    }



    /**
     * Runs with loadMenuAfter true. The transform runs once against a state snapshot and also
     * dispatches ChangeQuantity(1), logs the add, and records the upsell. When no available upsell
     * matches the ref, the order goes back unchanged and nothing is logged.
     */
    fun addUpsellItem(articleRef: ArticleRef) {
        updateOrderOnServer(isUpsell = true) { state ->
            val upsell =
                state.availableUpsellConfigurations.find { it.configuration.articleRef == articleRef }
            if (upsell != null) {
                stateStore.onStoreAction(ChangeQuantity(1))
                ecommerceLogger.logAddToCart(
                    FirebasePurchaseItemModel(
                        upsell.configuration,
                        null,
                        upsell.price,
                    ),
                    isUpsellProduct = true
                )
                eventLogger.logUpsellAddToBasketEvent(
                    upsell.configuration.articleNumber.value,
                    upsell.configuration.articleName,
                    1,
                    upsell.price.currencyCode,
                    upsell.price.amount,
                    PreorderScreen.UPSELL
                )
                addedUpsellArticles.add(upsell)
                // Totals grow by the snapshot's current article price times its quantity. Example:
                // orderTotal 10.0, price 2.5 and quantity 1 give 12.5. A null total stays null,
                // and the currency is overwritten with the current article's currency.
                state.order.run {
                    copy(
                        configurations = configurations.orEmpty().plus(upsell.configuration),
                        currencyCode = state.currentSelectedArticleCurrency,
                        orderTotal = this.orderTotal?.let { it + (state.currentSelectedArticlePrice * state.currentSelectedQuantity) },
                        baseOrderTotal = this.baseOrderTotal?.let { it + (state.currentSelectedArticlePrice * state.currentSelectedQuantity) }
                    )
                }
            } else {
                state.order
            }
        }
    }

    /**
     * The local upsell list is always filtered by article number. The order is filtered by article
     * number or by full ref, depending on findUsingArticleNumber. Totals are not changed here.
     */
    fun removeUpsellItem(articleRef: ArticleRef, findUsingArticleNumber: Boolean = false) {
        updateOrderOnServer(isUpsell = true) { state ->
            addedUpsellArticles.removeAll { it.configuration.articleRef.articleNumber == articleRef.articleNumber }
            state.order.run {
                copy(configurations =
                configurations?.filterNot {
                    if (findUsingArticleNumber) {
                        it.articleRef.articleNumber == articleRef.articleNumber
                    } else {
                        it.articleRef == articleRef
                    }
                }
                )
            }
        }
    }

    /**
     * Removes the article from the order and lowers the totals by its menu price plus its selected
     * upsells. The transform reads latestMenu, so an uninitialized menu throws inside the chain.
     * doOnError then clears the updating flag, and the failure is swallowed.
     */
    fun removeArticleFromOrder(articleRef: ArticleRef, removedItemUuid: String) {
        ecommerceLogger.logRemoveFromCart(articleRef.articleNumber.value)
        updateOrderOnServer { preOrderState ->
            val setFetchPriceErrorReturnOrderModel by lazy {
                stateStore.onStoreAction(SetFetchingPriceFromMenuErrorTriggered(true))
                preOrderState.order.run {
                    copy(configurations = configurations?.filterNot { it.articleRef == articleRef })
                }
            }

            latestMenu.articleModelByNumber(articleRef.articleNumber).let { article ->
                if (article == null) {
                    // Starts a separate upsell-removal update with its own subscription, alongside
                    // the one running this transform.
                    removeUpsellItem(articleRef, findUsingArticleNumber = true)
                    setFetchPriceErrorReturnOrderModel
                } else {
                    val orderConfig: ArticleConfigurationModel? =
                        preOrderState.order.configurations?.find { it.articleRef.uuid == removedItemUuid }
                    if (orderConfig != null) {
                        if (preOrderState.availableUpsellConfigurations.find { it.configuration.articleRef.articleNumber == articleRef.articleNumber } != null) {
                            removeUpsellItem(articleRef, findUsingArticleNumber = true)
                        }
                        val upsellPrice = orderConfig.getSumPriceOfSelectedUpsells()
                        // Example: orderTotal 20.0, menu price 4.0 and upsell sum 1.5 give 14.5.
                        // The filter drops every configuration with an equal ref, not only the one
                        // matching removedItemUuid.
                        preOrderState.order.run {
                            copy(configurations = this.configurations?.filterNot { it.articleRef == articleRef },
                                orderTotal = this.orderTotal?.let { it - (article.price.amount + upsellPrice) },
                                baseOrderTotal = this.baseOrderTotal?.let { it - (article.price.amount + upsellPrice) })
                        }
                    } else setFetchPriceErrorReturnOrderModel
                }
            }
        }
    }

    /**
     * Re-adds a previous purchase. A null model or one with no configurations does nothing.
     * latestMenu is read outside the stream, so it must be initialized before this is called, or
     * the call throws to the caller.
     */
    fun addArticlesFrom(model: PreviousPurchaseModel?) {
        if (model != null && model.configurations.isNotEmpty()) {
            model.configurations.forEach { it ->
                latestMenu.articleModelByNumber(it.articleNumber).run {
                    ecommerceLogger.logAddToCart(
                        FirebasePurchaseItemModel(
                            it,
                            null,
                            PriceModel(
                                (this?.price?.amount ?: 0.0) + it.getSumPriceOfSelectedUpsells(),
                                this?.price?.currencyCode ?: ""
                            )
                        )
                    )
                }
            }
            // Example: fuzzy basket size 1 and 3 configurations set the count to 4 before the
            // update starts.
            fuzzyBasketCountSubject.onNext(fuzzyBasket.size + model.configurations.size)
            updateOrderOnServer(
                afterUpdateAction = null,
                prevModel = model,
                shouldUseFuzzyBasket = true,
                orderUpdateOn = OrderUpdateOn.LOCAL
            ) {
                var order = it.order
                // The configurations are appended, and their article numbers recorded for the
                // cancel event, only when the async flow is off. Otherwise the transform leaves
                // the order as it was.
                if (!ehFeatureToggles.isAsyncPreorderFlowEnabled) {
                    val orderItems =
                        order.configurations.orEmpty().toMutableList().apply {
                            addAll(model.configurations)
                        }.toList()
                    latestPurchaseArticles = orderItems.map { it.articleNumber }
                    order = order.copy(configurations = orderItems)
                }
                order
            }
        }
    }

    /**
     * Stores the pickup time and sends a start–end window. Example: 12:00 gives "12:00" to
     * "12:05". LocalTime wraps at midnight, so 23:58 ends at "00:03". With plus5Minutes false,
     * both ends are the same time.
     */
    fun setPickupTime(pickupTime: LocalTime, afterUpdateAction: StoreAction? = null, plus5Minutes: Boolean = true) {
        selectedPickupTime = pickupTime
        updateOrderOnServer(afterUpdateAction = afterUpdateAction) {
            val pickupTimeEnd = if (plus5Minutes) pickupTime.plusMinutes(5) else pickupTime
            it.order.copy(
                requestedPickupTimeStart = pickupTime.toString(),
                requestedPickupTimeEnd = pickupTimeEnd.toString()
            )
        }
    }

    /**
     * Sends the order with the new type through the SERVER path.
     */
    fun selectOrderType(type: OrderType) = updateOrderOnServer {
        it.order.run {
            copy(orderType = type)
        }
    }

    /**
     * Changes only the member-discount flag. The follow-up action runs after the update chain
     * finishes.
     */
    fun updateIncludeMemberDiscount(
        include: Boolean,
        afterUpdateAction: StoreAction? = null
    ) = updateOrderOnServer(afterUpdateAction = afterUpdateAction) {
        it.order.copy(includeMemberDiscount = include)
    }

    /**
     * Asks the store to open the basket as a modal.
     */
    fun navToBasket() {
        stateStore.onStoreAction(NavTo(NavigateAction.BASKET_MODAL))
    }

    /**
     * Sends the current order unchanged, so the store receives the server's recomputed order and a
     * reloaded menu.
     */
    fun updateOrder() {
        updateOrderOnServer { state -> state.order }
    }

    fun updateOrderCompletable(): Completable =
        updateOrderOnServerCompletable { state -> state.order }

    /**
     * Starts the funnel without returning it. Menu reload is requested only for upsell edits. The
     * inner Completable ends with onErrorComplete, so afterUpdateAction is dispatched even after a
     * failed update, and this error callback sees only errors raised while dispatching it.
     */
    private fun updateOrderOnServer(
        afterUpdateAction: StoreAction? = null,
        prevModel: PreviousPurchaseModel? = null,
        isFavorite: Boolean = false,
        isUpsell: Boolean = false,
        shouldUseFuzzyBasket: Boolean = false,
        orderUpdateOn: OrderUpdateOn = OrderUpdateOn.SERVER,
        body: (PreOrderState) -> OrderModel
    ) {
        updateOrderOnServerCompletable(
            loadMenuAfter = isUpsell,
            shouldUseFuzzyBasket = shouldUseFuzzyBasket,
            orderUpdateOn = orderUpdateOn,
            prevModel = prevModel,
            isFavorite = isFavorite,
            body = body
        ).andThen(Completable.fromCallable {
            afterUpdateAction?.let { stateStore.onStoreAction(it) }
        })
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({}, { error ->
                logError(error)
            })
    }

    /**
     * Overload used by callers that need a Completable. It always reloads the menu after the order
     * result.
     */
    private fun updateOrderOnServerCompletable(
        shouldUseFuzzyBasket: Boolean = false,
        orderUpdateOn: OrderUpdateOn = OrderUpdateOn.SERVER,
        prevModel: PreviousPurchaseModel? = null,
        isFavorite: Boolean = false,
        body: (PreOrderState) -> OrderModel
    ): Completable = updateOrderOnServerCompletable(
        loadMenuAfter = true,
        shouldUseFuzzyBasket = shouldUseFuzzyBasket,
        orderUpdateOn = orderUpdateOn,
        prevModel = prevModel,
        isFavorite = isFavorite,
        body = body
    )

    /**
     * Chooses between the remote update and the local update path in the main funnel.
     */
    internal enum class OrderUpdateOn {
        SERVER,
        LOCAL
    }

    /**
     * Sets the visible extra count to 0, empties the pending list, and forgets the latest stamp.
     * After that, no stale Content can match until a new request stamps again.
     */
    private fun resetFuzzyBasket() {
        fuzzyBasketCountSubject.onNext(0)
        fuzzyBasket.clear()
        latestAddedArticleTimeStamp = null
    }

    /**
     * Loading sets the updating flag. Content is applied only when its stamp matches the latest
     * request, and only then clears the flag and the fuzzy basket, so a stale response changes
     * nothing. An Error always resets the basket. It applies an order embedded in the error when
     * ordersRepo can extract one, and otherwise publishes the error. Either way, the flag is
     * cleared.
     */
    internal fun onOrderStateUpdated(lce: LceResource<OrderModelWithTimeStamp>) =
        Completable.fromCallable {
            when (lce) {
                is LceResource.Loading -> {
                    stateStore.onStoreAction(IsUpdating(true))
                }
                is LceResource.Content -> {
                    if (lce.data.timeStamp == latestAddedArticleTimeStamp) {
                        stateStore.onStoreAction(OrderUpdated(lce.data.orderModel))
                        stateStore.onStoreAction(IsUpdating(false))
                        resetFuzzyBasket()
                    } else {
                        Timber.d("Timestamp not equal. Do not update the validated basket.")
                    }
                }
                is LceResource.Error -> {
                    resetFuzzyBasket()
                    ordersRepo.getOrderFromError(lce.error)?.also {
                        stateStore.onStoreAction(OrderUpdated(it))
                    } ?: run {
                        stateStore.onStoreAction(SetStateError(lce.error))
                    }
                    stateStore.onStoreAction(IsUpdating(false))
                }
            }
        }

    private fun updateOrderOnServerCompletable(
        loadMenuAfter: Boolean,
        shouldUseFuzzyBasket: Boolean,
        orderUpdateOn: OrderUpdateOn,
        prevModel: PreviousPurchaseModel? = null,
        isFavorite: Boolean = false,
        body: (PreOrderState) -> OrderModel
    ): Completable {
        // Holds the transformed order between the map and flatMap steps. It is reset to null when
        // the transform fails.
        var newLocalOrder: OrderModel? = null
        // firstOrError applies the transform to exactly one state snapshot per subscription, so
        // side effects inside transforms run once. If the transform throws, doOnError clears the
        // updating flag, and onErrorComplete at the end swallows the failure.
        return stateStore.stateObservable.map(body).firstOrError()
            .doOnError {
                newLocalOrder = null
                stateStore.onStoreAction(IsUpdating(false))
            }
            .flatMap {
                newLocalOrder = it
                // SERVER stamps the request before sending, and its result carries that stamp.
                // LOCAL makes a fresh one and returns the local order, priced locally, with no
                // round trip, so the Content match in onOrderStateUpdated succeeds at once.
                when (orderUpdateOn) {
                    OrderUpdateOn.SERVER -> {
                        val timeStamp = LocalDateTime.now()
                        // Overwriting the stamp here is what makes earlier requests stale.
                        // Example: request A is stamped at t1, then request B at t2. A's response
                        // carries t1, which no longer equals t2, so onOrderStateUpdated skips it
                        // and only B's result is applied.
                        latestAddedArticleTimeStamp = timeStamp
                        ordersRepo.createOrUpdateOrderOnServer(timeStamp, newLocalOrder!!)
                    }
                    OrderUpdateOn.LOCAL -> {
                        val timeStamp = LocalDateTime.now()
                        latestAddedArticleTimeStamp = timeStamp
                        Single.wrap(UpdateOrderSingleFunction(Ref.ObjectRef(), OrderUpdateOn.LOCAL, this, shouldUseFuzzyBasket, prevModel, isFavorite)(newLocalOrder!!))
                            .map { it.copy(timeStamp = timeStamp) }
                    }
                }
            }
            .toStandardLceResource()
            .flatMapSingle { orderStateLce ->
                if (loadMenuAfter) loadMenuSingle(orderStateLce) else Single.just(orderStateLce)
            }
            .flatMapCompletable(::onOrderStateUpdated)
            .onErrorComplete()
    }

    /**
     * Forwards the finalizing flag to the store. finalizeCurrentOrder sets it at the start and
     * clears it on failure.
     */
    fun setIsFinalizing(isFinalizing: Boolean) {
        stateStore.onStoreAction(IsFinalizing(isFinalizing))
    }

    /**
     * Compares the order's pickup option with the one corrected against the available options.
     * When they differ, the corrected order is sent and the state is read again. The update
     * Completable swallows its errors, so the read still happens after a failed update.
     */
    private fun ensurePickupOptionsValid(state: PreOrderState): Single<PreOrderState> {
        val order = state.order
        val correctedOrder =
            order.withCorrectedPickupOption(state.availablePickupOptions)
        return if (order.preorderPickupOption == correctedOrder.preorderPickupOption) {
            Single.just(state)
        } else {
            updateOrderOnServerCompletable { it.order.withCorrectedPickupOption(it.availablePickupOptions) }
                .andThen(stateStore.stateObservable.firstOrError())
        }
    }

    /**
     * Finalizes the order with the selected payment option and any direct-payment method details.
     * baseOrderTotal and the digital order key are captured before finalizing. The base total is
     * copied onto the finalized order, and the key is kept for navigation after code 703. The
     * onFinalizeCurrentOrderCompletion callback runs on both failure and success.
     */
    fun finalizeCurrentOrder(
        directPaymentSuccess: DirectPaymentSuccess? = null,
        onFinalizeCurrentOrderFailedForDirectPayment: (() -> Unit)? = null,
        handleDirectPaymentError: ((Throwable) -> Unit)? = null,
        onFinalizeCurrentOrderCompletion: (() -> Unit)? = null
    ) {
        var digitalOrderKey: DigitalOrderKey? = null
        val baseOrderTotal = stateStore.getLatestState()?.order?.baseOrderTotal
        setIsFinalizing(true)
        stateStore.stateObservable
            .firstOrError()
            .flatMap { state ->
                ensurePickupOptionsValid(state)
            }
            .flatMap { state ->
                digitalOrderKey = state.order.digitalOrderKey
                ordersRepo.finalizeOrder(
                    state.order,
                    state.selectedPaymentOption,
                    directPaymentSuccess?.eventData?.paymentMethod?.paymentType,
                    directPaymentSuccess?.eventData?.paymentMethod?.paymentIdentifier
                ).map { it.copy(baseOrderTotal = baseOrderTotal) }
            }
            .map { finalizedOrder -> OrderModelWithTimeStamp(finalizedOrder, LocalDateTime.now()) }
            .toStandardLceResource()
            .flatMapSingle { loadMenuSingle(it) }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ lce ->
                if (lce is LceResource.Loading) {
                    stateStore.onStoreAction(IsUpdating(true))
                } else if (lce is LceResource.Error) {
                    onFinalizeCurrentOrderCompletion?.invoke()
                    setIsFinalizing(false)
                    stateStore.onStoreAction(IsUpdating(false))
                    // Code 703 navigates to the order status only when a digital order key was
                    // captured, and otherwise does nothing further.
                    if (ordersRepo.getErrorCode(lce.error) == 703) {
                        digitalOrderKey?.let {
                            NavigateAction.OrderStatus(it).also {
                                stateStore.onStoreAction(NavTo(it))
                            }
                        }
                    } else if (ordersRepo.getErrorCode(lce.error) == 707) {
                        val state = stateStore.getLatestState()
                        val currentErrorCode707State = state?.errorCode707State
                        // Alternates the time picker on repeated code 707 errors. With no state,
                        // no 707 state or the picker hidden, it is shown. If it is already shown,
                        // it is hidden.
                        if (state != null && currentErrorCode707State != null && currentErrorCode707State.showTimePicker) {
                            updateErrorState707(showTimePicker = false, directPaymentSuccess = directPaymentSuccess, error = lce.error)
                        } else {
                            updateErrorState707(showTimePicker = true, directPaymentSuccess = directPaymentSuccess, error = lce.error)
                        }
                    } else {
                        // Any other error clears the 707 state and applies an order carried in the
                        // error when there is one. Direct-payment callers then get routed
                        // handling, and others get a published state error.
                        stateStore.onStoreAction(
                            ErrorCode707(
                                ErrorCode707State(
                                    false,
                                    false,
                                    error = null
                                )
                            )
                        )
                        ordersRepo.getOrderFromError(lce.error)?.also {
                            stateStore.onStoreAction(OrderUpdated(it))
                        }
                        if (directPaymentSuccess != null) {
                            handleErrors(lce.error, handleDirectPaymentError, onFinalizeCurrentOrderFailedForDirectPayment)
                        } else {
                            stateStore.onStoreAction(SetStateError(lce.error))
                        }
                    }
                } else if (lce is LceResource.Content) {
                    // On success, this clears the 707 state, applies the finalized order, and
                    // navigates to its status. It assumes the finalized order has a digital order
                    // key.
                    stateStore.onStoreAction(ErrorCode707(ErrorCode707State(false, false, error = null)))
                    onFinalizeCurrentOrderCompletion?.invoke()
                    stateStore.onStoreAction(IsUpdating(false))
                    stateStore.onStoreAction(OrderUpdated(lce.data.orderModel))
                    NavigateAction.OrderStatus(lce.data.orderModel.digitalOrderKey!!).also {
                        stateStore.onStoreAction(NavTo(it))
                    }
                }
            }, {
                // Only failures that reach this error callback, and not Error results, end here.
                // They clear the finalizing flag and are logged.
                setIsFinalizing(false)
                logError(it)
            })
    }

    /**
     * Publishes an active 707 state that carries the picker flag, the payment result and the error
     * for the screen to use.
     */
    private fun updateErrorState707(showTimePicker: Boolean, directPaymentSuccess: DirectPaymentSuccess?, error: Throwable) {
        ErrorCode707State(true, showTimePicker, directPaymentSuccess, error).also {
            stateStore.onStoreAction(ErrorCode707(it))
        }
    }

    /**
     * Routes finalization errors for direct payment. With no direct-payment handler, the error
     * goes to the store. HTTP codes 700, 701, 702, 704, 706 and 707 go to the handler, and 700,
     * 701, 702 and 707 also trigger the failure callback first. Other codes in 700..707, that is
     * 703 and 705, become a store error. Codes outside that range and non-HTTP errors go to the
     * handler.
     */
    private fun handleErrors(lce: Throwable, handleDirectPaymentError: ((Throwable) -> Unit)?, onFinalizeCurrentOrderFailedForDirectPayment: (() -> Unit)?) {
        if (handleDirectPaymentError != null) {
            if (lce is HttpException) {
                when (lce.code()) {
                    700, 701, 702, 704, 706, 707 -> {
                        if (lce.code() in listOf(707, 700, 701, 702)) {
                            onFinalizeCurrentOrderFailedForDirectPayment?.invoke()
                        }
                        handleDirectPaymentError(lce)
                    }
                    else -> if (lce.code() in PRE_ORDER_ERROR_CODE) {
                        stateStore.onStoreAction(SetStateError(lce))
                    } else {
                        handleDirectPaymentError(lce)
                    }
                }
            } else {
                handleDirectPaymentError(lce)
            }
        } else {
            stateStore.onStoreAction(SetStateError(lce))
        }
    }

    /**
     * Logs under this class's tag at warning level, with the error's localized message.
     */
    internal fun logError(err: Throwable) {
        Timber.tag(TAG).w(err, err.localizedMessage)
    }

    /**
     * Returns true at the first configuration whose article number was recorded by
     * addArticlesFrom. Null configurations or an empty record give false.
     */
    private fun doesTheOrderContainLatestPurchases(orderModel: OrderModel): Boolean {
        orderModel.configurations?.forEach {
            if (latestPurchaseArticles.contains(it.articleNumber)) {
                return true
            }
        }
        return false
    }

    /**
     * Uses empty strings when no article was selected.
     */
    fun logEventComplexMenuCancelled() =
        eventLogger.logEventComplexMenuCancelled(
            lastSelectedArticle?.articleNumber?.value.orEmpty(),
            lastSelectedArticle?.articleName.orEmpty()
        )

    /**
     * Forwards the checkout flag, which also re-triggers basketButtonState.
     */
    fun setIsAtCheckout(value: Boolean) {
        stateStore.onStoreAction(SetIsAtCheckout(value))
    }

    /**
     * The balance counts as covering the order only when both balance and total are known.
     * Example: balance 50.0 and total 42.5 give true. It also logs checkout start with the
     * active-coupon string, and logs a cart view.
     */
    fun logEventCheckoutStarted() {
        fetchCurrentOrder { order ->
            val customerBalance = memberRepo.latestMemberModel?.balance?.amount
            val orderTotal = order.orderTotal
            eventLogger.logEventCheckoutStarted(
                hasCreditCardRegistered(),
                customerBalance != null && orderTotal != null && customerBalance >= orderTotal
            )
            ecommerceLogger.logBeginCheckout(order.currencyCode, orderTotal, createActiveCouponList())
            ecommerceLogger.logViewCart(order.currencyCode.orEmpty(), orderTotal)
        }
    }

    fun logEventPreOrderCancelled() {
        fetchCurrentOrder { order ->
            val customerBalance = memberRepo.latestMemberModel?.balance?.amount
            val orderTotal = order.orderTotal
            val currencyCode = order.currencyCode
            // Nothing is logged, and latestPurchaseArticles is kept, unless balance, total and
            // currency are all present.
            if (customerBalance != null && orderTotal != null && currencyCode != null) {
                // Locale.US uppercasing makes "sek" match "SEK". Example: a balance of 18.0 passes
                // the DKK threshold of 15.0 but fails the SEK threshold of 20.0. An unknown
                // currency is reported to Firebase Crashlytics and counts as false.
                val hasMinAmountForTopUp = when (currencyCode.uppercase(Locale.US)) {
                    "DKK" -> customerBalance >= 15.0
                    "SEK" -> customerBalance >= 20.0
                    "NOK" -> customerBalance >= 20.0
                    "EUR" -> customerBalance >= 2.0
                    else -> {
                        val reportingException = Exception("Currency code was not null but still not equal to above currency codes. Value: $currencyCode")
                        FirebaseCrashlytics.getInstance().recordException(reportingException)
                        false
                    }
                }

                eventLogger.logEventPreOrderCancelled(
                    customerBalance >= orderTotal,
                    hasCreditCardRegistered(),
                    hasMinAmountForTopUp,
                    doesTheOrderContainLatestPurchases(order)
                )

                latestPurchaseArticles = emptyList()
            }
        }
    }

    /**
     * Takes one state snapshot and passes its order to the callback on the main thread. If the
     * subscription is disposed first, the callback never runs.
     */
    private fun fetchCurrentOrder(fOrderData: (OrderModel) -> Unit) {
        stateStore.stateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .firstOrError()
            .doOnSuccess { fOrderData.invoke(it.order) }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe()
    }

    fun logEventCheckoutPaymentChange(isSwishInstalled: Boolean) {
        // Forwards top-up availability, computed from registered payment tokens and the passed
        // install flag.
        eventLogger.logEventCheckoutPaymentChangeClick(isTopUpAvailableForUser(isSwishInstalled))
    }

    private fun hasCreditCardRegistered(): Boolean {
        // True only when the cached member has a non-empty token list. A missing member or a null
        // list gives false.
        return memberRepo.latestMemberModel?.paymentTokens?.isNotEmpty() == true
    }

    private fun isTopUpAvailableForUser(isSwishInstalled: Boolean): Boolean {
        return memberRepo.latestMemberModel?.paymentTokens?.isNotEmpty() == true || isSwishInstalled
    }

    /**
     * Passes Loading through without touching the menu. For any other result it reloads the menu,
     * ignores a failed reload, and then re-emits the same result, so the store holds a fresh menu
     * before the order result is handled.
     */
    internal fun loadMenuSingle(orderStateLce: LceResource<OrderModelWithTimeStamp>): Single<out LceResource<OrderModelWithTimeStamp>> {
        if (orderStateLce is LceResource.Loading) {
            return Single.just(orderStateLce)
        } else {
            return loadMenu(shopId)
                .onErrorComplete()
                .andThen(Single.just(orderStateLce))
        }
    }

    /**
     * Fetches the latest member's number, then the menu for the given shop, and publishes the menu
     * to the store on success. Failures propagate, so callers decide whether to ignore them.
     */
    private fun loadMenu(shopId: Int): Completable =
        Completable.fromSingle(
            memberRepo.getLatestMemberSingle()
                .map { it.myWelveNexNumber }
                .flatMap { memberNumber ->
                    shopsRepo.getMenu(shopId, memberNumber)
                        .doOnSuccess { menu ->
                            stateStore.onStoreAction(MenuUpdated(LceResource.Content(menu)))
                        }
                }
        )

    fun resetLastSelectedArticle() {
        // Restores the last selected article as the store's selection. With none recorded, this
        // does nothing.
        lastSelectedArticle?.let {
            stateStore.onStoreAction(SetSelectedArticleTo(it))
        }
    }

    fun clearSelectedArticle() {
        // Clears the store's selection only when an article was recorded as last selected.
        if (lastSelectedArticle != null) {
            stateStore.onStoreAction(
                SetSelectedArticleTo(null)
            )
        }
    }

    fun selectPickupAlternative(pickupOptionModel: PickupOptionModel) {
        // Replaces the order's pickup option through the SERVER path.
        updateOrderOnServer {
            it.order.copy(preorderPickupOption = pickupOptionModel.pickupOption)
        }
    }

    /**
     * Fetches with the upsell-screen flag false and discards the boolean, so only completion is
     * reported.
     */
    fun getUpsellDataForOrder(): Completable = fetchUpsellDataForOrder(false).ignoreElement()



    fun fetchUpsellDataForOrder(): Single<Boolean> {
        // With the post-order upsell toggle off, this returns false without any request.
        return if (!ehFeatureToggles.isUpsellEnabledAfterOrderScreen) {
            Single.just(false)
        } else {
            fetchUpsellDataForOrder(true)
        }
    }


    private fun fetchUpsellDataForOrder(isUpsellScreenShown: Boolean): Single<Boolean> =
            stateStore.stateObservable.firstOrError()
                    .flatMap {
                        // A request is made only when no upsell configurations are cached or the
                        // upsell screen has not been shown yet. Otherwise this returns false.
                        if (it.availableUpsellConfigurations.isEmpty() || !it.isUpsellScreenShown) {
                            getUpsellResponseForOrder(it.order)
                                    .map { response ->
                                        stateStore.onStoreAction(StoreUpsellResponseModel(response, isUpsellScreenShown))
                                        // True when the response offers at least one upsell
                                        // configuration. The store action records the response and
                                        // the passed screen flag first.
                                        response.configurations.isNotEmpty()
                                    }
                        } else {
                            Single.just(false)
                        }
                    }
                    .onErrorReturn {
                        // Any failure, including a null member number or shop number in the
                        // request, is reported to Firebase Crashlytics and turned into false.
                        FirebaseCrashlytics.getInstance().recordException(it)
                        false
                    }

    /**
     * Only in the favorite flow, this recomputes baseOrderTotal in place on the latest state's
     * order. It adds up the menu price, or the upsell price if the article is not on the menu, or
     * 0.0, plus the selected upsells for each configuration. Example: 3.0 + 0.5 and 2.0 + 0.0 give
     * 5.5. Null configurations give null. It requires latestMenu to be initialized.
     */
    fun updateOrderTotal() {
        if(fromFavorite) {
            stateStore.getLatestState()?.apply {
                order.baseOrderTotal = order.configurations
                        ?.map { config ->
                            (latestMenu.articleModelByNumber(config.articleNumber)?.price?.amount
                                ?: getPriceIfItIsUpsellItem(config.articleNumber, this)) + config.getSumPriceOfSelectedUpsells()
                        }
                        ?.sum()
            }
        }
    }


    /**
     * Matches by the article number's value and falls back to 0.0 when no available upsell
     * matches.
     */
    private fun getPriceIfItIsUpsellItem(
            articleNumber: ArticleNumber,
            preOrderState: PreOrderState
    ): Double {
        val upsellItem =
            preOrderState.availableUpsellConfigurations.find { it.configuration.articleNumber.value == articleNumber.value }
        return upsellItem?.price?.amount ?: 0.0
    }

    /**
     * Builds a new use case for each request from the given order.
     */
    private fun getUpsellResponseForOrder(order: OrderModel): Single<UpsellResponseModel> =
        GetUpsellConfigurationUseCase(stateToUpsellRequest(order)).single()

    /**
     * Throws NullPointerException when the order has no member number or no shop number.
     */
    private fun stateToUpsellRequest(order: OrderModel) = UpsellRequestModel(
            configurations = order.configurations.orEmpty(),
            customerDisplayName = order.customerDisplayName,
            digitalOrderKey = order.digitalOrderKey?.value,
            includeMemberDiscount = order.includeMemberDiscount,
            myWelveNexNumber = order.myWelveNexNumber!!,
            orderType = order.orderType.name,
            preorderPickupOption = order.preorderPickupOption,
            requestedPickupTimeEnd = order.requestedPickupTimeEnd,
            requestedPickupTimeStart = order.requestedPickupTimeStart,
            shopNumber = order.shopNumber!!
    )

    private fun createActiveCouponList(): String {
        val coupons = memberRepo.latestMemberModel?.coupons.orEmpty()
        var activeCoupons = ""
        coupons.forEach { coupon ->
            if (coupon.isActivatedByUser) {
                // Each active coupon heading is followed by a comma, e.g. "A,B,". An empty string
                // means no active coupons. Missing coupons or headings are skipped.
                coupon.headingText?.let { heading -> activeCoupons += "$heading," }
            }
        }
        return activeCoupons
    }

    // Defaults each menu category to its first distinct tag
    fun initSelectedCategoryWithProducts(menuResponseModel: MenuResponseModel) {
        // Fills the map only while it is empty, so tags the user has already chosen survive later
        // menu updates.
        if (selectedCategoryWithProducts.isEmpty()) {
            menuResponseModel.menu.forEach {
                if (it.masterProducts.isNotEmpty()) {
                    val productCategory = it.name
                    val tags = ArrayList<TagModel>()

                    // map is used only for its side effect. Every product's tags are collected in
                    // product order.
                    it.masterProducts.map { product ->
                        tags.addAll(product.menuTags)
                    }

                    // Takes the first tag after de-duplicating by text. A category whose products
                    // have no tags is skipped here.
                    tags.distinctBy { tag ->
                        tag.text
                    }.firstOrNull()?.let { selectedCategoryWithProducts[productCategory] = it }
                }
            }
        }
    }


    /**
     * Overwrites the chosen tag for one category, or adds the category when it is missing.
     */
    fun updateSelectedTagForCategory(
        productCategory: String,
        productCategoryTagModel: TagModel
    ) {
        selectedCategoryWithProducts[productCategory] = productCategoryTagModel
    }

    /**
     * Validates the pickup option first. It then takes the amount and currency from the latest
     * store state, which may reflect a correction, and the payment identifier and order key from
     * the validated state. Hyphens are removed from the key, so "ab-12" becomes "ab12".
     */
    fun handleDirectPayment(): Single<DirectPaymentUseCase.DirectPaymentModel> {
        return stateStore.stateObservable.firstOrError()
            .flatMap { ensurePickupOptionsValid(it) }
            .flatMap { state ->
                stateStore
                    .getLatestState()
                    ?.order
                    ?.orderTotal
                    ?.let { cartTotalPrice ->
                        val currencyCode =
                            stateStore.getLatestState()?.order?.currencyCode
                        currencyCode?.let {   amt ->
                            directPaymentRepo.getDirectPaymentInfo(
                                amount = cartTotalPrice,
                                orderType = "PreOrder",
                                directPaymentMethodKey = state.selectedPaymentOption.paymentIdentifier,
                                orderNumber = state.order.digitalOrderKey?.value?.replace("-", ""),
                                coffeeShopId = shopId,
                                marketCountryCode = marketCountryCode,
                                currencyCode = amt
                            )
                        }
                    }
            }
    }

    /**
     * Only content is considered. More than one configuration gives true. A single configuration
     * gives true when it has extra choices, upsells, or a level whose required selections are
     * above 0, with a null count treated as 0. Example: one configuration with no extras, no
     * upsells and only optional levels gives false. Anything else gives false.
     */
    fun hasProductConfiguration(configurationsModel: LceResource<ConfigurationsModel>): Boolean {
        if (configurationsModel is LceResource.Content) {
            if (configurationsModel.contentOr(null) != null) {
                configurationsModel.contentOr(null)!!.configurations?.let {
                    if (it.size > 1) {
                        return true
                    } else if (it.isNotEmpty()) {
                        val levels = it[0].levels.levels.filter { level ->
                            (level.requiredNumberOfSelections ?: 0) > 0
                        }

                        if (it[0].extraChoices.choices.isEmpty() && it[0].upsells.upsells.isEmpty() && levels.isEmpty()) {
                            return false
                        } else {
                            return true
                        }
                    } else {
                        return false
                    }
                }
            }
        }
        return false
    }


    /**
     * Holds a configuration aside until removePreViewModelArticle clears it.
     */
    fun addPreViewModelArticle(configuration: ArticleConfigurationModel) {
        preViewModelArticle = configuration
    }

    fun removePreViewModelArticle() {
        preViewModelArticle = null
    }

    /**
     * The saved state is what updateSelectedProductState later edits.
     */
    fun saveSelectedBundleProduct(state: ProductDetailsState) {
        productDetailsState = state
    }

    /**
     * Marks the chosen row of the given level as selected, stamps it with the current time, and
     * attaches the store's current article. It also writes that article into the bundle cache, so
     * cacheBundleResponse must not be null when a row matches. Among the other selected rows of
     * that level, the one with the oldest stamp is then deselected.
     */
    fun updateSelectedProductState(
        levelNumber: Int,
        articleNumber: String
    ) {
        productDetailsState?.selectedArticle?.let { articleConfig ->
            articleConfig.levels.levels.find {
                it.levelNumber == levelNumber
            }?.rows?.let { levelRows ->
                levelRows.forEach { rowModel ->
                    if (rowModel.articleNumber?.value == articleNumber) {
                        rowModel.selected = true
                        rowModel.selectedConfigurationTime = Date().time
                        rowModel.configuration = stateStore.getLatestState()?.currentSelectedArticle
                        updateConfigurationsModel(
                            cacheBundleResponse!!,
                            articleNumber,
                            levelNumber,
                            rowModel.configuration
                        )
                    }
                }
            }

            val selectedRowsBasedOnTime =
                articleConfig.levels.levels.find {
                    it.levelNumber == levelNumber
                }?.rows?.filter {
                    it.selected && it.articleNumber?.value != articleNumber
                }

            var rowModelBasedOnTime =
                if (selectedRowsBasedOnTime?.isNotEmpty() == true) selectedRowsBasedOnTime[0] else null

            // Finds the smallest stamp. Example: with A at 100 and B at 200 already selected,
            // choosing C deselects A only. Each call deselects at most one row.
            selectedRowsBasedOnTime?.drop(1)?.forEach {
                if (rowModelBasedOnTime!!.selectedConfigurationTime > it.selectedConfigurationTime) {
                        rowModelBasedOnTime = it
                }
            }
            rowModelBasedOnTime?.selected = false
        }
    }

    /**
     * Mutates the first cached configuration in place, and only when it is complex. It updates the
     * matching row of a customer-must-select level of the given number. A null configuration
     * clears that row's configuration.
     */
    private fun updateConfigurationsModel(
        cacheBundleConfigurationsList: List<ArticleConfigurationResponse>,
        articleNumber: String,
        levelNumber: Int,
        updateConfiguration: ArticleConfigurationModel?
    ): List<ArticleConfigurationResponse>? {
        val mainConfig =
            cacheBundleConfigurationsList.firstOrNull()
        if (mainConfig != null && mainConfig.isComplexConfiguration == true) {
            mainConfig.levels?.find {
                it.customerMustSelect == true && it.levelNumber == levelNumber
            }?.rows?.find {
                it.articleNumber == articleNumber
            }?.configuration = updateConfiguration?.toResponse()
        }
        return null
    }

    /**
     * Stored for the product-detail and upsell out-of-stock events, which fall back to an empty
     * name.
     */
    fun saveSelectedShopName(shopTitle: String) {
        shopName = shopTitle
    }

    /**
     * Returns whatever savePaymentTransactionKey stored last, or null before that.
     */
    fun getPaymentTransactionKey(): String? = paymentTransactionKey

    fun savePaymentTransactionKey(paymentTransactionKey: String) {
        this.paymentTransactionKey = paymentTransactionKey
    }

    /**
     * Lets callers check previousPurchaseModelList before reading it, since it is lateinit.
     */
    fun isPreviousPurchaseModelList() = ::previousPurchaseModelList.isInitialized

    fun islatestMenuInitialized() = ::latestMenu.isInitialized

    fun isProductSelectionDone() = isProductSelected

    fun updateIsProductSelectionDone(isProductSelectionDone: Boolean) {
        isProductSelected = isProductSelectionDone
    }

    /**
     * Reports the out-of-stock master products on the menu plus the out-of-stock configurations
     * among previous purchases. Example: 3 on the menu and 2 in recent purchases report 5.
     */
    fun logNoOfOutOfStockProducts(
        eventLogger: EventLogger,
        selectedShop: Shop,
        menuResponseModel: MenuResponseModel,
        previousPurchaseModelList: List<PreviousPurchaseModel>
    ) {
        val shopListMenuTotalOutOfStockCount = menuResponseModel.menu.flatMap {
            it.masterProducts
        }.count { it.outOfStock }

        val recentItemsOutOfStockCount = previousPurchaseModelList.flatMap {
            it.configurations
        }.count { it.outOfStock }

        eventLogger.logNoOfOutOfStockProducts(
            OutageType.PRODUCT_LIST,
            selectedShop.id,
            selectedShop.name,
            shopListMenuTotalOutOfStockCount + recentItemsOutOfStockCount
        )
    }

    /**
     * Counts out-of-stock rows in must-select levels, extra choices and upsells, plus 1 if the
     * article itself is out of stock. Example: 1 + 0 + 2 + 1 reports 4. Any exception is
     * swallowed, so nothing is reported then.
     */
    fun logNoOfOutOfStockProducts(
        eventLogger: EventLogger,
        articleConfigurationModel: ArticleConfigurationModel
    ) = try {
        eventLogger.logNoOfOutOfStockProducts(
            outageType = OutageType.PRODUCT_DETAIL,
            shopNumber = shopId,
            shopName = shopName.orEmpty(),
            numberOfOutages = (articleConfigurationModel.levels.levels.filter { it.customerMustSelect }
                .flatMap { it.rows.orEmpty() }.count { it.outOfStock } +
                articleConfigurationModel.extraChoices.choices.count { it.outOfStock } +
                articleConfigurationModel.upsells.upsells.count { it.outOfStock } +
                if (articleConfigurationModel.outOfStock) 1 else 0),
        )
    } catch (ignore: Throwable) {

    }

    /**
     * Adds up the same per-article count over all given upsell articles. Example: counts of 2 and
     * 1 report 3. Exceptions are swallowed here as well.
     */
    fun logNoOfOutOfStockProducts(
        eventLogger: EventLogger,
        articleConfigurationWithPriceModelList: List<ArticleConfigurationWithPriceModel>
    ) = try {
        eventLogger.logNoOfOutOfStockProducts(
            outageType = OutageType.PRODUCT_UPSELL,
            shopNumber = shopId,
            shopName = shopName.orEmpty(),
            numberOfOutages = articleConfigurationWithPriceModelList.sumBy { articleConfigWithPrice ->
                articleConfigWithPrice.configuration.levels.levels.filter { it.customerMustSelect }
                    .flatMap { it.rows.orEmpty() }.count { it.outOfStock } +
                    articleConfigWithPrice.configuration.extraChoices.choices.count { it.outOfStock } +
                    articleConfigWithPrice.configuration.upsells.upsells.count { it.outOfStock } +
                    if (articleConfigWithPrice.configuration.outOfStock) 1 else 0
            },
        )
    } catch (ignore: Throwable) {

    }

    companion object {
        /**
         * Tag used for this class's log output.
         */
        const val TAG = "PreOrderViewModel"
    }
}
