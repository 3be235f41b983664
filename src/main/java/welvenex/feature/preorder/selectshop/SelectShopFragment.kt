/*
 * Drives the pre-order shop picker: a map with a draggable bottom sheet listing shops.
 * onViewCreated builds the map delegate and checks location permission. Either permission outcome
 * then calls finishLayouting, which attaches the adapter, observes the view model and wires the
 * sheet's slide effects. Each shops-list emission is shown as loading, error or content, and
 * content is split into "recent" and "nearest" tabs. Taps from the list and the map both reach
 * handleShopClick. That call either opens the notifications intro for a result, keeping the chosen
 * shop in saved fields, or goes straight to PreOrderActivity.
 */
package welvenex.feature.preorder.selectshop

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.ActivityNavigator
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.Header3Delegate
import com.welvenex.map.BaseMapFragment
import com.welvenex.map.ShopDetailsActivity
import com.welvenex.map.ShopMapDelegate
import com.welvenex.onboarding.PreOrderIntroActivity
import com.welvenex.onboarding.preOrderIntroIntent
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.patloew.rxlocation.RxLocation

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.withBottomInset
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.utils.dpToPx
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.location.lastLocationIfPermitted
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.shop.CoffeeShopModel
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.Shop
import welvenex.core.viewmodel.ShopsViewModel
import welvenex.feature.preorder.PreOrderActivity
import welvenex.feature.preorder.R
import welvenex.feature.preorder.delegates.EmptyStateSelectShopDelegate
import welvenex.feature.preorder.delegates.EmptyStateSelectShopItem

import io.reactivex.Single

import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Open so that subclasses can change setPaddings and handleShopClick. It receives the list's item
 * actions because onCreate registers it as the adapter's callback.
 */
open class SelectShopFragment : BaseMapFragment(), AdapterDelegateAction.Callback {

    /**
     * One adapter serves every list state. Each setItems call replaces the shown items, whether
     * they are shop rows or a single empty-state row.
     */
    private val adapter: EhDelegatesAdapter by inject()
    private val viewModel: SelectShopViewModel by viewModel()
    private val shopsViewModel: ShopsViewModel by viewModel()
    private val rxLocation: RxLocation by inject()
    private val prefs: EhPrefs by inject()
    private val screenTracker: ScreenTracker by inject()
    private val eventLogger: EventLogger by inject()

    private var rootView: View? = null

    var toolbar: Toolbar? = null

    var paddingHolder: View? = null

    /**
     * These four fields hold the shop chosen before the intro activity starts. onActivityResult
     * replays them, and onSaveInstanceState keeps them, so navigation still works if the fragment
     * is recreated while the intro is open.
     */
    private var selectedShopId = 0

    private var selectedShopName = ""

    private var shopOpeningHours = ""

    private var marketCountryCode = ""

    /**
     * Picks which tab showShopsInfo re-applies on each new emission. It is not written to the
     * saved state, so a recreated fragment starts on NEAR_BY again.
     */
    private var currentShopSelection = CurrentShopSelection.NEAR_BY

    private enum class CurrentShopSelection {
        NEAR_BY,
        LATEST
    }

    /**
     * Assigned in onViewCreated. setPaddings and onLocationPermissionGranted read it, so they must
     * run only after that assignment.
     */
    internal lateinit var mapDelegate: ShopMapDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation. A missing key falls back to 0 or an empty string, the same
        // values as a fresh start.
        savedInstanceState?.let {
            selectedShopId = it.getInt(KEY_SELECTED_SHOP_ID, 0)
            selectedShopName = it.getString(KEY_SELECTED_SHOP_NAME) ?: ""
            shopOpeningHours = it.getString(KEY_SHOP_OPENING_HOURS) ?: ""
            marketCountryCode = it.getString(KEY_MARKET_COUNTRY_CODE) ?: ""
        }

