/*
 * Shows one product's detail page in the preorder flow, turning the shared PreOrderViewModel's
 * detail state into a RecyclerView list, a hero image and a bottom quantity or select button.
 * onViewCreated registers observers on the state store and on detailsState(); each detail state
 * goes to one of three renderers (complex-menu product, complex configuration or normal product),
 * whose LceResource result chooses shimmer, content or error. Row taps come back through onAction
 * and become view-model calls, while per-level collapse flags stay in this fragment and are fed
 * back into the renderers. onResume starts loading, either by local article key or by the article
 * numbers in the navigation args, and onStop clears the selection for normal pages.
 */
package welvenex.feature.preorder.product

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.webwrapper.webActivityIntent
import com.google.android.material.appbar.AppBarLayout
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.EcommerceLogger
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.PreorderScreen
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.model.FirebasePurchaseItemModel
import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.shop.UpsellData
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.hasLocalKey
import welvenex.core.usecases.shop.models.UpsellModel
import welvenex.core.utils.glideWith
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.UpsellAmountViewModel
import welvenex.feature.preorder.databinding.FragmentPreorderProductDetailLceBinding
import welvenex.feature.preorder.domain.NavigateAction
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.feature.preorder.domain.ProductDetailsState
import welvenex.feature.preorder.product.delegates.ComplexMenuRowHeaderItemDelegate
import welvenex.feature.preorder.product.delegates.ComplexMenuSelectedItemDelegate
import welvenex.feature.preorder.product.delegates.ExtraChoiceSelectionDelegate
import welvenex.feature.preorder.product.delegates.MasterProductSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.ProductConfigurationSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.ProductUpsellConfigRowDelegate
import welvenex.feature.preorder.product.delegates.UrlLinkDelegate
import org.jetbrains.anko.sdk27.coroutines.onLayoutChange
import org.jetbrains.anko.bottomPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Open because several branches test `this is ComplexMenuProductDetailsFragment`, a subclass that
 * reuses this screen but renders its list, button and navigation differently.
 */
open class ProductDetailsFragment : BasePreOrderLceFragment(R.layout.fragment_preorder_product_detail_lce) {
    private var _binding: FragmentPreorderProductDetailLceBinding? = null

    /**
     * Non-null accessor over _binding, which is set in onCreateView; reading it before then throws
     * a NullPointerException.
     */
    val productDetailsBinding: FragmentPreorderProductDetailLceBinding get() = _binding!!
    private val args: ProductDetailsFragmentArgs by navArgs()
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()
    private val upsellAmountViewModel: UpsellAmountViewModel by sharedViewModel()
    private var outOfStockStatus: AppCompatTextView? = null

    private val ecommerceLogger: EcommerceLogger by inject()
    private val eventLogger: EventLogger by inject()
    private val screenTracker: ScreenTracker by inject()
    private val ehFeatureToggles: EhFeatureToggles by inject()

    /**
     * The navigation args are read lazily, so they are resolved only on first use, once the
     * fragment's arguments are attached; articleRef can be null, which selects loading by article
     * numbers in onResume.
     */
    private val articleRef by lazy { args.articleRef }
    private val productOutOfStock by lazy { args.productOutOfStock }
    /**
     * Converted to Double for the store; stays null when the argument is absent.
     */
    private val upsellProductPrice by lazy {
        args.upsellProductPrice?.toDouble()
    }
    private val upsellProductCurrencyCode by lazy {
        args.upsellProductCurrencyCode
    }
    private val isBundleProductItem by lazy {
        args.isBundleProductItem
    }
    private var productImage: ImageView? = null

    /**
     * Created once per fragment instance rather than per view, so the same adapter is attached
     * again to each new RecyclerView in onViewCreated.
     */
    private val productDetailsNewDesignAdapter: ProductDetailsNewDesignAdapter =
        ProductDetailsNewDesignAdapter(true, this)

