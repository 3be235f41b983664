/*
 * Base fragment for the pre-order screens that switches between loading, shimmer placeholder,
 * content and error states, measures product title heights so list cells line up, and drives the
 * direct payment flow. onViewCreated looks up the shared views by id, and the state methods then
 * show or hide those views, so they must run after it. A direct payment starts in
 * handleDirectPayment, which pauses event fetching by local broadcast and passes the payment model
 * to DirectPaymentModelHandler; on failure it resumes fetching and shows a mapped error. Finalize
 * failures arrive either as HTTP codes in handleDirectPaymentError or as 707 states from the view
 * model's store through listenForError707, which may ask for a new pickup time and then finalize
 * again.
 */
package welvenex.feature.preorder

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.view.EhPreOrderDialog
import com.welvenex.events.handler.EventHandler
import com.welvenex.events.model.DirectPaymentSuccess
import com.welvenex.events.payment.DirectPaymentPreOrderHandler
import com.google.android.material.tabs.TabLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.BaseErrorHost
import welvenex.core.error.BaseErrorMapper
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.error.showError
import welvenex.core.livedata.LceResource
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.DirectPaymentRepo
import welvenex.core.usecases.menu.MasterProductModel
import welvenex.core.usecases.menu.MenuItemModel
import welvenex.core.usecases.menu.TagModel
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.models.RowModel
import welvenex.core.utils.joinToSpannedString
import welvenex.feature.preorder.databinding.FragmentPreorderLceBinding
import welvenex.feature.preorder.delegates.ShimmerEffectBasketProductsDelegate
import welvenex.feature.preorder.delegates.ShimmerEffectBasketProductsItem
import welvenex.feature.preorder.delegates.ShimmerEffectBasketProductsPaymentSectionDelegate
import welvenex.feature.preorder.delegates.ShimmerEffectBasketProductsPaymentSectionItem
import welvenex.feature.preorder.delegates.ShimmerEffectDelegate
import welvenex.feature.preorder.delegates.ShimmerEffectItem
import welvenex.feature.preorder.delegates.SubMenuItem
import welvenex.feature.preorder.domain.ErrorCode707State
import welvenex.feature.preorder.domain.PreOrderStateStore
import welvenex.feature.preorder.view.QuantityPickerView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.bottomPadding
import org.jetbrains.anko.sdk27.coroutines.onLayoutChange
import org.koin.android.ext.android.inject
import retrofit2.HttpException

/**
 * Card width in dp, passed through getDpToPx when bundle product heights are measured in
 * getMaxTitleHeightForBundleProductCategory.
 */
const val MENU_PRODUCT_ITEM_WIDTH = 153
/**
 * Text sizes in sp, because getHeight applies them with COMPLEX_UNIT_SP; 17 is used for article
 * names and 15 for the extras line in the bundle measurement.
 */
const val MENU_PRODUCT_ITEM_TITLE_TEXT_SIZE = 17
const val MENU_PRODUCT_ITEM_CONFIG_TEXT_SIZE = 15
private const val SHIMMER_EFFECT = "SHIMMER_EFFECT"

/**
 * Views that onViewCreated finds by id must exist in the inflated hierarchy, or the nullable
 * fields stay null and their uses become no-ops. loadingHolder and loadingAnimation are lateinit
 * and used without null checks by the state methods, so the layout has to provide them.
 */
