/*
 * Shows one category of a pre-order menu as a swipeable pager of product grids, one page per
 * distinct product tag, with tabs, a category picker and a basket button. Menu emissions from the
 * shared PreOrderViewModel go through setAdapter, which stores the response and hands it to
 * setAdapterWithCategorySelection to build pages and tabs. Shop data restyles the toolbars, and
 * the view model's state store drives the basket button's enabled and loader state. Clicks inside
 * the pager come back through onAction: bubble clicks rebuild the pages, and product clicks open
 * product details. The category picker and bubble clicks read mMenuResponseModel, which setAdapter
 * assigns.
 */
package welvenex.feature.preorder.menu

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.BubbleDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.hide
import welvenex.common.extensions.safeNavigate
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.screenWidth
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.usecases.menu.MenuItemModel
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.core.usecases.menu.TagModel
import welvenex.feature.preorder.BasePreOrderLceFragment
import welvenex.feature.preorder.PreOrderViewModel
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentPreorderSubmenuLceBinding
import welvenex.feature.preorder.delegates.ListItems
import welvenex.feature.preorder.delegates.ListItemsDelegate
import welvenex.feature.preorder.delegates.RecyclerViewType
import welvenex.feature.preorder.delegates.SubMenuDelegate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SubMenuFragment : BasePreOrderLceFragment(R.layout.fragment_preorder_submenu_lce) {
    private var _binding: FragmentPreorderSubmenuLceBinding? = null
    /**
     * Throws IllegalStateException if read while _binding is null, so it is only usable from
     * onCreateView onward.
     */
    private val subMenuBinding: FragmentPreorderSubmenuLceBinding get() = checkNotNull(_binding)
    private val args: SubMenuFragmentArgs by navArgs()
    private val preOrderViewModel: PreOrderViewModel by sharedViewModel()
    private val adapter: EhDelegatesAdapter by inject()
    private val screenTracker: ScreenTracker by inject()
    private val eventLogger: EventLogger by inject()
    private var tabLayoutMediator: TabLayoutMediator? = null


    /**
     * Assigned only in setAdapter; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mMenuResponseModel: MenuResponseModel
    /**
     * Null until the user picks a category; once set, it wins over args.categoryId in setAdapter,
     * so a picked category survives later menu emissions.
     */
    var selectedProductCategory: String? = null

    private var selectedBubbleItemId: String = ""
    override var bottomPadding = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class setup still runs, but the view it returns is discarded in favour of this
        // fragment's own binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentPreorderSubmenuLceBinding.inflate(inflater, container, false)
        return subMenuBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content = subMenuBinding.viewPager
        subMenuBinding.lceContent.setBackgroundResource(R.color.off_white)

        adapter.addDelegates(ListItemsDelegate(RecyclerViewType.GRID))
        // Routes delegate click actions back into onAction.
        adapter.setActionCallback(this)
        // The cast throws ClassCastException at runtime if the injected adapter is not a
        // RecyclerView adapter, which ViewPager2 requires.
        subMenuBinding.viewPager.adapter = adapter as RecyclerView.Adapter<*>
        subMenuBinding.viewPager.isUserInputEnabled = true
        // Only the Content state restyles the toolbars; loading and error states leave them as
        // they are.
        preOrderViewModel.shopLiveData.observeNonNull(viewLifecycleOwner) { shopRes ->
            when (shopRes) {
                is LceResource.Content -> {
                    paddingHolder?.elevation = 0F
                    paddingHolder?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    toolbar?.hide()
                    toolbar1?.show()
                    toolbar1?.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                    toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopName)?.text =
                        shopRes.data.shopTitle
                    // Fills the open-hours string template with the view model's opening hours.
                    toolbar1?.findViewById<AppCompatTextView>(R.id.tvShopOpenCloseTiming)?.text =
                        String.format(
                            requireActivity().getString(R.string.open_hour_text),
                            preOrderViewModel.shopOpeningHours
                        )
                }
                else -> Unit
            }
        }

        // The subscription is disposed with this fragment's view lifecycle, so late menu emissions do
        // not touch a destroyed view.
        preOrderViewModel.menuModel()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner)))
            .subscribe({
                // Each emission rebuilds the pages, keeping the user's picked category if there is
                // one.
                setAdapter(it)
            }, {
                // Errors are only logged, so the screen keeps whatever it showed before.
                showError(it)
            })

        subMenuBinding.basketButton.layoutHolder.setOnClickListener {
            // The timer starts before navigation so the cart screen's load time covers the whole
            // transition.
            eventLogger.startRecordCartScreenLoadTime()
            preOrderViewModel.navToBasket()
        }
        preOrderViewModel.stateStore.stateLiveData.observeNonNull(viewLifecycleOwner) {
            // The button is disabled whenever an update or finalize is running.
            subMenuBinding.basketButton.isEnabled = !it.isUpdating && !it.isFinalizing
            subMenuBinding.basketButton.showGoToBasketLayout(it.isUpdating)
            // With isUpdating false and isFinalizing true, neither branch runs, so the loader
            // keeps its previous state while the button stays disabled.
            if (it.isUpdating) {
                subMenuBinding.basketButton?.showLoader()
                subMenuBinding.basketButton.show()
            } else if (!it.isUpdating && !it.isFinalizing) {
                subMenuBinding.basketButton?.hideLoader()
            }
        }
        preOrderViewModel.basketButtonState.observeNonNull(viewLifecycleOwner) {
            subMenuBinding.basketButton.showBtnState(it)
        }
    }

    private fun handleProductCategoryClick(
        selectProductCategory: String,
        productCategories: List<MenuItemModel>
    ) {
        // The label is shown even when there are no categories, but it only becomes clickable when
        // the list is non-empty.
        tvProducyCateogary?.show()
        if (productCategories.isNotEmpty()) {
            tvProducyCateogary?.text = selectProductCategory
            tvProducyCateogary?.setOnClickListener {
                SubMenuProductCategoryDrawerSheetDialog.newInstance(
                    ArrayList(productCategories.map { it.name }), selectProductCategory
                )
                    .setOnCompletedCallback(object :
                        SubMenuProductCategoryDrawerSheetDialog.Callback {
                        override fun onClick(selectedCategoryName: String) {
                            // The title_start entry does not pick a category; choosing it leaves
                            // this screen instead.
                            if (selectedCategoryName != getString(R.string.title_start)) {
                                selectedProductCategory = selectedCategoryName
                                val selectedCategoryItem: MenuItemModel? =
                                    mMenuResponseModel.menu.find {
                                        it.name == selectedCategoryName
                                    }
                                // A name not found in the menu changes nothing on screen, though
                                // selectedProductCategory has already been updated; a match
                                // rebuilds the pages and returns to the first tab.
                                selectedCategoryItem?.let {
                                    setAdapterWithCategorySelection(
                                        mMenuResponseModel, selectedCategoryName, true
                                    )
                                }
                            } else {
                                findNavController().navigateUp()
                            }
                        }
                    })
                    .show(childFragmentManager, "SubMenuProductCategoryDrawerSheetDialog")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackNewPreOrderScreen(this)
    }


    /**
     * The category falls back to the navigation argument until the user has picked one.
     */
    fun setAdapter(menuResponseModel: MenuResponseModel) {
        mMenuResponseModel = menuResponseModel
        setAdapterWithCategorySelection(
            menuResponseModel,
            selectedProductCategory ?: args.categoryId,
            resetToFirstTab = false
        )
    }

    fun setAdapterWithCategorySelection(
        menuResponseModel: MenuResponseModel,
        categoryId: String,
        resetToFirstTab: Boolean
    ) {
        val totalResult = ArrayList<AdapterDelegateItem>()
        // Categories are matched by name, so categoryId must hold a category name.
        val masterProductsSubList =
            menuResponseModel.menu.find {
                it.name == categoryId
            }

        if (masterProductsSubList != null) {
            if (masterProductsSubList.masterProducts.isNotEmpty()) {
                // Tags of all products are merged and deduplicated by text, keeping the first
                // occurrence's order; products tagged [A, B] and [B, C] give pages A, B, C.
                val list =
                    masterProductsSubList.masterProducts.map { it.menuTags }.flatten()
                val distinct = list.distinctBy { it.text }
                distinct.forEach {
                    totalResult.add(
                        ListItems(
                            it.text,
                            null,
                            getSubMenuList(
                                masterProductsSubList,
                                it,
                                // two columns within the horizontal margins
                                (screenWidth() - requireContext().resources.getDimension(R.dimen.material_baseline_grid_x6).toInt()) / 2,
                                17
                            )
                        )
                    )
                }

                subMenuBinding.viewPager.show()
                tabLayout2?.show()
                handleProductCategoryClick(masterProductsSubList.name, menuResponseModel.menu)
                // A single tag needs no tabs; zero tags never reach here because of the isNotEmpty
                // check above.
                if (distinct.size != 1) {
                    setupTabLayout(tabLayout2, totalResult, distinct, resetToFirstTab, categoryId)
                } else {
                    tabLayout2?.hide()
                }
            }
            // If the category exists but has no products, the list is empty, so the pager is
            // cleared and content is still shown, while the tabs keep their earlier state.
            adapter.setItems(totalResult)
            showLceContent()
        } else {
            // A category name missing from the menu shows the error state instead of an empty
            // pager.
            showLceError()
        }
    }

    private fun getTabName(tagName: String, categoryId: String): String {
        // The match ignores case, so a tag named like its category is labelled as "all products".
        return if (tagName.equals(categoryId, true)) {
            resources.getString(R.string.preorder_all_products_label)
        } else tagName
    }

    private fun setupTabLayout(
        tabLayout: TabLayout?,
        items: List<AdapterDelegateItem>,
        tags: List<TagModel>, resetToFirstTab: Boolean, categoryId: String
    ) {
        tabLayout?.let { tlayout ->
            tlayout.removeAllTabs()
            tlayout.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(
                tlayout, subMenuBinding.viewPager
            ) { tab, position ->
                try {
                    // Any exception here is swallowed and leaves that tab without text.
                    tab.text = getTabName(tags[position].text, categoryId)
                } catch (e: Exception) {
                }
            }
            tabLayoutMediator?.attach()
            tlayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.tea_light
                )
            )
            tlayout.setTabTextColors(
                ContextCompat.getColor(requireContext(), R.color.tapa),
                ContextCompat.getColor(requireContext(), R.color.cutty_sark)
            )
            // Select the first tab shortly after the layout has been posted
            if (resetToFirstTab) {
                // Posting waits for the current layout pass, and the extra 50 ms delay lets the
                // mediator's tabs settle before tab 0 is selected.
                tlayout.post {
                    Handler(Looper.getMainLooper())
                        .postDelayed({ tlayout.getTabAt(0)?.select() }, 50)
                }
            }
        }
    }

    /**
     * Logs only; it does not switch the screen to an error state.
     */
    fun showError(error: Throwable? = null) {
        error?.let { throwbal ->
            Log.w(
                "SubMenuFragment",
                throwbal.localizedMessage,
                throwbal
            )
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is BubbleDelegate.Action.ClickAction -> handleBubbleClick(action)
            is SubMenuDelegate.Action.ClickAction -> handleProductClick(action)
        }
    }

    private fun handleBubbleClick(action: BubbleDelegate.Action.ClickAction) {
        // Stores the bubble id, then rebuilds the pages from the stored menu for the current
        // category.
        selectedBubbleItemId = action.bubbleItem.id
        setAdapter(mMenuResponseModel)
    }

    private fun handleProductClick(action: SubMenuDelegate.Action.ClickAction) {
        // The item id holds comma-separated article numbers; "123,456" becomes ["123", "456"], and
        // an id without commas gives a single-element array.
        val articleNumbers = action.item.id.split(",")

        safeNavigate(
            SubMenuFragmentDirections.actionSubMenuFragmentToProductDetailsFragment(
                action.item.defaultArticleNumber,
                articleNumbers.toTypedArray(),
                productOutOfStock = action.item.outOfStock
            )
        )
    }
}