    /**
     * Reset in onPause, so the screen is reported again after every resume; the three track
     * functions share it, so only the first of them to run in a resume cycle reports.
     */
    private var isScreenTracked = false
    /**
     * Never reset here, so select_item is logged at most once per fragment instance.
     */
    private var isSelectItemTracked = false
    /**
     * Set in showContent and read by the app bar listener to title the collapsed toolbar.
     */
    private var selectedArticle: ArticleConfigurationModel? = null
    private var isComplexMenuStartedTracked = false
    /**
     * Null means not yet known for this instance; true once a complex configuration has forwarded
     * to the bundle details screen.
     */
    private var isComplexMenu: Boolean? = null
    /**
     * articleNumber and articleName are copied from every detail state and used later by the
     * complex-menu-started event and the bundle select button.
     */
    private var articleNumber: String? = null
    private var articleName: String? = null

    /**
     * Maps a configuration level number to its collapsed flag; the renderers receive it so a
     * re-render keeps rows the way the user left them.
     */
    private val collapseExpandState: MutableMap<Int, Boolean> = mutableMapOf()

    /**
     * Saving the flag lets a recreated fragment that had already forwarded to bundle details
     * navigate up instead of opening it again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("is_complex_menu", isComplexMenu ?: false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated here rather than by the layout id given to the base class, so
        // productDetailsBinding owns the view tree.
        _binding = FragmentPreorderProductDetailLceBinding.inflate(inflater, container, false)
        return productDetailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shimmer placeholder shows until the first state yields content or an error.
        showShimmerEffect(R.layout.item_product_details_shimmer_placeholder_layout)
        // Saved state is read only while the field is still null, so an instance that survives its
        // view being recreated keeps its own value.
        if (isComplexMenu == null) {
            isComplexMenu = savedInstanceState?.getBoolean("is_complex_menu") ?: false
        }
        // A page that already forwarded a complex configuration leaves at once, so returning from
        // bundle details does not land on it.
        if (isComplexMenu == true) {
            findNavController().navigateUp()
        }

        val coordinatorLayout = view.findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
        paddingHolder?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        // Hands the coordinator to the base class property of the same name.
        this.coordinatorLayout = coordinatorLayout

        productImage = view.findViewById<ImageView>(R.id.hero_image)
        outOfStockStatus = view.findViewById<AppCompatTextView>(R.id.outOfStock)

        // Each new view starts the quantity at 1 and gives the store the upsell price and currency
        // from the args, so the first price text uses them.
        preOrderViewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.ChangeQuantity(1))
        preOrderViewModel.stateStore.onStoreAction(
            PreOrderStateStore.StoreAction.UpsellProductPriceAndCurrencyCode(
                upsellProductPrice,
                upsellProductCurrencyCode
            )
        )
        // isShow and scrollRange are captured by the listener and persist across its calls.
        var isShow = true
        var scrollRange = -1
        productDetailsBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (scrollRange == -1) {
                // The total scroll range is cached on the first offset callback and reused
                // afterwards.
                scrollRange = appBarLayout?.totalScrollRange!!
            }
            // The offset is 0 when fully expanded and minus the scroll range when collapsed; with
            // a range of 600, an offset of -600 sums to 0 and the article name is shown.
            if (scrollRange + i == 0) {
                productDetailsBinding.toolbarLayout.title =
                    selectedArticle?.articleName ?: " "
                isShow = true
            } else if (isShow) {
                productDetailsBinding.toolbarLayout.title = " "
                isShow = false
            }
        })

        productDetailsBinding.toolbarLayout.setExpandedTitleTextAppearance(R.style.collapsingToolbarLayoutTitleColor)
        productDetailsBinding.toolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsingToolbarLayoutTitleColor)
        toolbar?.setNavigationIcon(R.drawable.ic_close_black_24)
        toolbar?.setNavigationOnClickListener {
            // A local key means an existing basket line is being edited, so the close icon only
            // goes back.
            if (articleRef.hasLocalKey()) {
                activity?.onBackPressed()
            } else if (this is ComplexMenuProductDetailsFragment) {
                preOrderViewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.NavTo(
                        NavigateAction.BACK_TO_COMPLEX_MENU
                    )
                )
            } else {
                // The flag is set in the detailsState observer below when the selected article is
                // a complex configuration with changes, so unchanged menus close without asking.
                if (!preOrderViewModel.warnBeforeLeavingComplexMenu) {
                    val selectedArticle = preOrderViewModel.lastSelectedArticle
                    eventLogger.logEventComplexMenuCancelled(
                        selectedArticle?.articleNumber?.value.orEmpty(),
                        selectedArticle?.articleName.orEmpty()
                    )
                    preOrderViewModel.resetLastSelectedArticle()
                    findNavController().navigateUp()
                } else {
                    // Confirming drops the selection and the flag and jumps to the menu fragment;
                    // declining leaves the page as it is.
                    val dialog = EhDialog.createDialog(
                        requireContext(),
                        title = getString(R.string.dialog_cancel_pre_order_menu_title),
                        body = getString(R.string.dialog_cancel_pre_order_menu_text),
                        positiveActionButtonText = getString(R.string.general_yes_text),
                        positiveActionButtonClickListener = { _, _ ->
                            preOrderViewModel.resetLastSelectedArticle()
                            preOrderViewModel.warnBeforeLeavingComplexMenu = false
                            findNavController().navigate(R.id.action_global_menuFragment)
                        },
                        negativeActionButtonText = getString(R.string.general_no_text),
                    )
                    dialog.show()
                }
            }
        }

        // Hidden until showContent configures the button, whose setup calls show() where the
        // button should appear.
        quantityPickerView?.hide()

        productDetailsBinding.recyclerView.adapter = productDetailsNewDesignAdapter

        // This observer has an empty body. It only keeps the shop LiveData active while the
        // view is started.
        preOrderViewModel.shopLiveData.observeNonNull(viewLifecycleOwner) { }

        // Disposed on ON_DESTROY of the view, so a recreated view does not keep the subscription
        // of the one before.
        preOrderViewModel.stateStore.stateObservable
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
                .subscribe({ state ->
                    quantityPickerView?.setPriceText(state.priceString)
                }, { throwable ->
                    Timber.e(throwable)
                })

        // Render view model state
        preOrderViewModel.stateStore.stateLiveData.observeNonNull(viewLifecycleOwner) { state ->
            quantityPickerView?.setPriceText(
                HelperFunctions.formatCurrency(
                    (state.currentSelectedQuantity * state.currentSelectedArticlePrice),
                    state.currentSelectedArticleCurrency
                )
            )
            // The stateLiveData observer keeps the price text, the pay layout and the loader in
            // step with the store; the loader shows while updating or finalizing.
            productDetailsBinding.basketButton.showPayLayout(state.isUpdating)

            if (state.isUpdating || state.isFinalizing) {
                productDetailsBinding.basketButton.showLoader()
                productDetailsBinding.basketButton.show()
            } else {
                productDetailsBinding.basketButton.hideLoader()
            }
        }

        preOrderViewModel.detailsState().observeNonNull(viewLifecycleOwner) { state ->
            if (!ehFeatureToggles.isAsyncPreorderFlowEnabled && state.isUpdating) {
                enableShimmerLceLoading()
                return@observeNonNull
            }

            // lastSelectedArticle is read later by the close handler, changeQualityUserEvent and
            // addCurrentArticleToOrder.
            preOrderViewModel.lastSelectedArticle = state.selectedArticle
            articleNumber = state.selectedArticle?.articleNumber?.value
            articleName = state.selectedArticle?.articleName

            val items =
                when {
                    // Checked first, so complex-menu product pages render even when
                    // selectedArticle is null, skipping the loading branch.
                    this is ComplexMenuProductDetailsFragment -> {
                        trackScreenComplexMenuProductDetails()
                        val list = ComplexMenuProductDetailsViewStateRenderer.mapViewStateToList(
                            state, articleRef!!,
                            true,
                            collapseExpandState
                        ).items
                        list
                    }

                    // A missing article or configurations equal to LceResource.loading() yields a
                    // loading result, so showContent is reached in the branches below only with a
                    // non-null selectedArticle.
                    state.selectedArticle == null || state.configurations == LceResource.loading() -> {
                        LceResource.loading()
                    }

                    // Complex configurations log the complex-menu start and are rendered by their
                    // own renderer before showContent forwards to bundle details.
                    state.isComplexConfiguration -> {
                        sendAnalyticsDataForComplexMenuStarted()
                        ComplexMenuViewStateRenderer.mapViewStateToList(state).items
                    }

                    else -> {
                        // Normal products also report how many of the selected article's options
                        // are out of stock.
                        trackScreenNormalProductDetails()
                        val article = ProductDetailsViewStateRenderer.getSelectedArticle(state)
                        article?.let {
                            preOrderViewModel.logNoOfOutOfStockProducts(eventLogger, it)
                        }
                        ProductDetailsViewStateRenderer.mapViewStateToList(
                            state, true, collapseExpandState,
                            isBundleProductItem
                        ).items
                    }
                }

            // Recomputed on every state, so the warning follows the latest unsaved changes.
            preOrderViewModel.warnBeforeLeavingComplexMenu =
                state.selectedArticle?.isComplexConfiguration == true && state.selectedArticleHasChanges()

            // Loading shows the shimmer, Content fills the list and configures the button, and
            // Error goes to the base error view.
            when (items) {
                is LceResource.Loading -> enableShimmerLceLoading()
                is LceResource.Content -> showContent(state, items.data)
                is LceResource.Error -> showError(items)
            }

            // When latestMenu is not initialized the page navigates up, since these events and
            // addCurrentArticleToOrder read prices from it.
            if (preOrderViewModel.islatestMenuInitialized()) {
                preOrderViewModel.lastSelectedArticle?.let {
                    val article =
                        preOrderViewModel.latestMenu.articleModelByNumber(it.articleNumber)
                    // view_item is logged on each state without unsaved changes; its price is the
                    // menu price plus selected upsells, so 59.0 plus two upsells of 10.0 gives
                    // 79.0, and an article missing from the menu gives 0.0 and an empty currency.
                    if (!state.selectedArticleHasChanges()) {

                        ecommerceLogger.logViewItem(
                            FirebasePurchaseItemModel(
                                it,
                                preOrderViewModel.lastSelectedMenuCategory,
                                PriceModel(
                                    ((article?.price?.amount ?: 0.0) + it.getSumPriceOfSelectedUpsells()),
                                    article?.price?.currencyCode ?: ""
                                )
                            )
                        )
                    }
                    if (!isSelectItemTracked) {
                        ecommerceLogger.logSelectItem(
                            preOrderViewModel.lastSelectedMenuCategory.orEmpty(),
                            FirebasePurchaseItemModel(
                                it,
                                preOrderViewModel.lastSelectedMenuCategory,
                                PriceModel(
                                    ((article?.price?.amount ?: 0.0) + it.getSumPriceOfSelectedUpsells()),
                                    article?.price?.currencyCode ?: ""
                                )
                            )
                        )
                        isSelectItemTracked = true
                    }
                }
            } else {
                findNavController().navigateUp()
            }
        }

        // Tapping the picker body adds the article or updates the basket line; the text listener
        // passes each new quantity to the store, and plus and minus only log an event.
        quantityPickerView?.setOnClickListener {
            addCurrentArticleToOrder()
        }

        quantityPickerView?.setOnTextChangedListener { value ->
            preOrderViewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.ChangeQuantity(value))
        }

        quantityPickerView?.setPlusButtonClickCallback {
            changeQualityUserEvent()
        }

        quantityPickerView?.setMinusButtonClickCallback {
            changeQualityUserEvent()
        }

        // Called last so the padding rule applies once the views above are set up.
        setBottomPaddingForContent()
    }

    override fun setBottomPaddingForContent() {
        // For an out-of-stock product the content padding follows the message view: a visible
        // 120-pixel message with a bottomPadding of 16 gives 152, and a hidden or null one gives
        // just bottomPadding.
        if (productOutOfStock) {
            productOutOfStockMessage?.onLayoutChange { v, _, _, _, _, _, _, _, _ ->
                val paddingBottom = v?.let {
                    if (it.visibility == View.VISIBLE) {
                        it.height + bottomPadding.times(2)
                    } else {
                        bottomPadding
                    }
                } ?: bottomPadding
                content?.bottomPadding = paddingBottom
            }
        } else {
            super.setBottomPaddingForContent()
        }
    }

    /**
     * Reads the quantity text the picker shows and logs it with the selected article; nothing is
     * logged unless both name and number are known.
     */
    private fun changeQualityUserEvent() {
        quantityPickerView?.apply {
            this.findViewById<TextView>(R.id.product_quantity)?.let { it ->
                it.text?.let { quantity ->

                    val articleName = preOrderViewModel.lastSelectedArticle?.articleName
                    val articleNumber = preOrderViewModel.lastSelectedArticle?.articleNumber?.value

                    if (articleName != null && articleNumber != null) {
                        eventLogger.logChangeProductQuantityEvent(
                            quantity.toString(),
                            articleName,
                            articleNumber.toString(),
                            getScreenName()
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackNewPreOrderScreen(this)
        // A local article key reloads an existing basket line; a non-null articleRef without a
        // local key loads nothing here.
        articleRef?.let {
            if (it.localArticleKey != null) {
                preOrderViewModel.loadProductDetails(it)
            }
        }
        if (articleRef == null) {
            // Without a ref, details load from the article numbers in the args with the default
            // article, and a missing level number becomes level 0.
            val articleNumbers = args.articleIds.map { ArticleNumber(it) }.toTypedArray()
            preOrderViewModel.loadProductDetails(
                articleNumbers,
                args.defaultArticleNumber,
                args.levelNumber?.toInt() ?: 0
            )
            // The listener and observer are registered on every resume. Because the observer is
            // tied to the view lifecycle, repeated registrations accumulate for the life of the
            // view.
            productDetailsBinding.basketButton.layoutHolder.setOnClickListener {
                eventLogger.startRecordCartScreenLoadTime()
                preOrderViewModel.navToBasket()
            }
            preOrderViewModel.stateStore.stateLiveData.observeNonNull(viewLifecycleOwner) { state ->
                productDetailsBinding.basketButton.isEnabled =
                    !state.isUpdating && !state.isFinalizing
                productDetailsBinding.basketButton.showGoToBasketLayout(state.isUpdating)
                // The out-of-stock message is hidden only while the store is both updating and
                // finalizing.
                if (state.isUpdating && state.isFinalizing) {
                    productOutOfStockMessage?.hide()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Complex-menu product pages keep the selection when stopped; all other pages clear it.
        if (this !is ComplexMenuProductDetailsFragment) {
            preOrderViewModel.clearSelectedArticle()
        }
    }

    override fun onPause() {
        super.onPause()
        // Lets the next resume report the screen view again.
        isScreenTracked = false
    }

    private fun trackScreenNormalProductDetails() {
        if (isScreenTracked) return
        screenTracker.trackScreen(this, getScreenName())
        isScreenTracked = true
    }

    /**
     * "Edit Product Details" is reported when a local key is present, otherwise "Product Details".
     */
    private fun getScreenName(): String {
        return if (articleRef.hasLocalKey()) {
            "Edit Product Details"
        } else {
            "Product Details"
        }
    }

    /**
     * Reports the screen only if not yet reported this resume, and the complex-menu start only
     * once per instance, using the name and number copied from the last state.
     */
    private fun sendAnalyticsDataForComplexMenuStarted() {
        if (!isScreenTracked) {
            screenTracker.trackScreen(this, "Complex Menu")
            isScreenTracked = true
        }
        if (!isComplexMenuStartedTracked) {
            eventLogger.logEventComplexMenuStarted(
                articleNumber.orEmpty(),
                articleName.orEmpty()
            )
            isComplexMenuStartedTracked = true
        }
    }

    private fun trackScreenComplexMenuProductDetails() {
        if (isScreenTracked) return
        screenTracker.trackScreen(this, "Complex Menu Product Details")
        isScreenTracked = true
    }

    private fun addCurrentArticleToOrder() {
        // Analytics run only for new items, where no local key is present; updates of basket lines
        // skip them.
        if (!articleRef.hasLocalKey()) {
            val latestMenuState = preOrderViewModel.latestMenu.articleModelByNumber(
                preOrderViewModel.lastSelectedArticle?.articleNumber
            )
            // The add_to_cart price is the menu price plus the selected upsells, for example 45.0
            // plus 5.0 gives 50.0; quantity is the store's current value or 1, and a non-empty
            // upsell currency arg marks the page as opened from an upsell.
            ecommerceLogger.logAddToCart(
                FirebasePurchaseItemModel(
                    preOrderViewModel.lastSelectedArticle,
                    preOrderViewModel.lastSelectedMenuCategory,
                    PriceModel(
                        ((latestMenuState?.price?.amount
                            ?: 0.0) + (preOrderViewModel.lastSelectedArticle?.getSumPriceOfSelectedUpsells()
                            ?: 0.0)),
                        latestMenuState?.price?.currencyCode ?: ""
                    )
                ),
                preOrderViewModel.stateStore.getLatestState()?.currentSelectedQuantity ?: 1,
                upsellProductCurrencyCode?.isNotEmpty() ?: false
            )

            // This event always reports a quantity of 1 and the menu price without upsells; the
            // screen is UPSELL when the upsell currency arg is non-empty and ORDER otherwise.
            eventLogger.logUpsellAddToBasketEvent(
                preOrderViewModel.lastSelectedArticle?.articleNumber?.value ?: "",
                preOrderViewModel.lastSelectedArticle?.articleName ?: "",
                1,
                latestMenuState?.price?.currencyCode ?: "",
                latestMenuState?.price?.amount ?: 0.0,
                if (upsellProductCurrencyCode?.isNotEmpty() == true) {
                    PreorderScreen.UPSELL
                } else {
                    PreorderScreen.ORDER
                }
            )
        }

        // True asks the view model to add a new item; false, with a local key, updates the
        // existing line.
        preOrderViewModel.addCurrentArticleToOrder(!articleRef.hasLocalKey())
    }

    private fun setupBackground(isLight: Boolean) {}

    private fun setupNormalButton(
        outOfStockForAll: Boolean,
        outOfStock: Boolean
    ) {
        // When the selected configuration is out of stock, the picker is disabled, tinted white
        // and relabelled with no price; otherwise it reads Update for basket edits or Add to
        // basket, and bundle items switch to the select button.
        quantityPickerView?.isClickable = true
        if (outOfStock) {
            quantityPickerView?.apply {
                isEnabled = false
                setButtonState(false)
                foregroundTintList = ColorStateList(
                    arrayOf(intArrayOf()),
                    intArrayOf(requireContext().getColor(R.color.white))
                )
                setText(getString(R.string.preorder_out_of_stock))
                isPriceVisible(false)
                show()
            }
        } else {
            quantityPickerView?.apply {
                if (articleRef.hasLocalKey()) {
                    setText(R.string.general_update)
                } else {
                    setText(R.string.pre_order_add_to_basket)
                }

                setButtonState(true)
                isPriceVisible(true)
                show()
                if (isBundleProductItem) {
                    setupComplexMenuProductButton()
                }
            }
        }
        // outOfStockForAll comes from the productOutOfStock arg and shows centred whole-product
        // text with a back-to-menu button; an out-of-stock configuration alone shows start-aligned
        // text without the button.
        if (outOfStockForAll || outOfStock) {
            productOutOfStockMessage?.show()
            val textview =
                productOutOfStockMessage
                    ?.findViewById<AppCompatTextView>(R.id.tvProductOutOfStockMessage)
            val button =
                productOutOfStockMessage?.findViewById<AppCompatButton>(
                    R.id.btnBackToMenuScreen
                )
            if (outOfStockForAll) {
                textview?.gravity = Gravity.CENTER
                textview?.text = getString(
                    R.string.preorder_basket_product_out_of_stock_text
                )
                button?.show()
                button?.setOnClickListener {
                    findNavController().navigateUp()
                }
            } else {
                textview?.gravity = Gravity.START
                button?.hide()
                textview?.text = getString(R.string.preorder_basket_product_configuration_out_of_stock_text)
            }
        } else {
            productOutOfStockMessage?.hide()
        }
    }

    /**
     * Used for bundle items: the select button records this article number at the level from the
     * args, marks the product selection done and returns to the previous screen.
     */
    private fun setupComplexMenuProductButton() {
        quantityPickerView?.isClickable = true
        quantityPickerView?.isPriceVisible(false)
        quantityPickerView?.setText(R.string.general_select)
        quantityPickerView?.updateViewForButtonItemSection(R.string.general_select) {
            preOrderViewModel.updateSelectedProductState(
                args.levelNumber?.toInt() ?: 0,
                articleNumber ?: ""
            )
            preOrderViewModel.updateIsProductSelectionDone(true)
            findNavController().navigateUp()
        }
    }

    /**
     * Used by complex-menu product pages; the button is hidden when this article is already
     * selected, and a tap selects its level item and asks the store to go back to the complex
     * menu.
     */
    private fun setupComplexMenuProductButton(
        state: ProductDetailsState,
        articleRef: ArticleRef
    ) {
        quantityPickerView?.isClickable = true
        val isSelected = ComplexMenuProductDetailsViewStateRenderer.isArticleSelected(
            state, articleRef
        )
        quantityPickerView?.isVisible = !isSelected
        quantityPickerView?.isPriceVisible(false)
        quantityPickerView?.setText(R.string.general_select)

        quantityPickerView?.setOnClickListener {
            preOrderViewModel.selectLevelItem(articleRef)
            preOrderViewModel.stateStore.onStoreAction(
                PreOrderStateStore.StoreAction.NavTo(
                    NavigateAction.BACK_TO_COMPLEX_MENU
                )
            )
        }
    }

    private fun showContent(state: ProductDetailsState, data: List<Any>) {
        when {
            this is ComplexMenuProductDetailsFragment -> {
                setupBackground(true)
                setupComplexMenuProductButton(state, articleRef!!)
            }

            // A complex configuration sets isComplexMenu, saves the bundle product and forwards to
            // bundle details; the non-null assertion relies on the loading branch having caught a
            // null article.
            state.isComplexConfiguration -> {
                isComplexMenu = true
                preOrderViewModel.saveSelectedBundleProduct(state)
                safeNavigate(
                    ProductDetailsFragmentDirections.actionProductDetailsFragmentToProductBundleDetailsFragment()
                )
                setupBackground(false)
                setupNormalButton(productOutOfStock, state.selectedArticle!!.outOfStock)
            }

            else -> {
                setupBackground(true)
                setupNormalButton(productOutOfStock, state.selectedArticle!!.outOfStock)
            }
        }
        // The article returned here feeds the hero image, the out-of-stock label and the collapsed
        // toolbar title.
        selectedArticle = ProductDetailsViewStateRenderer.getProductImage(state)
        handleTopSection(selectedArticle)

        (productDetailsBinding.recyclerView.adapter as ProductDetailsNewDesignAdapter).items = data
        (productDetailsBinding.recyclerView.adapter as ProductDetailsNewDesignAdapter).notifyDataSetChanged()
        showLceContent()
        // Stops the load timer once content shows; onDestroy cancels it if that never happens.
        eventLogger.stopRecordProductDetailScreenLoadTime(preOrderViewModel.hasProductConfiguration(state.configurations))
    }

    private fun showError(error: LceResource.Error) {
        showLceError(error.error)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when {
            action is ProductUpsellConfigRowDelegate.Actions.ProductUpsellConfigItem -> updateUpsellSelectedValue(
                action
            )

            action is MasterProductSelectionRowDelegate.Actions.ClickArticleItem -> {
                // Switching master articles clears every level's collapse flag before selecting,
                // so flags from the previous article do not apply to the new one.
                collapseExpandState.clear()
                preOrderViewModel.selectArticle(action.articleRef)
            }

            action is ProductConfigurationSelectionRowDelegate.Actions.ClickLevelItem -> {
                System.gc()
                // The collapse flag is stored before selecting, so the re-render triggered by the
                // selection keeps it.
                collapseExpandState[action.levelNumber] = action.isCollapsed
                preOrderViewModel.selectLevelItem(action.articleRef)
            }

            action is ProductConfigurationSelectionRowDelegate.Actions.CollapseExpandStateItem -> {
                collapseExpandState[action.levelNumber] = action.isCollapsed
            }

            action is ExtraChoiceSelectionDelegate.Actions.ClickExtraChoiceRow -> {
                preOrderViewModel.selectExtraChoice(
                    action.extraChoiceItemRef,
                    action.selected
                )
            }

            action is UrlLinkDelegate.Actions.ClickUrlAction -> {
                showNutritionInfo(action)
            }

            action is ComplexMenuSelectedItemDelegate.Actions.ClickedItem -> {
                preOrderViewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.NavTo(
                        NavigateAction.ComplexMenuProductDetails(action.articleRef)
                    )
                )
            }

            action is ComplexMenuRowHeaderItemDelegate.Actions.ClickChangeItem -> {
                screenTracker.trackScreen(this, "Complex Menu Items")
                preOrderViewModel.stateStore.onStoreAction(
                    PreOrderStateStore.StoreAction.NavTo(
                        NavigateAction.ComplexMenuChoices(action.levelRef)
                    )
                )
            }
        }
    }

    /**
     * Opens the row's URL in the web activity.
     */
    private fun showNutritionInfo(action: UrlLinkDelegate.Actions.ClickUrlAction) {
        productDetailsBinding.recyclerView.context.startActivity(
            requireContext().webActivityIntent(
                action.url
            )
        )
    }

    private fun updateUpsellSelectedValue(action: ProductUpsellConfigRowDelegate.Actions.ProductUpsellConfigItem) {
        // Stores the upsell in the shared view model first, because onUpsellValueUpdate reads its
        // price and currency from there.
        upsellAmountViewModel.selectedUpsell = action.upsell.upsell
        onUpsellValueUpdate(action.upsell.upsell, action.quantity, action.displayText)
    }

    private fun onUpsellValueUpdate(upsell: UpsellModel, quantity: Double, displayText: String) {
        // Upsells without an article number are ignored; the currency falls back to "SEK" when the
        // upsell has none.
        upsell.articleNumber?.let {
            preOrderViewModel.selectUpsell(
                upsell.upsellItemRef,
                UpsellData(
                    quantity,
                    upsellAmountViewModel.selectedUpsell!!.price,
                    upsellAmountViewModel.selectedUpsell!!.currency ?: "SEK",
                    displayText
                )
            )
        }
    }

    private fun handleTopSection(
        articleConfigurationModel: ArticleConfigurationModel?
    ) {
        // A null article leaves the image and the out-of-stock label unchanged.
        articleConfigurationModel?.let { article ->
            productImage?.apply {
                glideWith {
                    load(article.img)
                }
            }
            if (article.outOfStock) {
                outOfStockStatus?.show()
            } else {
                outOfStockStatus?.hide()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the product-detail load timer so a screen closed before content is shown does
        // not leave it running.
        eventLogger.cancelRecordProductDetailScreenLoadTime()
    }
}

private const val IS_COMPLEX_MENU: String = "is_complex_menu"

/**
 * Sums quantity times price over the upsells, for example 2 × 10.0 plus 1 × 5.0 gives 25.0; an
 * empty list gives 0.0.
 */
fun ArticleConfigurationModel.totalUpsellPrice(): Double = upsells.upsells.map { (it.quantity * it.price) }.sum()