        // Delegates are registered before any setItems call. Each item type passed later, ShopItem
        // or EmptyStateSelectShopItem, needs a matching delegate here to be rendered.
        adapter.addDelegates(
            Header3Delegate(),
            ShopItemAdapterDelegate(),
            EmptyStateSelectShopDelegate())
        // Routes the list's ClickSelect and ClickShowShopDetails actions to onAction.
        adapter.setActionCallback(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_SHOP_ID, selectedShopId)
        outState.putString(KEY_SELECTED_SHOP_NAME, selectedShopName)
        outState.putString(KEY_SHOP_OPENING_HOURS, shopOpeningHours)
        outState.putString(KEY_MARKET_COUNTRY_CODE, marketCountryCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflated view is kept because later callbacks (list updates, clicks, insets) look up
        // child views through it. They do nothing while it is null.
        return inflater.inflate(R.layout.select_shop_fragment, container, false).apply {
            this@SelectShopFragment.rootView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        // Hidden here; nothing else in this class shows it again.
        paddingHolder?.hide()

        // The map pulls its shops through getShopsToDisplay and reports marker taps through
        // handleShopInfoClicked, so map and list selections share one path.
        mapDelegate = ShopMapDelegate(
            fragment = this,
            getShopsToDisplay = this::getShopsToDisplay,
            onShopSelectedListener = this::handleShopInfoClicked,
            countryCode = prefs.MEMBERCOUNTRY
        )

        (childFragmentManager.findFragmentById(R.id.map_fragment) as? SupportMapFragment)?.getMapAsync(
            mapDelegate
        )

        // Layout is not finished here directly. It happens in whichever permission callback runs,
        // at once when permission is already held, or after the request otherwise.
        if (hasLocationPermission()) {
            onLocationPermissionGranted()
        } else {
            askForLocationPermission()
        }
    }

    override fun onLocationPermissionDenied() {
        super.onLocationPermissionDenied()
        finishLayouting()
    }

    override fun onLocationPermissionGranted() {
        super.onLocationPermissionGranted()
        // Only the granted path gives the map a location source. After a denial the map gets no
        // user location.
        mapDelegate.setLocationProvider(rxLocation.lastLocationIfPermitted(requireContext()))
        finishLayouting()
    }

    /**
     * The top inset pushes the search holder down and becomes the map's top padding. The map's
     * bottom padding is fixed at 310dp so its content stays clear of the sheet. The bottom inset
     * pads the list and both placeholder holders.
     */
    open fun setPaddings() {
        rootView?.also { view ->
            withTopInset(view) {
                view.findViewById<View>(R.id.searchHolder).topPadding = it
                mapDelegate.setPadding(0, it, 0, 310.dpToPx)
            }
            withBottomInset(view) {
                view.findViewById<RecyclerView>(R.id.shopsList).bottomPadding = it
                view.findViewById<ConstraintLayout>(R.id.loadingHolder).bottomPadding = it
                view.findViewById<ConstraintLayout>(R.id.emptyHolder).bottomPadding = it
            }
        }
    }

    /**
     * The list observer is registered here and not in onViewCreated, so list states start
     * rendering only after the permission outcome.
     */
    private fun finishLayouting() {
        rootView?.also { view ->
            val shopsListView = view.findViewById<RecyclerView>(R.id.shopsList)
            val searchView = view.findViewById<CardView>(R.id.search)
            val backDrop = view.findViewById<ConstraintLayout>(R.id.shopsListContainer)

            // The injected adapter is cast to RecyclerView.Adapter so it can be assigned here.
            shopsListView.adapter = adapter as RecyclerView.Adapter<*>
            viewModel.shopsList.observeNonNull(this) { showShopsList(it) }

            searchView.hide()
            setPaddings()

            // slideOffset runs from 0 (collapsed) to 1 (expanded). The map tint alpha follows it
            // directly. The sheet's top padding grows from 8dp to 8dp plus the search holder's top
            // inset. Example: with a 48px inset at offset 0.5, the padding becomes 8.dpToPx + 24.
            val behavior = BottomSheetBehavior.from(backDrop)
            behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    val mapTint = view.findViewById<View?>(R.id.map_tint)
                    mapTint?.alpha = slideOffset
                    val topPadding = view.findViewById<ConstraintLayout?>(R.id.searchHolder)?.paddingTop ?: 0
                    bottomSheet.topPadding = 8.dpToPx + (topPadding * slideOffset).toInt()
                    // While the sheet is not fully expanded, the list is held at its first item,
                    // so it reopens at the top.
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        shopsListView.scrollToPosition(0)
                    }
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from the intro or details screens.
        screenTracker.trackScreen(this)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is ShopItemAdapterDelegate.Action.ClickSelect -> {
                handleShopClick(action.shopId, action.shopName, action.shopOpeningHours,
                    action.marketCountryCode)
            }
            is ShopItemAdapterDelegate.Action.ClickShowShopDetails -> {
                // Opening shop details skips the onboarding check and passes only the shop id.
                requireActivity().startActivity(ShopDetailsActivity.getIntent(requireContext(), action.shopId))
            }
        }
    }

