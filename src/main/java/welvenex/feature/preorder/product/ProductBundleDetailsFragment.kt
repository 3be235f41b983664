/*
 * Shows a bundle product's detail screen: a collapsing header with the product image, a vertical
 * list with the bundle's top section followed by one horizontal row for each level the customer
 * must choose from, and a bottom area that shows either an add-to-basket button with the price or
 * an out-of-stock message. Data flows from the shared PreOrderViewModel's detailsState through
 * showContent and populateView into the mapping helpers, which fill the delegate adapter. Before
 * the items are built, the text heights in each row are measured off-screen, and every item gets
 * the largest heights of its level. Tapping a row item navigates to the product detail screen.
 * Horizontal scroll positions are kept in a ScrollStateHolder, which onViewCreated creates before
 * the row delegate and which onSaveInstanceState writes into the saved bundle.
 */
package welvenex.feature.preorder.product

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannedString
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ProductBundleHeaderDelegate
import com.welvenex.delegates.delegates.ProductBundleTopSection
import com.google.android.material.appbar.AppBarLayout
import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.getDpToPx
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.RowModel
import welvenex.core.utils.glideWith
import welvenex.core.utils.joinToSpannedString
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentBundleProductDetailBinding
import welvenex.feature.preorder.delegates.BundleProductItem
import welvenex.feature.preorder.delegates.HorizontalBundleProductRowDelegate
import welvenex.feature.preorder.delegates.HorizontalListBundleProductsItems
import welvenex.feature.preorder.delegates.HorizontalListItemsBundleProductDelegate
import welvenex.feature.preorder.delegates.ScrollStateHolder
import welvenex.feature.preorder.domain.ProductDetailsState
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProductBundleDetailsFragment : BaseFragment(R.layout.fragment_bundle_product_detail), AdapterDelegateAction.Callback {

    /**
     * Last mapped model, stored by populateView. The app bar listener reads its title for the
     * collapsed toolbar and falls back to a single space while it is still null.
     */
    private var productBundleDetailModel: ProductBundleDetailModel? = null
    /**
     * Built in onViewCreated from the saved state. The isInitialized guard in onSaveInstanceState
     * covers saving before any view was created.
     */
    private lateinit var horizontalScrollStateHolder: ScrollStateHolder
    private lateinit var horizontalListItemsBundleProductDelegate: HorizontalListItemsBundleProductDelegate
    private var productImage: ImageView? = null
    private var outOfStockStatus: AppCompatTextView? = null
    private var articleNumber: String? = null
    private var articleName: String? = null

    /**
     * Writes horizontal scroll positions only if the holder exists, so saving before onViewCreated
     * cannot throw an uninitialized-property error.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::horizontalScrollStateHolder.isInitialized) {
            horizontalScrollStateHolder.onSaveInstanceState(outState)
        }
    }

    /**
     * Header labels indexed by a level's position among the filtered levels, not by its
     * levelNumber. With ten entries, the eleventh kept level and later ones use the fallback
     * header.
     */
    private val bundleProductHeaders = intArrayOf(
        R.string.general_first,
        R.string.general_second,
        R.string.general_third,
        R.string.general_fourth,
        R.string.general_fifth,
        R.string.general_sixth,
        R.string.general_seventh,
        R.string.general_eighth,
        R.string.general_ninth,
        R.string.general_tenth
    )

    private val screenTracker: ScreenTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get() }
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()

    /**
     * Resolved from Koin on first use. onViewCreated registers its delegates and action callback
     * before any items are set.
     */
    private val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<EhDelegatesAdapter>() }

    private var _binding: FragmentBundleProductDetailBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView has assigned _binding.
     */
    val bundleProductBinding: FragmentBundleProductDetailBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false because the fragment returns the root and the container
        // attaches it.
        _binding = FragmentBundleProductDetailBinding.inflate(inflater, container, false)
        return bundleProductBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created from savedInstanceState so restored scroll positions reach the row delegate. It
        // must exist before the delegate that receives it.
        horizontalScrollStateHolder = ScrollStateHolder(savedInstanceState)
        horizontalListItemsBundleProductDelegate =
            HorizontalListItemsBundleProductDelegate(horizontalScrollStateHolder)

        productImage = view.findViewById(R.id.hero_image)
        outOfStockStatus = view.findViewById(R.id.outOfStock)

        // Both variables are captured by the offset listener and persist across its calls. A
        // scrollRange of -1 means it has not been read yet, so totalScrollRange is read only on
        // the first callback.
        var isShow = true
        var scrollRange = -1

        bundleProductBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout?.totalScrollRange!!
            }
            // verticalOffset is 0 when fully expanded and -totalScrollRange when fully collapsed.
            // For example, with a range of 400 and an offset of -400 the sum is 0, so the title is
            // shown. With any other offset, isShow makes the title clear only once on leaving the
            // collapsed state.
            if (scrollRange + verticalOffset == 0) {
                bundleProductBinding.toolbarLayout.title = productBundleDetailModel?.title ?: " "
                isShow = true
            } else if (isShow) {
                bundleProductBinding.toolbarLayout.title = " "
                isShow = false
            }
        })
        bundleProductBinding.toolbarLayout.setExpandedTitleTextAppearance(R.style.collapsingToolbarLayoutTitleColor)
        bundleProductBinding.toolbarLayout.setCollapsedTitleTextAppearance(R.style.collapsingToolbarLayoutTitleColor)

        val toolbar = bundleProductBinding.toolbarLayout.findViewById<Toolbar>(R.id.toolbar)

        toolbar.setNavigationIcon(R.drawable.ic_close_black_24)
        // The close icon triggers the activity's back handling rather than navigating directly.
        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        adapter.addDelegates(ProductBundleHeaderDelegate())
        adapter.addDelegates(horizontalListItemsBundleProductDelegate)
        // Row clicks from the delegates are routed to onAction below.
        adapter.setActionCallback(this)

        bundleProductBinding.recyclerView.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        bundleProductBinding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // If the shared view model already holds a selected article, it is reloaded locally as
        // Content wrapping that single article and the cached bundle response. The basket button
        // is shown right away; handleBottomSection may hide it again later.
        if (preOrderViewModel.productDetailsState?.selectedArticle != null) {
            preOrderViewModel.productDetailsState?.selectedArticle?.let { selectedArticle ->
                preOrderViewModel.loadProductLocally(
                    LceResource.Content(
                        ConfigurationsModel(
                            mutableListOf(selectedArticle), preOrderViewModel.cacheBundleResponse
                        )
                    ), selectedArticle.articleNumber.value
                )
            }
            bundleProductBinding.basketButton.show()
        }

        // Each emission records the selection on the view model, keeps its article number and
        // name, and re-renders the whole screen through showContent.
        preOrderViewModel.detailsState().observeNonNull(viewLifecycleOwner) { productDetailState ->
            preOrderViewModel.lastSelectedArticle = productDetailState.selectedArticle
            articleNumber = productDetailState.selectedArticle?.articleNumber?.value
            articleName = productDetailState.selectedArticle?.articleName
            showContent(productDetailState)
        }
    }

    /**
     * Maps the article into a view model and stores it for the toolbar title. It then updates the
     * header image and the bottom area, replaces all adapter items with the top section followed
     * by one row per level, and finally clears the selection-done flag.
     */
    private fun populateView(
        articleConfigurationModel: ArticleConfigurationModel,
        productDetailState: ProductDetailsState
    ) {
        val orderLines = ArrayList<AdapterDelegateItem>()

        val productBundleDetailModel =
            mapComplexProductToBundleProductView(
                articleConfigurationModel,
                productDetailState
            )

        this.productBundleDetailModel = productBundleDetailModel

        handleTopSection(
            selectedArticleImageUrl = productBundleDetailModel.selectedArticleImageUrl,
            outOfStock = productBundleDetailModel.outOfStock
        )

        handleBottomSection(
            outOfStock = productBundleDetailModel.outOfStock,
            isAnyBundleItemCategoryOutOfStock = productBundleDetailModel.isAnyBundleItemCategoryOutOfStock,
            price = productDetailState.price
        )

        orderLines.add(productBundleDetailModel.productBundleTopSection)
        orderLines.addAll(productBundleDetailModel.horizontalListBundleProductsItems)

        adapter.setItems(orderLines)

        // The flag is cleared after mapping, so the rows built above still carry the value it had
        // before this call.
        preOrderViewModel.updateIsProductSelectionDone(false)
    }

    /**
     * Loads the hero image with the placeholder used for both the fallback and the error case. The
     * out-of-stock label is only ever shown here, never hidden.
     */
    private fun handleTopSection(selectedArticleImageUrl: String, outOfStock: Boolean) {
        this.productImage?.glideWith {
            load(selectedArticleImageUrl)
                .fallback(R.drawable.eh_placeholder)
                .error(R.drawable.eh_placeholder)
        }

        if (outOfStock) {
            this.outOfStockStatus?.show()
        }
    }

    /**
     * Chooses one of three states. If the whole bundle is out of stock, the message is centered,
     * the back button is shown and it navigates up; this case wins even when both flags are true.
     * If only a selected bundle item is out of stock, the message is start-aligned with the
     * configuration text and no back button. Otherwise the message is hidden and the basket button
     * shows the price.
     */
    private fun handleBottomSection(
        outOfStock: Boolean,
        isAnyBundleItemCategoryOutOfStock: Boolean,
        price: String
    ) {
        if (isAnyBundleItemCategoryOutOfStock || outOfStock) {
            bundleProductBinding.productOutOfStockMessage.root.show()
            bundleProductBinding.basketButton.hide()
            val outOfStockMessageView: AppCompatTextView? =
                bundleProductBinding.productOutOfStockMessage.root.findViewById(R.id.tvProductOutOfStockMessage)
            val backButton: AppCompatButton? =
                bundleProductBinding.productOutOfStockMessage.root.findViewById(R.id.btnBackToMenuScreen)
            if (outOfStock) {
                outOfStockMessageView?.gravity = Gravity.CENTER
                outOfStockMessageView?.text =
                    getString(R.string.preorder_basket_product_out_of_stock_text)
                backButton?.show()

                backButton?.setOnClickListener {
                    findNavController().navigateUp()
                }
            } else {
                outOfStockMessageView?.gravity = Gravity.START
                backButton?.hide()
                outOfStockMessageView?.text =
                    getString(R.string.preorder_basket_product_configuration_out_of_stock_text)
            }
        } else {
            bundleProductBinding.productOutOfStockMessage.root.hide()
            bundleProductBinding.basketButton.show()
            // The label is the resource text, a space, then the price; for example "Add to basket"
            // and "4.50" give "Add to basket 4.50".
            bundleProductBinding.basketButton.text =
                getString(R.string.pre_order_add_to_basket) + " " + price

            bundleProductBinding.basketButton.setOnClickListener {
                preOrderViewModel.addCurrentArticleToOrder(true)
            }
        }
    }


    /**
     * Builds the top section from the article's name, state price and description, and builds one
     * row list per selectable level. The category-out-of-stock flag is set when any row has an
     * item that is both selected and out of stock.
     */
    private fun mapComplexProductToBundleProductView(
        selectedArticle: ArticleConfigurationModel,
        productDetailState: ProductDetailsState
    ): ProductBundleDetailModel {

        val productBundleTopSection = ProductBundleTopSection(
            title = selectedArticle.articleName,
            price = productDetailState.price,
            description = selectedArticle.description
        )

        val horizontalListBundleProductsItems = getHorizontalListBundleProductsItems(
            selectedArticle
        )

        var bundleItemSelectedAndOutOfStock = false

        horizontalListBundleProductsItems.forEach {
            if (it.productItems.any { item -> item.outOfStock && item.isSelected }) {
                bundleItemSelectedAndOutOfStock = true
                // return@forEach only moves on to the next level rather than stopping the loop,
                // but the flag stays true, so the result is the same.
                return@forEach
            }
        }

        return ProductBundleDetailModel(
            title = selectedArticle.articleName,
            selectedArticleImageUrl = selectedArticle.img ?: "",
            outOfStock = selectedArticle.outOfStock,
            isAnyBundleItemCategoryOutOfStock = bundleItemSelectedAndOutOfStock,
            productBundleTopSection = productBundleTopSection,
            horizontalListBundleProductsItems = horizontalListBundleProductsItems
        )
    }

    /**
     * Keeps only levels that have at least one row and that the customer must select from. The
     * header index counts only the kept levels; for example, if levels A (no rows), B and C come
     * in, B gets the first label and C the second.
     */
    private fun getHorizontalListBundleProductsItems(
        selectedArticle: ArticleConfigurationModel
    ): List<HorizontalListBundleProductsItems> {
        val horizontalListBundleProducts = ArrayList<HorizontalListBundleProductsItems>()
        selectedArticle.levels.levels
            .filter { levelModel -> ((levelModel.rows?.size ?: 0) > 0) && levelModel.customerMustSelect }
            .forEachIndexed { index, levelModel ->
                val headerTitle = if (index < bundleProductHeaders.size) {
                    val headerText = getString(bundleProductHeaders[index])
                    getString(R.string.bundle_product_menu_header_title, headerText)
                } else {
                    // Fallback for levels beyond the available header texts
                    getString(R.string.bundle_product_menu_header_title, "")
                }

                horizontalListBundleProducts.add(
                    HorizontalListBundleProductsItems(
                        productCategoryName = headerTitle,
                        productItems = getBundleProductCategoryItems(
                            levelNumber = levelModel.levelNumber,
                            rowModels = levelModel.rows ?: emptyList()
                        ),
                        isProductUpdated = preOrderViewModel.isProductSelectionDone()
                    )
                )
            }
        return horizontalListBundleProducts
    }

    /**
     * Maps each row to a BundleProductItem. Every item in one level gets the same two maximum
     * heights, measured beforehand over all of its rows.
     */
    private fun getBundleProductCategoryItems(
        levelNumber: Int, rowModels: List<RowModel>
    ): List<BundleProductItem> {

        val (maxCategoryTitleHeight, maxProductTitleHeight) = getMaxTitleHeightForBundleProductCategory(
            rowModels
        )

        return rowModels.map {
            val defaultBundleModel = it.configuration

            // Only selected rows get their configuration's extras joined with ", ". Unselected
            // rows get empty text, and a selected row without a configuration or levels gets null.
            val extrasText = if (it.selected) {
                it.configuration?.levels?.getExtrasText()?.joinToSpannedString(", ")
            } else {
                SpannedString("")
            }

            BundleProductItem(
                articleConfigurationModel = defaultBundleModel,
                defaultArticleNumber = it.articleNumber!!.value,
                levelNumber = levelNumber,
                imageUrl = it.image ?: "",
                title = it.articleName ?: "",
                selectedConfiguration = extrasText,
                id = it.articleRef.articleNumber.value,
                outOfStock = it.outOfStock,
                maxNameTextHeight = maxCategoryTitleHeight,
                maxConfigurationTextHeight = maxProductTitleHeight,
                isSelected = it.selected
            )
        }
    }

    /**
     * Returns the tallest article-name height at 17sp across all rows, and the tallest extras
     * height at 15sp across selected rows with non-empty extras. Both are measured at a width of
     * 153dp. If no row is selected, or no selected row has extras, the second value is 0.
     */
    fun getMaxTitleHeightForBundleProductCategory(
        rowModels: List<RowModel>
    ): Pair<Int, Int> {
        val defaultCategoryTextSize = 17
        val defaultProductExtrasTextSize = 15
        var maxCategoryTitleHeight = 0
        var maxProductTitleHeight = 0

        rowModels.forEach {
            val productExtrasText =
                it.configuration?.levels?.getExtrasText()?.joinToSpannedString(", ")

            val maxDefaultCategoryTitleHeight = getHeight(
                context = requireContext(),
                text = it.articleName ?: "",
                textSize = defaultCategoryTextSize,
                deviceWidth = getDpToPx(153),
                typeface = Typeface.DEFAULT,
                removeExtraSpace = true
            )

            if (maxCategoryTitleHeight < maxDefaultCategoryTitleHeight) {
                maxCategoryTitleHeight = maxDefaultCategoryTitleHeight
            }

            if (it.selected) {
                var maxDefaultProductTitleHeight = 0
                if (productExtrasText != null && productExtrasText.isNotEmpty()) {
                    maxDefaultProductTitleHeight = getHeight(
                        context = requireContext(),
                        text = productExtrasText,
                        textSize = defaultProductExtrasTextSize,
                        deviceWidth = getDpToPx(153),
                        typeface = Typeface.DEFAULT,
                        removeExtraSpace = true
                    )
                }

                if (maxProductTitleHeight < maxDefaultProductTitleHeight)
                    maxProductTitleHeight = maxDefaultProductTitleHeight
            }
        }

        return Pair(maxCategoryTitleHeight, maxProductTitleHeight)
    }

    // Measures the rendered height of the text in an off-screen TextView limited to the given width
    fun getHeight(
        context: Context,
        text: CharSequence,
        textSize: Int,
        deviceWidth: Int,
        typeface: Typeface,
        removeExtraSpace: Boolean = false
    ): Int {

        // A fresh, unattached TextView with 8dp padding on every side and the H4 appearance. The
        // explicit sp size set afterwards overrides the appearance's size.
        val textView = TextView(context)
        textView.setPadding(getDpToPx(8), getDpToPx(8), getDpToPx(8), getDpToPx(8))
        textView.setTextAppearance(R.style.H4)
        textView.setText(text, TextView.BufferType.NORMAL)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())

        // AT_MOST caps the width so the text wraps inside it, and UNSPECIFIED lets the height grow
        // to fit all wrapped lines.
        textView.measure(
            View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        // With removeExtraSpace set, getDpToPx(0) is added. Otherwise getDpToPx(16) plus
        // getDpToPx(22) is added, because the inner check repeats the outer condition and so
        // always takes its else branch. For example, if getDpToPx doubles its input, a measured 60
        // becomes 60 + 32 + 44 = 136.
        return textView.measuredHeight + if (removeExtraSpace) getDpToPx(0) else (getDpToPx(16) + if (removeExtraSpace) getDpToPx(0) else getDpToPx(
            22
        ))
    }

    /**
     * Only row clicks are handled, and only for items that carry a configuration model; all other
     * actions are ignored. The configuration's article number is split on commas, so "12,34"
     * becomes ["12", "34"], and the level number is passed as a string.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is HorizontalBundleProductRowDelegate.Action.ClickAction -> {
                action.item.articleConfigurationModel?.let { configurationModel ->
                    val direction =
                        ProductBundleDetailsFragmentDirections.actionProductBundleDetailsFragmentToProductDetailFragment(
                            defaultArticleNumber = action.item.defaultArticleNumber,
                            articleIds = configurationModel.articleNumber.value.split(",")
                                .toTypedArray(),
                            productOutOfStock = action.item.outOfStock,
                            levelNumber = action.item.levelNumber.toString(),
                            isBundleProductItem = true
                        )
                    safeNavigate(direction)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, including returns from the product detail screen.
        screenTracker.trackNewPreOrderScreen(this)
    }

    /**
     * Expects each emitted state to have a selected article; a state without one throws here.
     */
    private fun showContent(productDetailsState: ProductDetailsState) {
        populateView(productDetailsState.selectedArticle!!, productDetailsState)
    }
}
