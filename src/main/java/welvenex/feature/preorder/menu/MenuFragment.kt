/*
 * Renders a shop's pre-order menu with a vertical list of latest orders, tagged product rows per
 * menu group and coupons, a horizontal section header kept in step with scrolling, and an overlay
 * product search. getData combines member, menu, previous purchases and the basket-updating flag
 * into one MenuViewState stream. Each state goes to populateViews, which copies it into the shared
 * PreOrderViewModel and then builds the rows, so tag changes can later rebuild the list from those
 * copies. Shop data fills the toolbar, the state store drives the basket button, and every adapter
 * click comes back through onAction.
 */
package welvenex.feature.preorder.menu

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhAdapterDelegateItemFactory
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.CouponDelegate
import com.welvenex.delegates.delegates.CouponsDelegate
import com.welvenex.delegates.delegates.Header3Delegate
import com.welvenex.delegates.delegates.MenuCategoryDelegate
import com.welvenex.delegates.delegates.VerticalCouponDelegate
import com.welvenex.delegates.items.CouponItem
import com.welvenex.delegates.items.MenuCategoryItem
import com.welvenex.delegates.items.SpaceItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.PreviousPurchasesRepo
import welvenex.core.usecases.menu.MenuItemModel
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.core.usecases.menu.PreviousPurchaseModel
import welvenex.core.usecases.menu.TagModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.viewmodel.CouponsViewModel
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.MENU_PRODUCT_ITEM_TITLE_TEXT_SIZE
import welvenex.feature.preorder.MENU_PRODUCT_ITEM_WIDTH
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.basket.ProductPreviewFragment
import welvenex.feature.preorder.delegates.HorizontalListItems
import welvenex.feature.preorder.delegates.HorizontalListItemsDelegate
import welvenex.feature.preorder.delegates.HorizontalMainMenuSectionHeaderDelegate
import welvenex.feature.preorder.delegates.HorizontalProductCategoryListDelegate
import welvenex.feature.preorder.delegates.HorizontalSubMenuDelegate
import welvenex.feature.preorder.delegates.LatestOrderDelegate
import welvenex.feature.preorder.delegates.LatestOrderItem
import welvenex.feature.preorder.delegates.LatestOrdersDelegate
import welvenex.feature.preorder.delegates.LatestOrdersItem
import welvenex.feature.preorder.delegates.PastSearchProductResultDelegate
import welvenex.feature.preorder.delegates.ProductCategoryListItem
import welvenex.feature.preorder.delegates.ProductCategoryNameItem
import welvenex.feature.preorder.delegates.RecyclerViewType
import welvenex.feature.preorder.delegates.ScrollStateHolder
import welvenex.feature.preorder.delegates.SubMenuDelegate
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.ArrayList
import org.jetbrains.anko.backgroundColor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

/**
 * Acts as the action callback for all three list adapters and as the query and open/close listener
 * of the search view. While search is open it registers those listeners itself, and it removes
 * them again when search closes.
 */
class MenuFragment(@LayoutRes layoutId: Int = R.layout.fragment_preorder_lce) : BasePreOrderLceFragment(layoutId), MaterialSearchView.OnQueryTextListener, MaterialSearchView.SearchViewListener {
    private val memberRepo: MemberRepo by inject()
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()

    private var selectedShop: Shop? = null
    private val previousPurchasesRepo: PreviousPurchasesRepo by inject()
    private val mCouponsViewModel by sharedViewModel<CouponsViewModel>()
    private val sectionAdapter: EhDelegatesAdapter by inject()

    private val adapter: EhDelegatesAdapter by inject()
    private val itemFactory: EhAdapterDelegateItemFactory by inject()
    private val ehFeatureToggles: EhFeatureToggles by inject()
    private val screenTracker: ScreenTracker by inject()
    private val eventLogger: EventLogger by inject()
    private val horizontalMainMenuSectionHeaderDelegate = HorizontalMainMenuSectionHeaderDelegate()
    /**
     * Set to -1 when no header tap is pending. Otherwise it holds the header index the user
     * tapped, and the next scroll callback applies it once and resets it.
     */
    private var userSelectedCategoryIndex = -1
    /**
     * Kept so initTopCategorySection can remove the previous listener before adding a new one for
     * the new row count.
     */
    private var topCategoryScrollListener: RecyclerView.OnScrollListener? = null
    private lateinit var horizontalListItemsDelegate: HorizontalListItemsDelegate
    private lateinit var scrollStateHolder: ScrollStateHolder
    private lateinit var horizontalScrollStateHolder: ScrollStateHolder
    private val shimmerTopAdapter: EhDelegatesAdapter by inject()