    /**
     * Both model types are turned into the same arguments. A null opening-hours result becomes an
     * empty string, and any other Shop subtype is ignored.
     */
    internal fun handleShopInfoClicked(shop: Shop) {
        when (shop) {
            is PreorderShopModel -> {
                handleShopClick(shop.id, shop.name, HelperFunctions.getShopOpeningHours(shop.openFrom,
                    shop.openTo).orEmpty(),
                    shop.marketCountryCode)
            }
            is CoffeeShopModel -> {
                handleShopClick(shop.id, shop.name, HelperFunctions.getShopOpeningHours(shop.openFrom,
                    shop.openTo).orEmpty(),
                    shop.marketCountryCode)
            }
        }
    }

    /**
     * Default behaviour for a shop choice. The call below takes the country code before the
     * opening hours, unlike this method's parameter order.
     */
    open fun handleShopClick(shopId: Int, shopName: String, shopOpeningHours: String, marketCountryCode: String) {
        checkShouldShowOnBoarding(shopId, shopName, marketCountryCode, shopOpeningHours)
    }

    /**
     * The map's data source always asks for PRE_ORDER shops.
     */
    internal fun getShopsToDisplay(): Single<out List<Shop>> {
        return shopsViewModel.getShops(ShopsViewModel.ShopsType.PRE_ORDER)
    }

    private fun checkShouldShowOnBoarding(shopId: Int, shopName: String, marketCountryCode: String, shopOpeningHours: String) {
        // Does nothing if the view has been discarded.
        rootView?.let { view ->
            val rootViewRecyclerView = view.findViewById<RecyclerView>(R.id.shopsList)
            val notificationsEnabled =
                NotificationManagerCompat.from(rootViewRecyclerView.context).areNotificationsEnabled()
            // With notifications off, the intro is shown first and the selection is kept for its result
            if (!notificationsEnabled) {
                selectedShopId = shopId
                selectedShopName = shopName
                this@SelectShopFragment.marketCountryCode = marketCountryCode
                this@SelectShopFragment.shopOpeningHours = shopOpeningHours
                // In this branch the flag passed is always true.
                val intent = rootViewRecyclerView.context.preOrderIntroIntent(!notificationsEnabled)
                // The result comes back in onActivityResult, which reads the fields set above.
                startActivityForResult(intent, PreOrderIntroActivity.REQUEST_CODE)
            } else {
                navigateToShopId(shopId, shopName, marketCountryCode, shopOpeningHours)
            }
        }
    }

    /**
     * Logs the start of the pre-order and starts the menu load timer before launching
     * PreOrderActivity. The navigator is given no arguments, options or extras besides the intent.
     */
    private fun navigateToShopId(
        shopId: Int,
        shopName: String,
        marketCountryCode: String,
        shopOpeningHours: String
    ) {
        eventLogger.logEventPreOrderStarted(shopId, shopName)
        eventLogger.startRecordMenuWallScreenLoadTime(shopId)
        val activity = requireContext()
        val navigator = ActivityNavigator(activity)
        navigator.navigate(
            navigator
                .createDestination()
                .setIntent(PreOrderActivity.startIntent(activity, shopId, marketCountryCode,
                    shopOpeningHours = shopOpeningHours)),
            null,
            null,
            null
        )
    }

