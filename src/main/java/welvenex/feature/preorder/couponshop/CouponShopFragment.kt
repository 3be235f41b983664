/*
 * Shows a coupon shop: a header and a two-column grid of exchangeable coupons, with the member's
 * points shown in the avatar text. onViewCreated sets up the toolbar and the grid, then subscribes
 * to the latest pairing of the member model and the shop list from the activity-scoped view model.
 * Each combined state goes to populateView, which logs while loading, builds the grid on content,
 * or shows a blocking error dialog that finishes the activity. Tapping the subtitle fetches the
 * latest member, loads information HTML and shows it in a web-view bottom sheet. Tapping a coupon
 * opens a full-screen sheet for that coupon.
 */
package welvenex.feature.preorder.couponshop

import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.items.Header2Item
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhWebViewBottomSheet
import com.welvenex.delegates.view.showFullScreenFikaCouponItemBottomSheet
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.screenWidth
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.StampCardInformationModel
import welvenex.core.usecases.shop.FikaHouseExchangableCoupons
import welvenex.core.utils.length
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.FragmentCouponShopBinding
import welvenex.feature.preorder.delegates.FikaCouponItemDelegate
import welvenex.feature.preorder.delegates.GridSpacingItemDecoration
import welvenex.feature.preorder.util.getHeight
import welvenex.feature.preorder.util.toFikaCouponItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import timber.log.Timber

private const val NO_OF_COLUMN: Int = 2

/**
 * Shows the loaded information text of contentKey in a sheet over the coupon shop.
 */
private fun stampCardSuccessHandler(fragment: CouponShopFragment, contentKey: String, information: StampCardInformationModel) {
    // The progress bar is hidden before the content check, so empty HTML still clears the spinner
    // but opens no sheet; contentKey also serves as the sheet's fragment tag.
    fragment.binding.progressBar.hide()
    if (information.htmlContent.isNotEmpty()) {
        EhWebViewBottomSheet.newInstance(information.htmlContent).show(fragment.childFragmentManager, contentKey)
    }
}

/**
 * Apart from hiding the progress bar that showMoreInfo showed, the failure is dropped without
 * logging.
 */
private fun stampCardErrorHandler(fragment: CouponShopFragment) {
    fragment.binding.progressBar.hide()
}