    /**
     * Cached by createProductCategoryListItems so that a header tap can turn a section name back
     * into its index.
     */
    private var productCategoryListItems: List<ProductCategoryListItem>? = null
    /**
     * Holds the last non-empty query, because empty queries never overwrite it. It is reused when
     * search reopens, when the menu reloads and for the cancel event.
     */
    private var lastSearchQuery: String = ""
    /**
     * Set to true after the first query change. From then on, clearing the query logs a
     * search-cancel event; it is reset when search closes or a result is chosen.
     */
    private var skipCloseEvent: Boolean = false
    /**
     * Mirrors the latest isUpdating value, and add-to-order taps on a latest order are ignored
     * while it is true.
     */
    private var isLoading: Boolean = false
    /**
     * Never reset for this fragment instance, so the out-of-stock count is logged at most once,
     * whichever of shop or menu data arrives last.
     */
    private var isOutOfProductsRecorded: Boolean = false
    private var reloadOnCouponActivation: Boolean = false
    private val prefs by inject<EhPrefs>()
    private lateinit var searchFragmentHandler: SearchFragmentHandler
    private val searchAdapter by inject<EhDelegatesAdapter>()

    /**
     * Being a field, this flag outlives the view, so onViewCreated can reopen the search overlay
     * after the view is recreated.
     */
    private var isSearchViewOpen: Boolean = false
    private val categoryId = ""

    /**
     * One combined snapshot of the four sources. Data-class equality lets getData drop an emission
     * whose four values all equal the previous one.
     */
    private data class MenuViewState(
        val memberModel: MemberModel,
        val menuResponseModel: MenuResponseModel,
        val previousPurchaseModelList: List<PreviousPurchaseModel>,
        val isUpdating: Boolean
    )

