/*
 * Shows the member's saved one-click ("favourite") order as a list and lets them order it again or
 * remove it. A combined stream of member, one-click order and shop details drives the screen
 * through performOperationOnResult, which switches between loading, empty and content states. When
 * an order arrives, its shop number is cached and that shop's details are requested. The list is
 * built only once both the order and shop details are cached as content. Ordering opens a
 * pre-order deep link, or a dialog when ordering is toggled off; removal goes through a
 * confirmation sheet and then the shared view model.
 */
package com.welvenex.profile.favouriteorder

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.Constants.Intents.PRE_ORDER
import com.welvenex.common.util.Constants.Intents.START_PRE_ORDER
import com.welvenex.common.util.Constants.LocalKeys.EXTRA_FAVORITE
import com.welvenex.common.util.Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE
import com.welvenex.common.util.Constants.LocalKeys.EXTRA_SHOP_ID
import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.IconAndTextDelegate
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsDelegate
import com.welvenex.delegates.items.Header2Item
import com.welvenex.delegates.items.IconAndTextItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhPreOrderDialog
import com.welvenex.delegates.view.showConfirmActionBottomSheet
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.databinding.FragmentProfileLceLightBinding
import com.welvenex.profile.delegates.FavouriteOrderProductDelegate
import com.welvenex.profile.delegates.FavouriteOrderProductItem
import com.welvenex.profile.delegates.PickUpLocationDelegate
import com.welvenex.profile.delegates.PickUpLocationItem
import com.welvenex.profile.viewmodel.ProfileViewModel
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.AutoDispose.autoDisposable
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.FavoriteOrderRepo
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.ShopsRepo
import welvenex.core.usecases.favorite.OneClickOrderModel
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FavouriteOrderFragment(layoutRes: Int = R.layout.fragment_profile_lce_light) :
    BaseProfileListLceFragment(layoutRes), AdapterDelegateAction.Callback {

    /**
     * Set in onCreateView. favouriteOrderBinding force-unwraps it, so reading the binding before
     * the view is inflated throws.
     */
    private var _binding: FragmentProfileLceLightBinding? = null
    /**
     * Shared by the product list; its delegates and action callback are attached in onViewCreated.
     */
    private val adapter: EhDelegatesAdapter by inject()
    private val memberRepo: MemberRepo by inject()
    private val shopRepo: ShopsRepo by inject()
    private val favoriteOrderRepo: FavoriteOrderRepo by inject()
    private val prefs: EhPrefs by inject()
    private val featureToggles: EhFeatureToggles by inject()
    private val profileViewModel: ProfileViewModel by sharedViewModel()
    /**
     * Comes from the one-click order's shop number, with -1 when that number is missing. While it
     * is null, the order button ignores taps.
     */
    private var shopId: Int? = null
    /**
     * Last content values seen from the stream, kept so populateViews and the order button can use
     * them across later emissions. deleteFavouriteOrderSuccess clears both.
     */
    private var oneClickOrder: LceResource.Content<OneClickOrderModel>? = null
    private var favouriteShopDetails: LceResource.Content<PreorderShopModel>? = null
    /**
     * Kept only so handleWebLinkClick can dismiss the dialog after opening its link.
     */
    private var preorderDisabledDialog: AlertDialog? = null


    /**
     * Data class equality lets distinctUntilChanged in getData drop repeated identical states.
     */
    data class FavouriteOrderState(
        val member: MemberModel,
        val oneClickOrder: LceResource<OneClickOrderModel>,
        val favouriteShopDetails: LceResource<PreorderShopModel>,
    )

    private fun getData(): Observable<FavouriteOrderState> {
        /**
         * combineLatest emits only after all three sources have emitted at least once, then again
         * whenever any of them emits.
         */
        return Observables.combineLatest(
            memberRepo.getMemberModelObservable(),
            favoriteOrderRepo.oneClickOrderObservable,
            shopRepo.shopListObservable,
        ) { member, oneClickOrder, shopDetails ->
            FavouriteOrderState(member, oneClickOrder, shopDetails)
        }.distinctUntilChanged()
    }

    val `favouriteOrderBinding`: FragmentProfileLceLightBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProfileLceLightBinding.inflate(inflater, container, false)

        return `favouriteOrderBinding`.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading state stays visible until the first combined state is handled.
        showLceLoading()
        `favouriteOrderBinding`.loadingHolder.root.setBackgroundResource(R.color.off_white)
        `favouriteOrderBinding`.lceContent.setBackgroundResource(R.color.off_white)
        toolbar?.apply {
            title = getString(R.string.favourite_order_screen_title)
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        adapter.addDelegates(FavouriteOrderProductDelegate(), PickUpLocationDelegate())
        adapter.setActionCallback(this)
        `favouriteOrderBinding`.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Bound to this fragment's view lifecycle scope, so the subscription is disposed when the
        // view is destroyed and performOperationOnResult never runs after the view is gone.
        getData()
            .`as`(autoDisposable(AndroidLifecycleScopeProvider.from(viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(::performOperationOnResult)

        // Called after the subscription is in place, so the order it loads reaches
        // performOperationOnResult.
        favoriteOrderRepo.fetchFavoriteOrder()

        `favouriteOrderBinding`.btnOrderFromFavouriteScreen.apply {
            setOnClickListener {
                // Both the shop id and the cached shop details must be present; otherwise the tap
                // does nothing, as after a successful delete.
                shopId?.let { id ->
                    favouriteShopDetails?.let{
                        handleOneClickQuickAddClick(id, it.data.marketCountryCode)
                    }
                }
            }
        }

        buttonOrderCoffee?.setOnClickListener {
            startPreOrder()
        }


    }

    private fun handleOneClickQuickAddClick(shopNumber: Int, marketCountryCode: String) {
        // Only an explicit true enables ordering; any other value shows the disabled dialog
        // instead.
        if (featureToggles.ORDER_ENABLED == true) {
            createOrderFromOneClick(shopNumber, marketCountryCode)
        } else {
            // The dialog gets its own adapter from Koin with this fragment as callback, so its
            // link clicks arrive in onAction as PreorderDisableDialogDetailsDelegate actions.
            preorderDisabledDialog =
                EhPreOrderDialog.showPreorderDisableDialog(
                    requireContext(),
                    get<EhDelegatesAdapter>(),
                    this
                )
            preorderDisabledDialog?.show()
        }
    }

    private fun createOrderFromOneClick(shopNumber: Int, marketCountryCode: String) {
        if (featureToggles.ORDER_ENABLED == true) {
            // The extras carry the shop, its market country code and a flag marking the order as
            // started from the favourite.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(START_PRE_ORDER.uri))
            intent.putExtra(EXTRA_SHOP_ID.value, shopNumber)
            intent.putExtra(EXTRA_MARKET_COUNTRY_CODE.value, marketCountryCode)
            intent.putExtra(EXTRA_FAVORITE.value, true)
            startActivity(intent)
        } else {
            EhPreOrderDialog.showPreorderDisableDialog(
                requireContext(),
                get<EhDelegatesAdapter>(),
                this
            ).show()
        }
    }

    /**
     * Locks on the fragment instance, so two emissions cannot update the cached fields and views
     * at the same time.
     */
    @Synchronized
    private fun performOperationOnResult(startPageState: FavouriteOrderState) {
        val oneClickOrder = startPageState.oneClickOrder
        val shopDetails = startPageState.favouriteShopDetails

        // The order and shop-details checks run one after the other, and the second one decides
        // the final screen state. For example, order Content with shop details Loading ends in the
        // loading state. Order Error with shop details Content still populates the list if an
        // earlier order was cached.
        if (oneClickOrder is LceResource.Loading) {
            `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
            showLceLoading()
        } else if (oneClickOrder is LceResource.Content) {
            prefs.HAS_HAD_ONE_CLICK_ORDER_SET = true
            // A null shop number becomes -1, and shopId is therefore never null after this line.
            shopId = oneClickOrder.data.shopNumber?.toInt() ?: -1
            // Because shopId is non-null here, shop details are requested on every order Content
            // emission, including with -1.
            shopId?.let(shopRepo::getShopDetails)
            this.oneClickOrder = oneClickOrder
        } else if (oneClickOrder is LceResource.Error) {
            `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
            showLceFavouriteEmpty()
            prefs.HAS_HAD_ONE_CLICK_ORDER_SET = false
        }

        if (shopDetails is LceResource.Loading) {
            `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
            showLceLoading()
        } else if (shopDetails is LceResource.Content) {
            favouriteShopDetails = shopDetails
            // Uses the cached order field, which may come from an earlier emission rather than
            // this state. Nothing is drawn until an order has been cached at least once.
            this.oneClickOrder?.let {
                populateViews(
                    oneClickOrder = it,
                    favouriteShopDetails = shopDetails,
                )
            }
        } else {
            // Any shop-details state other than Loading or Content, such as an error, shows the
            // empty state.
            `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
            showLceFavouriteEmpty()
        }

    }

    /**
     * Builds the list in a fixed order: header, one row per product, medium space, pickup
     * location, tiny space, divider and remove row. It then shows the content and sets the order
     * button's visibility.
     */
    private fun populateViews(
        oneClickOrder: LceResource.Content<OneClickOrderModel>?,
        favouriteShopDetails: LceResource.Content<PreorderShopModel>?,
    ) {
        val adapterItems = mutableListOf<AdapterDelegateItem>()

        adapterItems.add(
            Header2Item(
                getString(R.string.favourite_order_products_list_title),
                textSize = 20f,
            ),
        )

        // A null configuration list adds no product rows, and the header is still shown.
        oneClickOrder?.data?.configurations?.let { articleList ->
            for (articleConf in articleList) {
                adapterItems.add(getFavouriteOrderProductItemList(articleConf))
            }
        }

        //add space
        adapterItems.add(SpaceItem("medium", backgroundColor = ContextCompat.getColor(requireContext(), R.color.off_white)))

        favouriteShopDetails?.data?.let { shopModel ->
            val shopAddress =
                shopModel.name to HelperFunctions.getShopAddress(shopModel)
            // Joins the localized "open" label with the formatted opening hours from openFrom and
            // openTo.
            val shopOpenTodayTime =
                "${getString(R.string.start_map_open_text)} ${HelperFunctions.getShopOpeningHours(shopModel.openFrom, shopModel.openTo)}"
            adapterItems.add(
                PickUpLocationItem(
                    shopAddress.first,
                    shopAddress.second,
                    shopOpenTodayTime,
                ),
            )
        }

        //add second space
        adapterItems.add(SpaceItem("tiny", backgroundColor = ContextCompat.getColor(requireContext(), R.color.off_white)))
        adapterItems.add(DividerItem(color = ContextCompat.getColor(requireContext(), R.color.white_four)))
        // Tapping this row sends an IconAndTextDelegate click to onAction, which opens the remove
        // confirmation.
        adapterItems.add(
            IconAndTextItem(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete_icon),
                getString(R.string.favourite_order_remove_favourite_order),
                labelSize = 17F,
                startIconMargin = 8,
                labelColor = R.color.tapa
            )
        )

        adapter.setItems(adapterItems)
        showLceContent()

        // The button is shown whenever the configuration list exists, even if it is empty.
        if(oneClickOrder?.data?.configurations != null)
            `favouriteOrderBinding`.btnOrderFromFavouriteScreen.show()
        else
            `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
    }

    private fun getFavouriteOrderProductItemList(articleConfig: ArticleConfigurationModel): FavouriteOrderProductItem {
        return FavouriteOrderProductItem(
            articleConfig.articleName,
            articleConfig.extras,
            articleConfig.img,
        )
    }


    /**
     * Receives actions from both the list adapter and the pre-order dialog adapter. Actions of any
     * other type are ignored.
     */
    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is PreorderDisableDialogDetailsDelegate.Action.ClickAction -> handleWebLinkClick(
                action,
            )
            is IconAndTextDelegate.Action.ClickAction -> deleteFavouriteOrder()
        }
    }

    private fun handleWebLinkClick(action: PreorderDisableDialogDetailsDelegate.Action.ClickAction) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(action.data.link),
            ),
        )
        // Closes the disabled-ordering dialog after its link has been opened.
        preorderDisabledDialog?.dismiss()
    }

    private fun removeFavouriteOrder(){
        `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
        showLceLoading()
        // Unlike the data stream, this call is scoped to the fragment's own lifecycle, not its
        // view's. It is disposed on the fragment's ON_DESTROY.
        profileViewModel.deleteFavouriteOrder()
            .`as`(autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({ deleteFavouriteOrderSuccess() }, { deleteFavouriteOrderError(it) })
    }


    private fun deleteFavouriteOrder() {
        // Only the positive button starts removal; cancel and dismiss do nothing.
        showConfirmActionBottomSheet(
            requireContext(),
            title = getString(R.string.favourite_order_remove_favourite_order),
            description = getString(R.string.favourite_remove_confirmation_details),
            getString(R.string.general_remove),
            getString(R.string.general_cancel_text),
            onPositiveBtnClick = { removeFavouriteOrder() },
            onNegativeBtnClick = {},
            onDismiss = {},
        )

    }

    private fun deleteFavouriteOrderSuccess(){
        // Clearing the cached content means the order button does nothing after removal, even
        // though shopId keeps its old value.
        oneClickOrder = null
        favouriteShopDetails = null
        prefs.HAS_HAD_ONE_CLICK_ORDER_SET = false
        profileViewModel.resetValueForFavourite()
        showLceFavouriteEmpty()
        `favouriteOrderBinding`.btnOrderFromFavouriteScreen.hide()
    }

    private fun deleteFavouriteOrderError(error: Throwable){
        `favouriteOrderBinding`.btnOrderFromFavouriteScreen.show()
        // Restores the content view and button before reporting the error, so the existing list
        // stays usable.
        showLceContent()
        showLceError(error)
    }

    private fun startPreOrder() {
        // The hosting activity is finished before the pre-order screen is launched from this
        // fragment's context.
        activity?.finish()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PRE_ORDER.uri))
        startActivity(intent)
    }
}