    /**
     * Other request codes go to the superclass, such as those the base map fragment may use.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PreOrderIntroActivity.REQUEST_CODE) {
            // The selection is replayed unless the intro was cancelled, using the shop stored
            // before it started.
            if (resultCode != Activity.RESULT_CANCELED) {
                // Uses the stored fields because the intro returns no shop data in the code shown
                // here.
                navigateToShopId(selectedShopId, selectedShopName, marketCountryCode, shopOpeningHours)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Order matters here. Loading wins first, then the case where both sources failed. Everything
     * else, including one failed source, goes to the content path, where a non-Content source
     * counts as empty.
     */
    private fun showShopsList(shopsLists: SelectShopsList) {
        rootView?.run {
            val shopsListContents = findViewById<ConstraintLayout>(R.id.shopsListContainer)
            val emptyHolder = findViewById<ConstraintLayout>(R.id.emptyHolder)
            val loadingHolder = findViewById<ConstraintLayout>(R.id.loadingHolder)
            val animationView = findViewById<LottieAnimationView>(R.id.loadingAnimation)
            when {
                shopsLists.isLoading() -> {
                    shopsListContents.hide()
                    emptyHolder.hide()
                    loadingHolder.show()
                    animationView.playAnimation()
                }
                shopsLists.hasBothFailed() -> {
                    shopsListContents.show()
                    emptyHolder.hide()
                    showNoShopErrorView()
                    loadingHolder.hide()
                    animationView.pauseAnimation()
                    // The error is shown on top of the empty-state row set up just above.
                    showError(Throwable("No shops to from backend"))
                }
                else -> {
                    shopsListContents.show()
                    emptyHolder.hide()
                    loadingHolder.hide()
                    animationView.pauseAnimation()
                    showShopsInfo(shopsLists)
                }
            }
        }
    }

    /**
     * Hides the tab toggle and replaces the list with a single empty-state row.
     */
    private fun showNoShopErrorView() {
        rootView?.run {
            val clShopSelectionView = findViewById<ConstraintLayout>(R.id.clShopSelectionView)
            clShopSelectionView.hide()
            val items = mutableListOf(
                EmptyStateSelectShopItem(
                    R.drawable.ic_no_shops,
                    R.string.preorder_shop_selection_empty_state
                ))
            adapter.setItems(items)
        }
    }

    /**
     * Both lists are rebuilt on every emission. The click listeners are set again each time so
     * they capture the newest lists.
     */
    private fun showShopsInfo(shopsLists: SelectShopsList) {
        val usualShops = usualShops(shopsLists.usualShops, shopsLists.location.location)
        val nearestShops = nearestShops(shopsLists.allShops, shopsLists.location.location)

        rootView?.run {
            val clShopSelectionView = findViewById<ConstraintLayout>(R.id.clShopSelectionView)
            val clNearestShops = findViewById<ConstraintLayout>(R.id.clNearestShops)
            val clRecentShops = findViewById<ConstraintLayout>(R.id.clRecentShops)
            // The toggle appears only when at least one tab has shops. Otherwise one generic empty
            // row is shown.
            if (usualShops.isEmpty() && nearestShops.isEmpty()){
                clShopSelectionView.hide()
                val items = mutableListOf(
                    EmptyStateSelectShopItem(
                        R.drawable.ic_no_shops,
                        R.string.preorder_shop_selection_empty_state))
                adapter.setItems(items)
            } else {
                clShopSelectionView.show()
                clNearestShops.setOnClickListener {
                    currentShopSelection = CurrentShopSelection.NEAR_BY
                    showShops(
                        R.drawable.rounded_button_un_select_shop_options, R.drawable.rounded_button_select_shops,
                        nearestShops, R.string.preorder_nearby_shop_selection_empty_state, R.color.solid_black, R.color.cutty_sark)
                }
                clRecentShops.setOnClickListener {
                    currentShopSelection = CurrentShopSelection.LATEST
                    showShops(
                        R.drawable.rounded_button_select_shops, R.drawable.rounded_button_un_select_shop_options,
                        usualShops, R.string.preorder_latest_shop_selection_empty_state, R.color.cutty_sark, R.color.solid_black)
                }
                // Re-applies the tab the user last picked, so a data refresh does not reset the
                // choice.
                when (currentShopSelection){
                    CurrentShopSelection.NEAR_BY -> {
                        showShops(
                            R.drawable.rounded_button_un_select_shop_options, R.drawable.rounded_button_select_shops,
                            nearestShops, R.string.preorder_nearby_shop_selection_empty_state, R.color.solid_black, R.color.cutty_sark)
                    }
                    CurrentShopSelection.LATEST -> {
                        showShops(
                            R.drawable.rounded_button_select_shops, R.drawable.rounded_button_un_select_shop_options,
                            usualShops, R.string.preorder_latest_shop_selection_empty_state, R.color.cutty_sark, R.color.solid_black)
                    }
                }
            }
        }
    }