    /**
     * The holders are lateinit and only set in onViewCreated, so state saved before the view
     * exists would otherwise throw UninitializedPropertyAccessException.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::scrollStateHolder.isInitialized && ::horizontalScrollStateHolder.isInitialized) {
            scrollStateHolder.onSaveInstanceState(outState)
            horizontalScrollStateHolder.onSaveInstanceState(outState)
        }
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both holders are rebuilt from the same saved bundle on every view creation and handed to
        // the row delegate below.
        scrollStateHolder = ScrollStateHolder(savedInstanceState)
        horizontalScrollStateHolder = ScrollStateHolder(savedInstanceState)

        horizontalListItemsDelegate = HorizontalListItemsDelegate(scrollStateHolder, horizontalScrollStateHolder)
        binding.lceContent.setBackgroundResource(R.color.white)
        // Shimmer placeholders fill the main list and the header strip until populateViews shows
        // real content and hides categoryShimmerRecyclerView.
        showShimmerEffect(R.layout.item_menu_fragment_shimmer_placeholder_layout)
        showShimmerEffect(
            R.layout.item_menu_fragment_product_top_category_shimmer_placeholder_layout,
            shimmerTopAdapter, binding.categoryShimmerRecyclerView)
        searchView?.hide()
        binding.categoryShimmerRecyclerView.show()

        // The search list gets its own adapter and delegates, so search results never mix with the
        // menu rows.
        searchFragmentHandler = SearchFragmentHandler(requireContext(), prefs, searchAdapter, binding.searchResults, binding.divider)
        searchAdapter.addDelegates(SubMenuDelegate(RecyclerViewType.SINGLE_SEARCH))
        searchAdapter.addDelegates(PastSearchProductResultDelegate())
        searchAdapter.setActionCallback(this)

        // The injected adapters are cast to RecyclerView.Adapter before they are attached; this
        // cast fails at runtime if an adapter is not one.
        binding.searchResults.adapter = searchAdapter as RecyclerView.Adapter<*>

        enableShimmerLceLoading()
        adapter.addDelegates(Header3Delegate())
        adapter.addDelegates(LatestOrdersDelegate(true))
        adapter.addDelegates(horizontalListItemsDelegate)
        adapter.addDelegates(CouponsDelegate())
        adapter.setActionCallback(this)
        binding.recyclerView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        sectionAdapter.addDelegates(horizontalMainMenuSectionHeaderDelegate)
        // The header starts with its first entry highlighted until the scroll listener or a tap
        // picks another.
        horizontalMainMenuSectionHeaderDelegate.selectedCategoryPosition = 0
        binding.categoryRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRecyclerView.adapter = sectionAdapter as RecyclerView.Adapter<*>
        sectionAdapter.setActionCallback(this)

        // The menu stream lives until the view is destroyed and is rebuilt on the next
        // onViewCreated.
        getData().autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, ON_DESTROY)).subscribe({
            populateViews(it)
        }, Timber::e)

        // Requests member and previous-purchase data from the repos whose observables getData
        // combines.
        memberRepo.fetchMember()
        previousPurchasesRepo.fetchPreviousPurchases()
        // A shopId of -1 aborts view creation with IllegalArgumentException, so the view model
        // must hold a shop before this view is built.
        if (preOrderViewModel.shopId == -1) {
            throw IllegalArgumentException("Missing shop id")
        } else {
            preOrderViewModel.shopLiveData.observeNonNull(viewLifecycleOwner) { shopRes ->
                if (shopRes is LceResource.Content) {
                    // Stored so that populateViews can log out-of-stock products if the menu
                    // arrives after the shop.
                    selectedShop = shopRes.data
                    paddingHolder?.run {
                        backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)
                        elevation = 0F
                        background = null
                    }
                    binding.categorySelectionContainer.show()
                    // Wires the back, search-menu and search-view clicks on the second toolbar,
                    // which replaces the first once shop data is known.
                    initSearchView(toolbar1)

                    toolbar?.hide()
                    toolbar1?.show()
                    toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopName)?.text = shopRes.data.shopTitle
                    toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopOpenCloseTiming)?.let {
                        it.text = String.format(requireActivity().getString(R.string.open_hour_text), preOrderViewModel.shopOpeningHours)
                    }
                    preOrderViewModel.saveSelectedShopName(shopRes.data.shopTitle)
                    // This covers the case where menu data was stored before the shop arrived; the
                    // reverse order is handled at the end of populateViews(MenuViewState).
                    if (preOrderViewModel.islatestMenuInitialized() && preOrderViewModel.isPreviousPurchaseModelList() && !isOutOfProductsRecorded) {
                        isOutOfProductsRecorded = true
                        logNoOfOutOfStockProducts(eventLogger, shopRes.data, preOrderViewModel.latestMenu, preOrderViewModel.previousPurchaseModelList)
                    }
                }
            }
        }

        binding.basketButton.layoutHolder.setOnClickListener {
            eventLogger.startRecordCartScreenLoadTime()
            preOrderViewModel.navToBasket()
        }
        // The button is disabled while updating or finalizing. The loader shows during an update
        // and is hidden only when neither flag is set, so during finalizing alone it keeps its
        // last state.
        preOrderViewModel.stateStore.stateLiveData.observeNonNull(viewLifecycleOwner) { preOrderState ->
            binding.basketButton.isEnabled = !preOrderState.isUpdating && !preOrderState.isFinalizing

            binding.basketButton.showGoToBasketLayout(preOrderState.isUpdating)
            if (preOrderState.isUpdating) {
                binding.basketButton.showLoader()
                binding.basketButton.show()
            } else if (!preOrderState.isUpdating && !preOrderState.isFinalizing) {
                binding.basketButton.hideLoader()
            }
        }

        preOrderViewModel.basketButtonState.observeNonNull(viewLifecycleOwner) { basketButtonState ->
            binding.basketButton.showBtnState(basketButtonState)
            // True whenever the basket holds at least one item.
            reloadOnCouponActivation = basketButtonState.count > 0
            hideBtnLoaderIfGotPrice(basketButtonState.totalPriceDouble)
        }

        // A null order total is mapped to 0.0 and repeats are dropped, so only a changed positive
        // total can reach hideBtnLoaderIfGotPrice and hide the loader.
        val orderObservable: Observable<Double?> = preOrderViewModel.stateStore.orderObservable.map { it.orderTotal ?: 0.0 }.distinctUntilChanged()
        orderObservable.autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, ON_DESTROY)).subscribe(::hideBtnLoaderIfGotPrice, Timber::e)
        // Restores the search overlay, or the closed state, after the view is recreated, based on
        // the field value.
        if (isSearchViewOpen) {
            showSearchView()
        } else {
            hideSearchRelatedViews()
        }
    }

    /**
     * Registers this fragment as search listener, hides the shop name and opening hours, and
     * re-runs the search with lastSearchQuery. Tapping the dimmed background behind the results
     * closes everything again.
     */
    private fun showSearchView() {
        materialSearchView?.setOnQueryTextListener(this)
        materialSearchView?.setOnSearchViewListener(this)
        isSearchViewOpen = true
        toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopName)?.hide()
        toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopOpenCloseTiming)?.hide()
        binding.searchResults.show()
        binding.searchResults.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))

        materialSearchView?.let { searchView ->
            searchView.show()
            searchFragmentHandler.initSearchView(requireContext(), searchView, null)
            searchFragmentHandler.searchData(lastSearchQuery, categoryId)
        }
        binding.divider.show()
        // Despite its name, this call hides nothing; it only makes the search view's up button
        // close the keyboard and the search views.
        hideSearchView()
        binding.searchResultsBG.show()
        binding.searchResultsBG.setOnClickListener {

            closeKeyboard()
            hideSearchRelatedViews()
        }
    }

    /**
     * An empty submit still runs searchData with the empty query, but it keeps the previous
     * lastSearchQuery.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        if (query.isNotEmpty()) {
            lastSearchQuery = query
        }
        searchFragmentHandler.searchData(query, categoryId)
        return true
    }

    /**
     * Example: typing "tea" stores "tea" and arms skipCloseEvent; clearing the box then logs a
     * cancel for "tea". The very first change only arms the flag and never logs a cancel, even
     * when it is empty.
     */
    override fun onQueryTextChange(query: String): Boolean {
        if (query.isNotEmpty()) {
            lastSearchQuery = query
        }

        if (skipCloseEvent && query.isEmpty()) {
            eventLogger.logProductSearchCancel(lastSearchQuery)
        } else {
            skipCloseEvent = true
        }
        searchFragmentHandler.searchData(query, categoryId)
        return true
    }

    override fun onSearchViewShown() {
        materialSearchView?.requestFocus()
    }

    override fun onSearchViewClosed() {
    }

    private fun hideSearchView() {
        materialSearchView?.findViewById<View>(com.miguelcatalan.materialsearchview.R.id.action_up_btn)?.setOnClickListener {
            closeKeyboard()
            hideSearchRelatedViews()
        }
    }

    /**
     * The listeners are cleared before closeSearch, so any query or close callbacks from closing
     * cannot reach this fragment. The query, flag and open state are reset so the next open starts
     * fresh.
     */
    private fun hideSearchRelatedViews() {
        materialSearchView?.setOnQueryTextListener(null)
        materialSearchView?.setOnSearchViewListener(null)
        lastSearchQuery = ""
        isSearchViewOpen = false
        skipCloseEvent = false
        materialSearchView?.closeSearch()
        toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopName)?.show()
        toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopOpenCloseTiming)?.show()
        materialSearchView?.hide()
        binding.divider.hide()
        binding.searchResults.hide()
        binding.searchResultsBG.hide()
    }

    private fun initSearchView(toolbarView: Toolbar?) {
        toolbarView?.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // Only action_search is handled, and returning false leaves the click unconsumed for any
        // other handler.
        toolbarView?.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_search -> {
                    showSearch()
                }
            }
            false
        }

        searchView?.setOnClickListener { showSearch() }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackNewPreOrderScreen(this)
        // Tags crash reports with the current shop id each time the screen resumes.
        FirebaseCrashlytics.getInstance().setCustomKey("shop_id", preOrderViewModel.shopId)
    }

    private fun showSearch() {
        eventLogger.logEventProductSearch()
        showSearchView()
    }

    /**
     * Only a positive total hides the loader; null, 0.0 or a negative total leave it as it is.
     */
    private fun hideBtnLoaderIfGotPrice(totalPrice: Double?) {
        if (totalPrice != null && totalPrice > 0) {
            binding.basketButton.hideLoader()
        }
    }

    /**
     * Navigates to product details only for a successful result that carries both the id list and
     * the default article number; any other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SearchFragmentHandler.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val selectedIds = data.getStringArrayListExtra(SearchFragmentHandler.IDS)
                val defaultArticleNumber = data.getStringExtra(SearchFragmentHandler.DEFAULT_ARTICLE_NUMBER)
                if (selectedIds != null && defaultArticleNumber != null) {
                    safeNavigate(MenuFragmentDirections.actionMenuFragmentToProductDetailsFragment(defaultArticleNumber, selectedIds.toTypedArray()))
                }
            }
        }
    }

    /**
     * Stores the snapshot in the shared view model first, so tag changes can rebuild the list
     * through the second overload without a new stream emission.
     */
    @SuppressLint("VisibleForTests")
    private fun populateViews(menuViewState: MenuViewState) {
        preOrderViewModel.latestMenu = menuViewState.menuResponseModel
        preOrderViewModel.previousPurchaseModelList = menuViewState.previousPurchaseModelList
        preOrderViewModel.memberModel = menuViewState.memberModel
        preOrderViewModel.isUpdating = menuViewState.isUpdating
        // The selection map from this call is passed to the second overload below, so the stored
        // tag choice of each group is applied to its chips.
        preOrderViewModel.initSelectedCategoryWithProducts(menuViewState.menuResponseModel)

        toolbar?.menu?.clear()
        toolbar?.inflateMenu(R.menu.menu_preorder_search)

        isLoading = menuViewState.isUpdating

        populateViews(
            menuViewState.menuResponseModel,
            menuViewState.previousPurchaseModelList,
            menuViewState.memberModel,
            menuViewState.isUpdating,
            preOrderViewModel.selectedCategoryWithProducts)

        // Logs the out-of-stock count only if the shop arrived before this menu; otherwise the
        // shop observer in onViewCreated does it.
        selectedShop?.let { shop ->
            if (!isOutOfProductsRecorded) {
                isOutOfProductsRecorded = true
                logNoOfOutOfStockProducts(eventLogger, shop, menuViewState.menuResponseModel, menuViewState.previousPurchaseModelList)
            }
        }
    }

    private fun logNoOfOutOfStockProducts(eventLogger: EventLogger, selectedShop: Shop, menuResponseModel: MenuResponseModel, previousPurchaseModelList: List<PreviousPurchaseModel>) {
        // Logging failures are written to Timber rather than thrown, so they cannot interrupt
        // rendering.
        runCatching {
            preOrderViewModel.logNoOfOutOfStockProducts(eventLogger, selectedShop, menuResponseModel, previousPurchaseModelList)
        }.onFailure { Timber.e(it) }
    }

    private fun populateViews(
        menuResponseModel: MenuResponseModel,
        previousPurchaseModelList: List<PreviousPurchaseModel>,
        memberModel: MemberModel,
        isUpdating: Boolean,
        selectedCategoryWithProducts: MutableMap<String, TagModel>
    ) {
        // The && binds tighter than the ||. With the toggle off and an update running, or when
        // coming from a favourite, only the loading state is shown; with the toggle on and
        // fromFavorite false, the list renders even while updating.
        if (!ehFeatureToggles.isAsyncPreorderFlowEnabled && isUpdating || preOrderViewModel.fromFavorite) {
            showLceLoading()
        } else {
            val adapterDelegateItems = mutableListOf<AdapterDelegateItem>()

            // The latest-orders row is added only when there are previous purchases, and always as
            // the first row.
            if (previousPurchaseModelList.isNotEmpty()) {
                adapterDelegateItems.add(LatestOrdersItem(previousPurchaseModelList.map { previousPurchaseModel ->
                    previousPurchaseModel.toLatestOrderItem()
                })
                )
            }

            if (menuResponseModel.menu.isNotEmpty()) {
                val menuItems = menuResponseModel.menu

                // Creates product category items and add to adapter delegate items
                menuItems.forEach { menuItemModel ->
                    val uniqueProductCategories = menuItemModel
                        .masterProducts
                        .flatMap { it.menuTags }
                        .distinctBy { it.text }
                    // Example: products tagged [Hot, Cold] and [Hot] give the unique tags [Hot,
                    // Cold], and Hot is first. If the stored selection for the group's name is
                    // Cold, the chips are Hot(false) and Cold(true). A group whose products carry
                    // no tags adds no row, and an unmatched selection leaves every chip
                    // unselected.
                    uniqueProductCategories
                        .firstOrNull()
                        ?.let { firstProductCategory ->
                            val selectedProductCategory = menuItemModel
                                .masterProducts
                                .flatMap { it.menuTags }
                                .distinctBy { it.text }
                                .firstOrNull { it.text == selectedCategoryWithProducts[menuItemModel.name]?.text }

                            val listOfProductCategories = uniqueProductCategories
                                .map {
                                    ProductCategoryNameItem(
                                        menuItemModel.name,
                                        it,
                                        it.text == selectedProductCategory?.text,
                                        firstProductCategory.text
                                    )
                                }
                            val menuList = getMenuList(
                                menuItemModel,
                                selectedProductCategory,
                                getDpToPx(MENU_PRODUCT_ITEM_WIDTH),
                                MENU_PRODUCT_ITEM_TITLE_TEXT_SIZE)
                            val horizontalListItems = HorizontalListItems(
                                firstProductCategory.text,
                                listOfProductCategories,
                                menuList)
                            adapterDelegateItems.add(horizontalListItems)
                        }
                }
            }

            // A spacer row always closes the menu rows, ahead of any coupon row.
            adapterDelegateItems.add(
                SpaceItem(
                    "small",
                    ContextCompat.getColor(requireContext(), R.color.white)))

            val couponRelatedAdapterDelegateItems = createCouponRelatedItems(memberModel)
            adapterDelegateItems.addAll(couponRelatedAdapterDelegateItems)
            adapter.setItems(adapterDelegateItems)

            sectionAdapter.setItems(createProductCategoryListItems(menuResponseModel, previousPurchaseModelList.isNotEmpty()))
            // createCouponRelatedItems returns at most one row, so subtracting one removes the
            // coupon row from the count. Example: latest orders, three groups, spacer and coupons
            // give 6 items and a categorySize of 5; without coupons it is 5 of 5.
            initTopCategorySection(binding.recyclerView, if (couponRelatedAdapterDelegateItems.isNotEmpty()) adapterDelegateItems.size - 1 else adapterDelegateItems.size)
            binding.categoryShimmerRecyclerView.hide()
            showLceContent()
            setData(menuResponseModel)
            searchView?.show()
        }
        // The menu load timer is stopped after every call, whether content or only the loading
        // state was shown.
        eventLogger.stopRecordMenuWallScreenLoadTime()

    }

    /**
     * Gives the search handler the new menu and, if a query is pending, re-runs it so open results
     * reflect the reload.
     */
    private fun setData(menuResponseModel: MenuResponseModel) {
        searchFragmentHandler.setData(menuResponseModel)
        if (lastSearchQuery.isNotEmpty()) {
            searchFragmentHandler.searchData(lastSearchQuery, categoryId)
        }
    }

    private fun initTopCategorySection(recyclerView: RecyclerView, categorySize: Int) {
        // populateViews runs again for every emission and tag change, so the old listener is
        // removed first to avoid stacking listeners with stale counts.
        topCategoryScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleSelectedCategoryPosition(recyclerView, categorySize)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Recomputing once scrolling settles catches a final position that the last
                // onScrolled call may not have reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleSelectedCategoryPosition(recyclerView, categorySize)
                }
            }
        }.also { topCategoryScrollListener = it })
    }

    /**
     * Example with categorySize 5: first fully visible row 2 and last row 3 selects header 2; a
     * last row of 4 selects 4. A first row of -1 (none fully visible) or 5 (the coupon row) leaves
     * the header untouched. A pending user tap overrides both and is consumed here.
     */
    private fun handleSelectedCategoryPosition(recyclerView: RecyclerView, categorySize: Int) {
        val visibleListFirstItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        val visibleListLastItemPosition =
            (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
        if (visibleListFirstItemPosition >= 0 && visibleListFirstItemPosition != categorySize) {
            if (userSelectedCategoryIndex != -1) {
                horizontalMainMenuSectionHeaderDelegate.selectedCategoryPosition = userSelectedCategoryIndex
                userSelectedCategoryIndex = -1
            } else {
                // fix selected title position when at last item
                if (visibleListLastItemPosition == categorySize - 1) {
                    horizontalMainMenuSectionHeaderDelegate.selectedCategoryPosition = visibleListLastItemPosition
                } else {
                    horizontalMainMenuSectionHeaderDelegate.selectedCategoryPosition = visibleListFirstItemPosition
                }
            }
            // The header is redrawn to move the highlight and then scrolled to the first visible
            // row's index, not to the selected index.
            binding.categoryRecyclerView.adapter?.notifyDataSetChanged()
            (binding.categoryRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                visibleListFirstItemPosition,
                0
            )
        }
    }

    private fun createProductCategoryListItems(
        menuResponseModel: MenuResponseModel,
        isPreviousOrderItemsPresent: Boolean
    ): List<ProductCategoryListItem> {
        // The header has a latest-orders entry first when purchases exist, then one entry per menu
        // group, so it can be indexed like the main list.
        val productCategoryListItemList = mutableListOf<ProductCategoryListItem>()
        if (isPreviousOrderItemsPresent) {
            productCategoryListItemList.add(ProductCategoryListItem(requireContext().getString(R.string.pre_order_screen_latest_orders_title)))
        }
        val listOfProductCategoryListItems =
            menuResponseModel.menu.map { it.toProductCategoryListItem() }
        productCategoryListItemList.addAll(listOfProductCategoryListItems)
        return productCategoryListItemList.apply {
            this@MenuFragment.productCategoryListItems = this
        }
    }

    private fun createCouponRelatedItems(
        member: MemberModel
    ): List<AdapterDelegateItem> {
        return mutableListOf<AdapterDelegateItem>().apply {
            if (member.coupons.isNotEmpty()) {
                add(
                    itemFactory.createCouponsItem(member)
                )
            }
        }
    }

    private fun memberModel(): Observable<MemberModel> = memberRepo.getMemberModelObservable()

    private fun previousPurchasesModel(): Observable<List<PreviousPurchaseModel>> = previousPurchasesRepo.previousPurchasesObservable

    /**
     * combineLatest emits only after all four sources have emitted at least once, then again
     * whenever any of them changes.
     */
    private fun getData(): Observable<MenuViewState> {
        val combine: (MemberModel, MenuResponseModel, List<PreviousPurchaseModel>, Boolean) -> MenuViewState = { member, menuResponseModel, previousPurchaseModelList, isUpdating ->
            MenuViewState(member, menuResponseModel, previousPurchaseModelList, isUpdating)
        }

        // Only changes of the updating flag pass through, so other state-store changes do not
        // rebuild the menu.
        val isUpdating = preOrderViewModel.stateStore.stateObservable.map { it.isUpdating }.distinctUntilChanged()
        return Observables.combineLatest(
            memberModel(),
            preOrderViewModel.menuModel(),
            previousPurchasesModel(),
            isUpdating,
            combine
        ).distinctUntilChanged()
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is CouponDelegate.Action -> handleCouponClick(action)
            is VerticalCouponDelegate.Action -> handleVerticalCouponClick(action)
            is MenuCategoryDelegate.Action.ClickAction -> handleMenuCategoryClick(action)
            is LatestOrderDelegate.Action.ClickAddToOrder -> {
                // Taps during an update are dropped. A taken tap adds the past order's articles
                // and bounces the basket button.
                if (!isLoading) {
                    eventLogger.logEventLatestPurchaseClick()
                    preOrderViewModel.addArticlesFrom(action.couponItem.model)
                    startAnimationOnLatestOrderAdd(requireContext(), binding.basketButton)
                }
            }
            is HorizontalListItemsDelegate.Action.ClickAction -> handleProductCategoryClick(action)
            is HorizontalProductCategoryListDelegate.Action.ClickAction -> handleTagSelectionClick(
                action
            )
            is HorizontalSubMenuDelegate.Action -> handleProductClick(action)
            is HorizontalMainMenuSectionHeaderDelegate.Action.ClickAction -> scrollToSelectedProductCategoryClick(
                action
            )
            is SubMenuDelegate.Action.ClickAction -> {
                // Picking a result counts as a completed search, so the flag is disarmed and
                // clearing the query afterwards logs no cancel. The title is saved as a past
                // search.
                skipCloseEvent = false
                prefs.saveLastSearchResult(action.item.title)
                handleSearchProductSelection(action)
            }
            is PastSearchProductResultDelegate.Action.ClickAction -> {
                // A past-search tap becomes the current query and runs it again.
                lastSearchQuery = action.item.productName
                searchFragmentHandler.searchData(action.item.productName, categoryId)
            }
        }
    }

    private fun startAnimationOnLatestOrderAdd(
        context: Context,
        view: View
    ) {
        fun animateView(
            context: Context,
            view: View
        ) {
            val animation = AnimationUtils.loadAnimation(
                context,
                R.anim.preorder_bounce
            )
            view.startAnimation(animation)
        }

        // If the basket button is not yet visible, the bounce waits 500 ms before it starts.
        if (view.visibility == View.VISIBLE) {
            animateView(context, view)
        } else {
            view.postDelayed({
                animateView(context, view)
            }, 500)
        }
    }

    private fun handleSearchProductSelection(action: SubMenuDelegate.Action.ClickAction) {
        eventLogger.logSelectProductSearch(action.item.title, action.item.defaultArticleNumber, lastSearchQuery)
        closeKeyboard()
        // The comma-separated id is split into the argument array, e.g. "a,b" becomes ["a", "b"].
        safeNavigate(
            MenuFragmentDirections.actionMenuFragmentToProductDetailsFragment(
                action.item.defaultArticleNumber,
                ArrayList(action.item.id.split(","))
                    .toTypedArray()
            ))
    }

    private fun scrollToSelectedProductCategoryClick(action: HorizontalMainMenuSectionHeaderDelegate.Action.ClickAction) {
        // The elvis only covers a missing cache. An unknown name gives -1 from indexOf, which
        // userSelectedCategoryIndex already uses to mean no selection.
        val categoryIndex = productCategoryListItems?.map {
            it.sectionCategoryName
        }?.indexOf(action.item.sectionCategoryName)
            ?: 0

        // Marks the selection as user initiated, so the scroll listener applies this index
        // instead of the first visible position
        userSelectedCategoryIndex = categoryIndex
        // The same index is used in both lists, so header entry i must line up with main-list row
        // i. The main list scrolls after 50 ms and the header after 100 ms.
        binding.recyclerView.postDelayed({
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                categoryIndex,
                0)
        }, 50)
        binding.categoryRecyclerView.postDelayed({
            // Sets the highlight directly, so the header shows the tapped entry even if no scroll
            // callback fires.
            horizontalMainMenuSectionHeaderDelegate.selectedCategoryPosition = categoryIndex
            binding.categoryRecyclerView.adapter?.notifyDataSetChanged()
            (binding.categoryRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                categoryIndex,
                0
            )
        }, 100)
    }

    private fun handleProductClick(action: HorizontalSubMenuDelegate.Action) {
        when (action) {
            is HorizontalSubMenuDelegate.Action.ClickAction -> {
                eventLogger.startRecordProductDetailScreenLoadTime(action.item.defaultArticleNumber)
                // The comma-separated id becomes the argument array; the outOfStock flag is passed
                // on to the details screen.
                val ids = action.item.id.split(",").toTypedArray()
                safeNavigate(
                    MenuFragmentDirections.actionMenuFragmentToProductDetailsFragment(
                        action.item.defaultArticleNumber,
                        ids,
                        null,
                        action.item.outOfStock
                    ))
            }
            is HorizontalSubMenuDelegate.Action.LongClickAction -> {
                val ids = action.item.id.split(",").toTypedArray()
                // A long click shows a preview dialog instead of navigating. The price amount is
                // passed as its string form together with its currency code.
                val productPreviewModel = ProductPreviewFragment.ProductPreviewModel(action.item.defaultArticleNumber, ids, null,
                    action.item.title, action.item.imageUrl, action.item.outOfStock,
                    action.item.priceModel.amount.toString(), action.item.priceModel.currencyCode, false
                )
                ProductPreviewFragment.getInstance(productPreviewModel).show(requireActivity().supportFragmentManager, "ProductPreviewFragment")
            }
        }
    }

    private fun handleTagSelectionClick(action: HorizontalProductCategoryListDelegate.Action.ClickAction) {
        // When tag selection changed we need to update the recycler view
        // Since the entire adapter is being replaced just to replace one list item, we need the recycler
        // view to update via binding
        horizontalListItemsDelegate.run {
            updateRecyclerView = true
            updateTagRecyclerView = true
        }
        // The new tag is stored first, so the rebuild below reads it from
        // selectedCategoryWithProducts.
        preOrderViewModel.updateSelectedTagForCategory(
            action.item.productCategory,
            action.item.productCategoryTagModel
        )
        // Rebuilds from the copies stored by populateViews(MenuViewState), so this only works
        // after at least one stream emission has been handled.
        populateViews(
            preOrderViewModel.latestMenu,
            preOrderViewModel.previousPurchaseModelList,
            preOrderViewModel.memberModel,
            preOrderViewModel.isUpdating,
            preOrderViewModel.selectedCategoryWithProducts
        )
    }

    private fun handleProductCategoryClick(action: HorizontalListItemsDelegate.Action.ClickAction) {
        preOrderViewModel.lastSelectedMenuCategory = action.item.productCategoryName
        safeNavigate(MenuFragmentDirections.actionMenuFragmentToSubMenuFragment(action.item.productCategoryName))
    }

    private fun handleMenuCategoryClick(action: MenuCategoryDelegate.Action.ClickAction) {
        // The category's text is stored as the last selection, while navigation uses its id.
        preOrderViewModel.lastSelectedMenuCategory = action.categoryItem.text
        safeNavigate(MenuFragmentDirections.actionMenuFragmentToSubMenuFragment(action.categoryItem.id))
    }

    private fun handleCouponClick(action: CouponDelegate.Action) {
        // Does nothing once the fragment has no context. A button tap toggles the coupon directly,
        // and a card tap opens its dialog first.
        context?.run {
            when (action) {
                is CouponDelegate.Action.ClickButton -> {
                    val view = action.view
                    activateCoupon(
                        action.couponItem.title,
                        action.couponItem.couponKey,
                        action.couponItem.couponTypeKey,
                        action.couponItem.isActivated,
                        view
                    )
                }
                is CouponDelegate.Action.ClickCard -> {
                    val view = action.view
                    handleCouponCardClick(view, action.couponItem)
                }
            }
        }
    }

    private fun handleVerticalCouponClick(action: VerticalCouponDelegate.Action) {
        context?.run {
            when (action) {
                is VerticalCouponDelegate.Action.ClickButton -> {
                    val view = action.view
                    activateCoupon(
                        action.item.title,
                        action.item.couponKey,
                        action.item.couponTypeKey,
                        action.item.isActivated,
                        view
                    )
                }
                is VerticalCouponDelegate.Action.ClickCard -> {
                    val view = action.view
                    handleCouponCardClick(view, action.item)
                }
            }
        }
    }

    /**
     * The dialog's confirm action toggles using the isActivated value captured when the card was
     * tapped.
     */
    private fun handleCouponCardClick(view: View, couponItem: CouponItem) {
        EhDialog.createCouponDialog(
            requireContext(),
            couponItem.title,
            couponItem.subtitle,
            couponItem.description,
            couponItem.longDescription,
            couponItem.expiresText,
            couponItem.imageUrl,
            couponItem.isAboutToExpire,
            couponItem.isActivated
        ) {
            activateCoupon(
                couponItem.title,
                couponItem.couponKey,
                couponItem.couponTypeKey,
                couponItem.isActivated,
                view
            )
        }
            .show()
    }

    private fun activateCoupon(
        title: String?,
        couponKey: String,
        couponTypeKey: String,
        isActivated: Boolean,
        view: View
    ) {
        // Shows the loader inside the tapped coupon view, then requests the opposite activation
        // state: an active coupon is sent false, an inactive one true.
        view.findViewById<View>(R.id.loadingHolder).show()
        mCouponsViewModel.updateCoupon(
            title,
            couponKey,
            couponTypeKey,
            "Top Menu",
            !isActivated
        )
    }

    private fun MenuItemModel.toTopMenuMenuItem() =
        MenuCategoryItem(
            name,
            name,
            textColour,
            image
        )

    private fun PreviousPurchaseModel.toLatestOrderItem(): LatestOrderItem {
        // A price is formatted only when the gross total is above 0.0; a total of 0.0 leaves it
        // unformatted.
        return LatestOrderItem(
            imageUrl = image,
            title = orderName,
            description = orderDescription,
            price = if (orderGrossTotal > 0.0) HelperFunctions.formatCurrency(
                orderGrossTotal,
                currencyCode,
                true
            ) else "",
            model = this
        )
    }

    private fun MenuItemModel.toProductCategoryListItem(): ProductCategoryListItem {
        return ProductCategoryListItem(name)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes true here, unlike the call at the end of populateViews, when the fragment is
        // destroyed.
        eventLogger.stopRecordMenuWallScreenLoadTime(true)
    }

    override var bottomPadding: Int = 0

    companion object {
        private const val TAG = "MenuFragment"
    }

    private fun closeKeyboard() {
        val imm = requireContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(materialSearchView?.windowToken, 0)
    }

    /**
     * Reports whether the search view was visible before this call and always closes the search
     * views as a side effect, even when they were already hidden.
     */
    fun isSearchViewOpen(): Boolean {
        val isSearchViewVisible = materialSearchView != null && materialSearchView?.visibility == View.VISIBLE
        hideSearchRelatedViews()
        return isSearchViewVisible
    }
}