class CouponShopFragment(layoutRes: Int = R.layout.fragment_coupon_shop) : BaseFragment(layoutRes),
    AdapterDelegateAction.Callback {

    /**
     * Assigned in onCreateView and left non-private because the top-level handlers above reach the
     * progress bar through it; any access before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentCouponShopBinding
    private val memberRepo: MemberRepo by inject()

    /**
     * Scoped to the hosting activity, so the shop list state is shared with that activity and
     * outlives a recreated fragment.
     */
    private val couponShopViewModel: CouponShopViewModel by activityViewModel()
    private val adapter: EhDelegatesAdapter by inject()
    private val screenTracker: ScreenTracker by inject()
    /**
     * One-shot flag: collapsingImageLayout positions are set from fikaPoints.length() on the first
     * content state only, not again when later emissions bring a different point count.
     */
    private var updateDigit = false

    private fun memberModel(): Observable<MemberModel> {
        return memberRepo.getMemberModelObservable()
    }

    /**
     * Being a data class, it gives value equality, which lets distinctUntilChanged in getData drop
     * a state equal to the previous one.
     */
    private data class CouponShopViewState(
        val memberModel: MemberModel,
        val menuResponseModel: LceResource<List<FikaHouseExchangableCoupons>>
    )

    private fun getShopMenu(): Observable<LceResource<List<FikaHouseExchangableCoupons>>> {
        return couponShopViewModel.shopListObservable
    }

    /**
     * combineLatest emits only after both sources have emitted once, then again whenever either
     * changes. For example, a member update while the list is already loaded re-emits with the
     * same list and redraws the points.
     */
    private fun getData(): Observable<CouponShopViewState> {
        return Observables.combineLatest(
            memberModel(), getShopMenu(),
            { memberModel, menuResponseModel ->

                CouponShopViewState(memberModel, menuResponseModel)
            })
            .distinctUntilChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCouponShopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.title = getString(R.string.couponshop_navigationbar_title)

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24)

        binding.toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), android.R.color.black))

        binding.toolbar.setNavigationOnClickListener {
            activity?.finish()
        }
        adapter.addDelegates(FikaCouponItemDelegate())
        adapter.setActionCallback(this)
        // The span count of 2 matches the chunked(2) rows in showAllCoupons and the decoration
        // below, so changing one means changing all three.
        val mLayoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(2))

        // Bound to the fragment's own lifecycle through ON_DESTROY rather than to the view
        // lifecycle, so each emission reaches populateView, which writes to the current binding.
        getData()
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                populateView(it)
            }, { throwable ->
                Timber.e(throwable)
            })

        binding.subtitle.setOnClickListener {
            showMoreInfo()
        }

    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun showMoreInfo() {
        // The outer single is bound to the view lifecycle. Its disposable is deliberately ignored,
        // so the inner request runs whenever the member arrives.
        memberRepo.getLatestMemberSingle()
            .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe { member, error ->
            if (error != null) {
                Timber.e(error)
                return@subscribe
            }
            // The spinner appears only once the member has arrived, and both the success and the
            // error handler hide it again.
            binding.progressBar.show()
            // Falls back to "EN" when no user language is found. The request runs on the io
            // scheduler and its result is observed on the main thread, so the handlers can touch
            // views.
            memberRepo.getStampCardInformation(
                "FikaHouseInformation",
                member, HelperFunctions.getUserLanguage(requireContext()) ?: "EN"
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(AndroidLifecycleScopeProvider.from(viewLifecycleOwner))
                .subscribe({
                    stampCardSuccessHandler(this, "FikaHouseInformation", it)
                }, {
                    stampCardErrorHandler(this)
                })
        }.ignoreDisposable()
    }

    private fun populateView(couponShopViewState: CouponShopViewState) {
        // The Loading case only logs and leaves whatever grid is already shown in place.
        when (val response = couponShopViewState.menuResponseModel) {
            LceResource.Loading -> {
                Timber.v("Shop loading state")
            }
            is LceResource.Content -> {
                if (!updateDigit) {
                    updateDigit = true
                    binding.collapsingImageLayout.updateXYPositions(couponShopViewState.memberModel.fikaPoints.length())
                }
                binding.avatar.text = couponShopViewState.memberModel.fikaPoints.toString()
                showAllCoupons(response.data, couponShopViewState.memberModel.fikaPoints)
            }
            is LceResource.Error -> {
                Timber.v("Error:->->" + response.error.message)
                showError()
            }
        }

    }

    private fun showError() {
        // The dialog cannot be cancelled or dismissed by an outside touch, so its OK button, which
        // finishes the activity, is the only way out.
        EhDialog.createDialog(
            requireContext(), null, null,
            getString(R.string.dialog_general_error_title),
            null,
            getString(R.string.dialog_general_error_text),
            null, null, null, null, null,
            getString(R.string.general_ok_text),DialogInterface.OnClickListener{ dialog, which ->
                requireActivity().finish()
            }
        ).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }

    }

    private fun showAllCoupons(
        data: List<FikaHouseExchangableCoupons>,
        fikaPoints: Int
    ) {
        val items = mutableListOf<AdapterDelegateItem>()

        val paddingTopHeader =
            requireContext().resources.getDimension(R.dimen.material_baseline_grid_x0_25).toInt()
        val paddingTopSubTitle =
            requireContext().resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()
        val paddingBottomHeader =
            requireContext().resources.getDimension(R.dimen.material_baseline_grid_x1).toInt()
        val horizontalSpace =
            requireContext().resources.getDimension(R.dimen.material_baseline_grid_x2).toInt()
        val bottomLayoutTitle = getString(R.string.couponshop_bottom_layout_title)
        val titleHeaderItem =
            Header2Item(
                bottomLayoutTitle,
                null,
                ContextCompat.getColor(requireContext(), R.color.white),
                paddingTopHeader,
                paddingTopSubTitle,
                paddingBottomHeader,
                horizontalSpace
            )
        items.add(titleHeaderItem)
        items.add(SpaceItem())

        val couponFikaItems = mutableListOf<AdapterDelegateItem>()

        // This is the width of one column: screen width minus the grid_x6 margin, split in two.
        // For example, 1080 px minus 96 px gives 492 px per card.
        val contentWidth =
            (screenWidth() - requireContext().resources.getDimension(R.dimen.material_baseline_grid_x6).toInt()) / 2

        // Each pair is one grid row. Every item in a row gets the tallest measured heading height
        // in that row, so the two cards line up. With an odd count, the last row holds one item
        // and is sized from it alone.
        val couponChunk = data.chunked(2)
        couponChunk.forEach { item ->
            var maxHeight = 0
            item.forEach {
                /**assigning the max height**/
                val localHeight = getHeight(
                    requireContext(),
                    it.headingText, 17,
                    contentWidth,
                    Typeface.DEFAULT
                )

                // For example, measured heights of 120 and 150 give both cards in the row a height
                // of 150.
                if (maxHeight < localHeight) {
                    maxHeight = localHeight
                }
            }
            val fikaItemUpper = item.map {
                it.toFikaCouponItem(maxHeight, contentWidth, true, it, fikaPoints)
            }
            couponFikaItems.addAll(fikaItemUpper)

        }

        // The list order is header, space, then the coupon cards, and setItems replaces the whole
        // list on every content emission.
        binding.progressBar.hide()
        items.addAll(couponFikaItems)
        adapter.setItems(items)
        binding.recyclerView.show()
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is FikaCouponItemDelegate.Action.ClickAction -> {
                // The sheet gets the points stored on the tapped item, not a fresh member value,
                // and a callback that does nothing.
                showFullScreenFikaCouponItemBottomSheet(
                    requireContext(), action.item.fikaPoints,
                    action.item.fikaHouseExchangableCoupons,
                    { }
                )
            }
        }
    }

}