    /**
     * The tab given rounded_button_select_shops and cutty_sark text is the inactive one. The
     * active tab gets the un_select drawable and solid_black text, as the NEAR_BY and LATEST calls
     * show.
     */
    private fun showShops(
        clRecentShopsBg: Int,
        clNearestShopsBg: Int,
        shopsList: List<ShopItem>,
        emptyMsg: Int,
        recentShopsTextColor: Int,
        nearestShopsTextColor: Int
    ) {
        rootView?.run {
            val clNearestShops = findViewById<ConstraintLayout>(R.id.clNearestShops)
            val clRecentShops = findViewById<ConstraintLayout>(R.id.clRecentShops)
            val recentShopsOption = findViewById<AppCompatTextView>(R.id.recentShopsOption)
            val nearestShopsOption = findViewById<AppCompatTextView>(R.id.nearestShopsOption)
            clRecentShops.background = ContextCompat.getDrawable(requireContext(), clRecentShopsBg)
            clNearestShops.background = ContextCompat.getDrawable(requireContext(), clNearestShopsBg)
            recentShopsOption.textColor = ContextCompat.getColor(requireContext(), recentShopsTextColor)
            nearestShopsOption.textColor = ContextCompat.getColor(requireContext(), nearestShopsTextColor)
        }
        // An empty tab shows its own message, not the generic empty state.
        if (shopsList.isNotEmpty()) {
            adapter.setItems(shopsList)
        } else {
            val items = mutableListOf(
                EmptyStateSelectShopItem(
                    R.drawable.ic_no_shops,
                    emptyMsg
                ))
            adapter.setItems(items)
        }
    }

    /**
     * Only Content data counts, so loading or error gives an empty list. Server order is kept and
     * the count is not capped.
     */
    private fun usualShops(
        usualShopsLce: LceResource<out List<PreorderShopModel>>,
        userLocation: Location?
    ): List<ShopItem> {
        return if (usualShopsLce is LceResource.Content) {
            val usualShops = usualShopsLce.data
            if (usualShops.isEmpty()) {
                emptyList()
            } else {
                val shopItems = usualShops.map { it.toShopItem(userLocation) }
                shopItems
            }
        } else {
            emptyList()
        }
    }

    private fun nearestShops(
        nearestShopsLce: LceResource<out List<PreorderShopModel>>,
        userLocation: Location?
    ): List<ShopItem> {
        return if (nearestShopsLce is LceResource.Content) {
            val nearestShops = nearestShopsLce.data
            if (nearestShops.isEmpty()) {
                emptyList()
            } else {
                // Shops are sorted by ascending distance when a location is known, and left in
                // server order otherwise. At most the first 10 are kept, and fewer are fine.
                val sortedNearest = userLocation?.let { l -> nearestShops.sortedBy { it.distanceFrom(l) } }
                    ?: nearestShops
                sortedNearest.take(10).map { it.toShopItem(userLocation) }
            }
        } else {
            emptyList()
        }
    }

    /**
     * distanceTo gives metres, which are divided by 1000 and formatted to one decimal place.
     * Example: 1234 m gives 1.234, shown as "1.2 km". The format uses the default locale, so the
     * decimal separator can differ. With no location the distance is an empty string.
     */
    private fun PreorderShopModel.toShopItem(userLocation: Location?): ShopItem =
        ShopItem(
            id,
            name,
            shopTitle,
            address,
            distance = userLocation?.distanceTo(shopLocation)?.div(1000)?.let { "%.1f km".format(it) }.orEmpty(),
            marketCountryCode = marketCountryCode,
            openingHours = HelperFunctions.getShopOpeningHours(openFrom, openTo) ?: "",
            preorderOnline = preorderOnline
        )

    /**
     * Bundle keys for the selection fields written in onSaveInstanceState and read in onCreate.
     */
    private companion object {
        const val KEY_SELECTED_SHOP_ID = "selectedShopId"
        const val KEY_SELECTED_SHOP_NAME = "selectedShopName"
        const val KEY_SHOP_OPENING_HOURS = "shopOpeningHours"
        const val KEY_MARKET_COUNTRY_CODE = "marketCountryCode"
    }
}