abstract class BasePreOrderLceFragment(@LayoutRes layoutRes: Int = R.layout.fragment_preorder_lce) : BaseFragment(layoutRes),
    AdapterDelegateAction.Callback, BaseErrorHost {
    lateinit var loadingHolder: View
    /**
     * Set from R.id.recyclerView; the state methods hide and show it, and
     * setBottomPaddingForContent pads it.
     */
    var content: View? = null

    var rootLayout: ConstraintLayout? = null
    lateinit var loadingAnimation: LottieAnimationView
    /**
     * Not looked up in onViewCreated, so it stays null unless a subclass assigns it; when set, the
     * state methods toggle it together with content.
     */
    var coordinatorLayout: CoordinatorLayout? = null
    var quantityPickerView: QuantityPickerView? = null
    /**
     * Throws if read before onCreateView has inflated the binding, because the backing field
     * starts out null.
     */
    open val binding: FragmentPreorderLceBinding
        get() = _binding!!
    private var _binding: FragmentPreorderLceBinding? = null
    var tabLayout2: TabLayout? = null
    var tabLayout: TabLayout? = null
    var toolbar: Toolbar? = null
    var toolbar1: Toolbar? = null
    var tvProducyCateogary: AppCompatTextView? = null
    var paddingHolder: View? = null
    var searchView: ImageView? = null
    var materialSearchView: MaterialSearchView? = null
    var productOutOfStockMessage: View? = null

    private val screenTracker: ScreenTracker by inject()
    private val prefs: EhPrefs by inject()
    /**
     * Used only to start the refund in onFinalizeOrderFailForDirectPayment.
     */
    private val directPaymentRepo: DirectPaymentRepo by inject()

    /**
     * Base gap under the list in pixels. When the quantity picker is visible, it is doubled and
     * added to the picker's height. The layout listener reads it on every pass, so a subclass
     * change takes effect at the next layout.
     */
    open var bottomPadding: Int = getDpToPx(8)

    var shimmerLayoutRecyclerView: RecyclerView? = null
    /**
     * Lazily injected adapter reused by both no-argument shimmer helpers; each call adds delegates
     * to it again.
     */
    private val shimmerAdapter by inject<EhDelegatesAdapter>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept so binding and its subclass overrides can reach the inflated views.
        // attachToRoot is false because the fragment manager attaches the returned root.
        _binding = FragmentPreorderLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every lookup goes through the root view. An id missing from the layout leaves its
        // nullable field null, and the safe calls below then do nothing.
        toolbar = view.findViewById(R.id.toolbar)
        toolbar1 = view.findViewById(R.id.toolbar1)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        tabLayout = view.findViewById(R.id.tabLayout)
        tabLayout2 = view.findViewById(R.id.tabLayout2)
        tvProducyCateogary = view.findViewById(R.id.tvProductCategory)
        searchView = view.findViewById(R.id.searchView)
        materialSearchView = view.findViewById(R.id.materialSearchView)
        productOutOfStockMessage = view.findViewById(R.id.product_out_of_stock_message)
        shimmerLayoutRecyclerView = view.findViewById<RecyclerView>(R.id.shimmerLayoutRecyclerView)
        rootLayout = view.findViewById(R.id.root_layout)
        // Both toolbars pop the navigation back stack; a listener is set only on a toolbar that
        // exists.
        toolbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        toolbar1?.setNavigationOnClickListener { findNavController().navigateUp() }
        // content here is the recyclerview of the individual fragment
        loadingHolder = view.findViewById(R.id.loadingHolder)
        content = view.findViewById(R.id.recyclerView)
        loadingAnimation = view.findViewById(R.id.loadingAnimation)
        quantityPickerView = view.findViewById(R.id.quantity_picker_view)
        // Must run after quantityPickerView is found; otherwise the safe call registers no layout
        // listener and the list is never padded.
        setBottomPaddingForContent()
    }

    /**
     * This is where we could add some padding to
     * the content so that it doesn't overlap with
     * the quantity picker when it's visible.
     */
    protected open fun setBottomPaddingForContent() {
        // Runs on every layout pass of the picker, so the padding follows it as it appears,
        // resizes or hides. Example: a picker 180 px tall with bottomPadding 24 gives the list 180
        // + 48 = 228 px of padding; when the picker is not visible, the padding falls back to 24.
        quantityPickerView?.onLayoutChange { view, _, _, _, _, _, _, _, _ ->
            if (view?.visibility == View.VISIBLE) {
                val height = view.height
                content?.bottomPadding = height + bottomPadding * 2
            } else {
                content?.bottomPadding = bottomPadding
            }
        }
    }

    fun showLceLoading() {
        // Returning early while the loader is already visible keeps repeated calls from hiding
        // views and calling playAnimation again.
        if (loadingHolder.isVisible) {
            return
        }
        coordinatorLayout?.hide()
        content?.hide()
        loadingHolder.show()
        loadingAnimation.playAnimation()
    }

    /**
     * This takes care of the loader settings for the shimmer
     * which need to be different from other cases
     */
    fun enableShimmerLceLoading() {
        // Shares the early return of showLceLoading: if the full-screen loader is already up, the
        // shimmer list is not shown.
        if (loadingHolder.isVisible) {
            return
        }
        content?.hide()
        coordinatorLayout?.hide()
        loadingHolder.show()
        loadingAnimation.playAnimation()
        // these are hiding the loader even for the shimmer screen
        loadingHolder.hide()
        loadingAnimation.pauseAnimation()
        // Net effect: content and coordinator hidden, the loader hidden with its animation paused,
        // and only the shimmer list visible. showLceContent reverses each of these.
        shimmerLayoutRecyclerView?.visibility = View.VISIBLE
    }

    fun showLceContent() {
        coordinatorLayout?.show()
        content?.show()
        loadingHolder.hide()
        loadingAnimation.pauseAnimation()
        // hiding the shimmer layout once the content is shown
        shimmerLayoutRecyclerView?.visibility = View.GONE
    }

    /**
     * Unlike showLceContent, this leaves the shimmer list's visibility and the loading animation
     * as they are. The throwable, which may be null, goes to the imported showError helper.
     */
    fun showLceError(t: Throwable? = null) {
        content?.show()
        coordinatorLayout?.show()
        loadingHolder.hide()
        showError(t)
    }

    fun setRootBackgroundColor(color: Int) {
        rootLayout?.backgroundColor = color
    }

    fun showShimmerEffect(shimmerLayout: Int) {
        // Does nothing when the layout has no shimmer list.
        shimmerLayoutRecyclerView?.let { showShimmerEffect(shimmerLayout, shimmerAdapter, it) }
    }

    fun showShimmerEffect(shimmerLayout: Int, ehDelegatesAdapter: EhDelegatesAdapter, shimmerLayoutRecyclerView: RecyclerView) {
        // Adds a delegate for the given layout on every call, then replaces the items with a
        // single placeholder row, so the list shows one shimmer block.
        ehDelegatesAdapter.addDelegates(ShimmerEffectDelegate(shimmerLayout))
        shimmerLayoutRecyclerView.adapter = ehDelegatesAdapter as RecyclerView.Adapter<*>
        val list = mutableListOf<AdapterDelegateItem>(ShimmerEffectItem("SHIMMER_EFFECT"))
        ehDelegatesAdapter.setItems(list)
    }

    fun showShimmerEffects(shimmerLayout: Int, noOfProducts: Int) {
        shimmerLayoutRecyclerView?.let { showShimmerEffects(shimmerLayout, shimmerAdapter, it, noOfProducts) }
    }

    private fun showShimmerEffects(layout: Int, adapter: EhDelegatesAdapter, recyclerView: RecyclerView, noOfProducts: Int) {
        adapter.addDelegates(
            ShimmerEffectDelegate(layout),
            ShimmerEffectBasketProductsDelegate(R.layout.item_basket_products_shimmer_placeholder_layout),
            ShimmerEffectBasketProductsPaymentSectionDelegate(R.layout.item_basket_payment_total_shimmer_placeholder_layout)
        )
        recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Builds a basket-shaped placeholder: one header shimmer, noOfProducts product rows and
        // one payment total row. Example: noOfProducts = 3 yields 5 items, while zero or a
        // negative count yields only the header and the total.
        val list = mutableListOf<AdapterDelegateItem>(ShimmerEffectItem("SHIMMER_EFFECT"))
        repeat(noOfProducts) {
            list.add(ShimmerEffectBasketProductsItem("SHIMMER_EFFECT"))
        }
        list.add(ShimmerEffectBasketProductsPaymentSectionItem("SHIMMER_EFFECT"))
        adapter.setItems(list)
    }

    /**
     * Returning a list of SubMenuItem for the products tagged with the given menuTag. In addition
     * to this, it ensures that all the items have the same height.
     */
    fun getMenuList(menuItem: MenuItemModel, menuTag: TagModel?, deviceWidth: Int, textSize: Int, typeface: Typeface = Typeface.DEFAULT): List<SubMenuItem> {
        // Keeps only the products whose menuTags contain menuTag by equality, in their original
        // order.
        val itemList = menuItem.masterProducts.filter {
            it.menuTags.contains(menuTag)
        }
        // Each title is measured at the full deviceWidth, and the largest height goes to every
        // item. Example: heights of 60, 80 and 70 px make all three cells 80 px tall. No matching
        // products give an empty list.
        var maxTitleHeight = 0
        itemList.forEach {
            val titleTextHeight = getHeight(requireContext(), it.name, textSize, deviceWidth, typeface)
            if (maxTitleHeight < titleTextHeight) maxTitleHeight = titleTextHeight
        }
        // deviceWidth is not passed on here, so maxContainerWidth takes toSubMenuItem's default of
        // 0.
        return itemList.map { toSubMenuItem(it, maxTitleHeight) }
    }

    /**
     * Like getMenuList, but the items are grouped in rows of two, and only the items
     * within the same row share the same height.
     */
    fun getSubMenuList(menuItem: MenuItemModel, menuTag: TagModel?, deviceWidth: Int, textSize: Int, typeface: Typeface = Typeface.DEFAULT): List<SubMenuItem> {
        // chunked(2) pairs neighbours in filtered order. With five products the rows are [1,2],
        // [3,4] and [5], and the last product is sized by its own title alone.
        val itemList = menuItem.masterProducts.filter {
            it.menuTags.contains(menuTag)
        }.chunked(2)
        val subMenuList = mutableListOf<SubMenuItem>()
        itemList.forEach { list ->
            var maxTitleHeight = 0
            // The maximum is reset for each row, so a tall title stretches only its row partner,
            // not the whole list.
            list.forEach {
                val titleTextHeight = getHeight(requireContext(), it.name, textSize, deviceWidth, typeface)
                if (maxTitleHeight < titleTextHeight) maxTitleHeight = titleTextHeight
            }
            // Unlike getMenuList, deviceWidth is passed as maxContainerWidth; the rows are
            // flattened back into one list in their original order.
            subMenuList += list.map { toSubMenuItem(it, maxTitleHeight, deviceWidth) }
        }
        return subMenuList
    }

    /**
     * Returns max Height of both titleText and extrasText(if available) for a given ProductList
     * */
    fun getMaxTitleHeightForBundleProductCategory(rowModels: List<RowModel>): Pair<Int, Int> {
        // Both maxima start at 0, so an empty list yields (0, 0).
        var maxTitleHeight = 0
        var maxSubTitleHeight = 0

        rowModels.forEach {
            // The extras are joined with a comma and a space; a null anywhere in the configuration
            // chain leaves the text null.
            val extraText =
                it.configuration?.levels?.getExtrasText()?.joinToSpannedString(", ")

            // Titles are measured for every row, selected or not, at the fixed card width with
            // removeExtraSpace set, so getHeight adds no extra space. A null name is measured as
            // empty text.
            val titleTextHeight = getHeight(
                requireContext(),
                it.articleName ?: "",
                MENU_PRODUCT_ITEM_TITLE_TEXT_SIZE,
                getDpToPx(MENU_PRODUCT_ITEM_WIDTH),
                Typeface.DEFAULT,
                true
            )
            if (maxTitleHeight < titleTextHeight) maxTitleHeight = titleTextHeight
            // Only selected rows with non-empty extras add a subtitle height; unselected rows and
            // empty extras count as 0.
            if (it.selected) {
                val subTitleTextHeight =
                    if (extraText.isNullOrEmpty()) 0 else getHeight(
                        requireContext(),
                        extraText,
                        MENU_PRODUCT_ITEM_CONFIG_TEXT_SIZE,
                        getDpToPx(MENU_PRODUCT_ITEM_WIDTH),
                        Typeface.DEFAULT,
                        true
                    )
                if (maxSubTitleHeight < subTitleTextHeight) maxSubTitleHeight = subTitleTextHeight
            }
        }

        // The first value is the tallest title and the second the tallest extras line, both in
        // pixels as returned by getHeight.
        return Pair(maxTitleHeight, maxSubTitleHeight)
    }

    /**
     * This is the function that does the calculation of the height for an item within the RecyclerView
     */
    fun getHeight(context: Context, text: CharSequence, textSize: Int, deviceWidth: Int, typeface: Typeface, removeExtraSpace: Boolean = false): Int {
        // A detached TextView is built on each call, with getDpToPx(8) padding on every side and
        // the H4 style. The sp size set after the style replaces the style's text size.
        val tv = TextView(context)
        tv.setPadding(getDpToPx(8), getDpToPx(8), getDpToPx(8), getDpToPx(8))
        tv.setTextAppearance(R.style.H4)

        tv.setText(text, TextView.BufferType.NORMAL)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        // AT_MOST lets the text wrap within deviceWidth pixels, and an UNSPECIFIED height lets it
        // grow to fit every line, so measuredHeight includes the padding and all wrapped lines.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        tv.measure(widthSpec, heightSpec)
        // The second if belongs to the first else branch, so nothing is added when
        // removeExtraSpace is true, and getDpToPx(16) + getDpToPx(22) is added otherwise. Example:
        // if those return 32 and 44, a measured height of 100 becomes 176.
        return tv.measuredHeight +
            if (removeExtraSpace) getDpToPx(0) else getDpToPx(16) + if (removeExtraSpace) getDpToPx(0) else getDpToPx(22)
    }

    /**
     * Map MasterProductModel to SubMenuItem
     */
    private fun toSubMenuItem(product: MasterProductModel, maxTitleHeight: Int, deviceWidth: Int = 0): SubMenuItem {
        // id joins the article numbers with a bare comma and no space. price is formatted from
        // priceFrom, so it shows the lowest price.
        return SubMenuItem(
            defaultArticleNumber = product.defaultArticleNumber,
            imageUrl = product.image,
            title = product.name,
            id = product.articles.joinToString(separator = ",", transform = { it.articleNumber.value }),
            priceModel = product.priceFrom,
            priceFormatted = product.priceFrom.let { HelperFunctions.formatCurrency(it.amount, it.currencyCode, true) },
            outOfStock = product.outOfStock,
            maxNameTextHeight = maxTitleHeight,
            maxContainerWidth = deviceWidth
        )
    }

    /**
     * Starts a refund for the payment's identifier, or an empty identifier when the payment method
     * or its identifier is null. The request lives until ON_DESTROY. Both subscribe callbacks are
     * empty, so success and failure are dropped and nothing is shown to the user.
     */
    fun onFinalizeOrderFailForDirectPayment(directPaymentSuccess: DirectPaymentSuccess) {
        directPaymentRepo.refundDirectPayment(directPaymentSuccess.eventData.paymentMethod?.paymentIdentifier ?: "")
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                { },
                { }
            )
    }

    fun handleDirectPaymentError(th: Throwable) {
        // Does nothing unless the fragment is visible and the error is an HttpException; other
        // throwables and hidden fragments are ignored. The HTTP code is recorded to Crashlytics as
        // a non-fatal exception before any dialog is built.
        if (isVisible && th is HttpException) {
            FirebaseCrashlytics.getInstance().recordException(Exception("Direct payment error:-> code-${th.code()}"))
            // Each branch stores its dialog in the private dialog field so the button lambda can
            // dismiss it, and a later error replaces that reference. Codes 700, 701, 702 and 707
            // show their own message plus the shared details text. Codes 704 and 706 show the
            // shared details text as the message, with an empty third text.
            when (th.code()) {
                700 -> {
                    dialog = EhDialog.createFinalizeOrderErrorDialog(
                        requireContext(),
                        getString(R.string.preorder_error_code_700_title),
                        getString(R.string.preorder_error_code_700_message),
                        getString(R.string.direct_payment_preorder_common_error_message_details)
                    ) {
                        dialog?.dismiss()
                    }
                    dialog?.show()
                }
                701 -> {
                    dialog = EhDialog.createFinalizeOrderErrorDialog(
                        requireContext(),
                        getString(R.string.preorder_error_code_701_title),
                        getString(R.string.preorder_error_code_701_message),
                        getString(R.string.direct_payment_preorder_common_error_message_details)
                    ) {
                        dialog?.dismiss()
                    }
                    dialog?.show()
                }
                702 -> {
                    dialog = EhDialog.createFinalizeOrderErrorDialog(
                        requireContext(),
                        getString(R.string.preorder_error_code_702_title),
                        getString(R.string.preorder_error_code_702_message),
                        getString(R.string.direct_payment_preorder_common_error_message_details)
                    ) {
                        dialog?.dismiss()
                    }
                    dialog?.show()
                }
                704 -> {
                    dialog = EhDialog.createFinalizeOrderErrorDialog(
                        requireContext(),
                        getString(R.string.preorder_error_code_704_title),
                        getString(R.string.direct_payment_preorder_common_error_message_details),
                        ""
                    ) {
                        dialog?.dismiss()
                    }
                    dialog?.show()
                }
                706 -> {
                    dialog = EhDialog.createFinalizeOrderErrorDialog(
                        requireContext(),
                        getString(R.string.preorder_error_code_706_title),
                        getString(R.string.direct_payment_preorder_common_error_message_details),
                        ""
                    ) {
                        dialog?.dismiss()
                    }
                    dialog?.show()
                }
                707 -> {
                    dialog = EhDialog.createFinalizeOrderErrorDialog(
                        requireContext(),
                        getString(R.string.preorder_error_code_707_title),
                        getString(R.string.preorder_error_code_707_message),
                        getString(R.string.direct_payment_preorder_common_error_message_details)
                    ) {
                        dialog?.dismiss()
                    }
                    dialog?.show()
                }
                else -> {
                    // Any other HTTP code gets the contact support dialog, whose action dismisses
                    // it and then opens contact support.
                    dialog = EhDialog.showContactSupportDialogIfFinalizeOrderFails(requireContext()) {
                        dialog?.dismiss()
                        HelperFunctions.handleContactSupport(requireContext())
                    }
                    dialog?.show()
                }
            }
        }
    }

    /**
     * Empty default, so subclasses override it only when their adapters emit actions.
     */
    override fun onAction(action: AdapterDelegateAction) {}

    override fun showBaseError(error: BaseErrorClass) {
        // Shows a one-button alert built by the injected factory with the general OK label; the
        // direct payment failure paths here also end in this method.
        errorAlertFactory.simpleAlert(requireContext(), error, getString(R.string.general_ok_text)).show()
    }

    /**
     * Injected lazily to satisfy BaseErrorHost; showErrorMessage and handleDirectPayment use it to
     * turn throwables into BaseErrorClass values.
     */
    override val baseErrorMapper by inject<BaseErrorMapper>()

    private val errorAlertFactory by inject<ErrorAlertFactory>()

    /**
     * Holds the pickup time dialog from the 707 flow so its callbacks can dismiss it. It is kept
     * apart from the private dialog field used for HTTP error dialogs.
     */
    var alertDialog: AlertDialog? = null

    private var dialog: AlertDialog? = null

    protected fun sendBroadEventFetchBroadCast(action: String) {
        // Sends an action-only intent with no extras through LocalBroadcastManager, so only
        // receivers in this process that are registered for that action get it.
        val intent = Intent()
        intent.action = action
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent)
    }

    fun listenForError707(preOrderViewModel: PreOrderViewModel) {
        // The subscription lasts until ON_DESTROY, and errors from the observable are ignored.
        preOrderViewModel.stateStore.errorCode707Observable.`as`(
            AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
            )
        ).subscribe(
            {
                // Disabled states are skipped. Enabled ones either ask for a new pickup time or
                // show the carried error straight away.
                if (it.isEnabled) {
                    if (it.showTimePicker) {
                        askUserToChangePickUpTimeWhenShopIsBusy707(preOrderViewModel, it.directPaymentSuccess, it.error)
                    } else {
                        showErrorMessage(it.directPaymentSuccess, it.error)
                    }
                }
                // After every emission, enabled or not, the store gets a new ErrorCode707State
                // with false first, the same showTimePicker and a null error.
                preOrderViewModel.stateStore.onStoreAction(PreOrderStateStore.StoreAction.ErrorCode707(ErrorCode707State(false, it.showTimePicker, error = null)))
            },
            { }
        )
    }

    private fun askUserToChangePickUpTimeWhenShopIsBusy707(preOrderViewModel: PreOrderViewModel, directPaymentSuccess: DirectPaymentSuccess?, error: Throwable?) {
        // Works only when the shop LiveData currently holds Content. Otherwise, or when
        // getPickupTimes returns null, neither a dialog nor the error is shown.
        val shopLceResource = preOrderViewModel.shopLiveData.value
        if (shopLceResource != null && shopLceResource is LceResource.Content)
            preOrderViewModel.getPickupTimes(shopLceResource.data as PreorderShopModel)?.let { pick ->
                alertDialog = EhPreOrderDialog.showPreorderUpdateTimeDialog(requireContext(), pick.getMinTime(), pick.getMaxTime(), pick.getDefaultTime(),
                    { pickUpTime ->
                        alertDialog?.dismiss()
                        // Confirming stores the new time and finalizes again: through the progress
                        // dialog path when a direct payment exists, otherwise through the plain
                        // finalizeCurrentOrder call.
                        preOrderViewModel.setPickupTime(pickUpTime)
                        directPaymentSuccess?.let {
                            showOrderFinalizeProgressAndFinalizeOrder(preOrderViewModel, it)
                        } ?: preOrderViewModel.finalizeCurrentOrder()

                    },
                    {
                        // Cancelling falls back to showing the error that the 707 state carried.
                        alertDialog?.dismiss()
                        showErrorMessage(directPaymentSuccess, error)
                    }
                )
                alertDialog?.show()
            }
    }

    private fun showErrorMessage(directPaymentSuccess: DirectPaymentSuccess?, error: Throwable?) {
        // The direct payment dialogs are used only when both a payment and an error are present.
        // In every other case the mapper gets the error, even if it is null.
        if (directPaymentSuccess != null && error != null)
            handleDirectPaymentError(error)
        else
            showBaseError(baseErrorMapper.toBaseError(error))
    }

    fun showOrderFinalizeProgressAndFinalizeOrder(preOrderViewModel: PreOrderViewModel, directPaymentSuccess: DirectPaymentSuccess) {
        // Local helper passed as the first callback below; it starts a refund of this payment.
        fun onFinalizeOrderCompletion() {
            onFinalizeOrderFailForDirectPayment(directPaymentSuccess)
        }

        // Progress dialog shown while finalizing. This local val hides the private dialog field,
        // so it and the HTTP error dialogs are tracked separately.
        val dialog = EhDialog.createFirstPaymentProcessPreorderDialog(
            requireContext(),
            true,
            getString(R.string.direct_payment_preorder_success_title),
            getString(R.string.direct_payment_processing_subtitle)
        )
        dialog.show()
        // The callbacks run in this order: refund this payment, send errors to
        // handleDirectPaymentError, then dismiss the progress dialog.
        preOrderViewModel.finalizeCurrentOrder(
            directPaymentSuccess,
            { onFinalizeOrderCompletion() },
            { handleDirectPaymentError(it) },
            { dialog.dismiss() }
        )
    }

    fun handleDirectPayment(
        preOrderViewModel: PreOrderViewModel,
        eventHandler: EventHandler,
        directPaymentHandler: DirectPaymentPreOrderHandler
    ) {
        // The loader goes up first and event fetching is paused by broadcast. Only the error path
        // below resumes fetching and restores content; the success path does neither here.
        showLceLoading()
        sendBroadEventFetchBroadCast("PAUSED_FETCHING_EVENT_WHILE_DIRECT_PAYMENT_IN_PROGRESS")
        // The stored transaction key is set to an empty string before the new payment;
        // DirectPaymentModelHandler saves the new key when a terminal URL comes back.
        preOrderViewModel.savePaymentTransactionKey("")
        preOrderViewModel.handleDirectPayment()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                { directPaymentModel ->
                    DirectPaymentModelHandler(eventHandler, preOrderViewModel, this, directPaymentHandler)(directPaymentModel)
                },
                { throwable: Throwable ->
                    sendBroadEventFetchBroadCast("RESUME_FETCHING_EVENT_AFTER_DIRECT_PAYMENT_FINISHED")
                    showLceContent()
                    showBaseError(baseErrorMapper.toBaseError(throwable))
                }
            )
    }
}
