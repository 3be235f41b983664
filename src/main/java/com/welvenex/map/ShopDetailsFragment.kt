/*
 * Shows one shop's details screen. onViewCreated shows the loading state, registers the row
 * delegates on the injected adapter and asks the repository for the shop whose id comes from the
 * navigation arguments. On success, displayShop sets up the order button, builds an ordered list
 * of adapter items and passes it to the adapter. On error, showLceError runs instead. Row taps
 * come back through onAction, which starts dial or browser intents, and the subscription is
 * disposed at the fragment's ON_DESTROY.
 */
package com.welvenex.map

import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.delegates.view.EhPreOrderDialog
import com.welvenex.map.delegates.FeaturesDelegate
import com.welvenex.map.delegates.FeaturesItem
import com.welvenex.map.delegates.MapDelegate
import com.welvenex.map.delegates.MapItem
import com.welvenex.map.delegates.OpeningHoursDelegate
import com.welvenex.map.delegates.ShopDetailsDelegate
import com.welvenex.map.delegates.ShopDetailsHeaderDelegate
import com.welvenex.map.delegates.ShopDetailsHeaderItem
import com.welvenex.map.delegates.ShopDetailsItem
import com.welvenex.map.delegates.WebViewLinkDelegate
import com.welvenex.map.delegates.WebViewLinkItem
import com.welvenex.map.databinding.FragmentMapLceBinding
import com.google.android.gms.maps.model.LatLng
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.common.ui.utils.dpToPx
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.repositories.ShopsRepo
import welvenex.core.usecases.CoffeeShopDetailedModel
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.annotation.KoinInternalApi
import java.io.IOException
import java.util.Locale

class ShopDetailsFragment : BaseShopDetailsLceFragment(){

    private val screenTracker by inject<ScreenTracker>()
    private val shopsRepo by inject<ShopsRepo>()
    /**
     * The adapter only gets its delegates and action callback in onViewCreated, so that setup must
     * happen before displayShop calls setItems.
     */
    private val adapter by inject<EhDelegatesAdapter>()

    private val args: ShopDetailsFragmentArgs by navArgs()
    private val featureToggles by inject<EhFeatureToggles>()

    /**
     * Only two action types are handled, and any other action is ignored; the phone item's number
     * already carries the "tel:" prefix built by getPhoneNumberString, which is the form
     * ACTION_DIAL expects.
     */
    override fun onAction(action: AdapterDelegateAction) {
        if (action is ShopDetailsDelegate.Action.ClickAction) {
            val uri = Uri.parse(action.item.phoneNumber)
            val intent = Intent(Intent.ACTION_DIAL, uri)
            startActivity(intent)
        }
        else if(action is WebViewLinkDelegate.Action.ClickAction){
            val uri = Uri.parse(action.item.link)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding goes into the base class's _binding field, which the binding accessor used
        // below reads.
        _binding = FragmentMapLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLceLoading()

        // While the shop loads, the loading holder gets a white background and no elevation.
        binding.loadingHolder.background = ContextCompat.getDrawable(requireContext(), R.color.white)
        binding.loadingHolder.elevation = 0.0f
        // Registering this fragment as the callback is what routes row clicks into onAction.
        adapter.setActionCallback(this)
        adapter.addDelegates(
            MapDelegate(),
            ShopDetailsDelegate(),
            OpeningHoursDelegate(),
            ShopDetailsHeaderDelegate(),
            FeaturesDelegate(),
            WebViewLinkDelegate()
        )
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // The fetch is tied to the fragment's ON_DESTROY rather than the view's lifecycle; each
        // success goes to displayShop and each error to showLceError, which swaps the loading
        // state for the error state.
        shopsRepo.getDetailedShopInformation(args.shopId)
            .autoDispose(scope(Lifecycle.Event.ON_DESTROY))
            .subscribe(this::displayShop, this::showLceError)
    }

    override fun onResume() {
        super.onResume()
        // Tracking runs on every resume, so returning from the dialer or browser records the
        // screen again.
        screenTracker.trackScreen(this)
    }

    /**
     * With appendTelUri, "12345" becomes "tel:12345", and an empty number stays "" rather than
     * becoming a bare "tel:"; without it, the raw number is returned unchanged.
     */
    private fun getPhoneNumberString(shop: CoffeeShopDetailedModel, appendTelUri:Boolean) : String {
        return if(appendTelUri){
            if(shop.phoneNumber.isNotEmpty()){
                "tel:" + shop.phoneNumber
            }
            else{
                ""
            }
        }
        else{
            shop.phoneNumber
        }
    }

    /**
     * The order in which items are added below is the order in which rows appear on screen.
     */
    @OptIn(KoinInternalApi::class)
    fun displayShop(shop: CoffeeShopDetailedModel) {
        // Elevation is only set to 0 on the enabled branch; the disabled branch only halves the
        // alpha.
        binding.orderButton.isEnabled = shop.preorderOnline

        if(shop.preorderOnline){
            binding.orderTitle.text = getString(R.string.shopdetails_order_here)

            binding.orderButton.alpha = 1f
            binding.orderButton.elevation = 0f
        }
        else{
            binding.orderTitle.text = getString(R.string.shopdetails_no_online_shop_available)

            binding.orderButton.alpha = 0.5f
        }

        binding.orderButton.show()
        // The toggle is checked when the button is tapped, not when the shop loads; "== true"
        // means a null toggle value counts as off and shows the dialog.
        orderButtonCallback = {
            if(featureToggles.ORDER_ENABLED == true){
                val uri = Uri.parse(Constants.Intents.START_PRE_ORDER.uri)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The shop id comes from the navigation arguments, and the market country code
                // comes from the loaded shop.
                intent.putExtra(Constants.LocalKeys.EXTRA_SHOP_ID.value, args.shopId)
                intent.putExtra(Constants.LocalKeys.EXTRA_MARKET_COUNTRY_CODE.value, shop.marketCountryCode)
                startActivity(intent)
            }
            else{
                EhPreOrderDialog.showPreorderDisableDialog(
                    requireContext(),
                    getKoinScope().get(),
                    this).show()
            }
        }

        val shopDetailItems = mutableListOf<AdapterDelegateItem>()

        // Prefer the country name resolved by the geocoder over the one from the shop data
        val geocoder = Geocoder(requireContext(), Locale.getDefault())
        // The geocoder may return null or an empty list, or fail, and then the country from the shop data
        // is kept. This lookup depends on the device's geocoder and can give a name that differs
        // from shop.country.
        val countryDescription = try {
            // At most one address is requested. Only IOException is caught here; any other
            // exception from the geocoder is not handled at this point.
            geocoder.getFromLocation(shop.latitude, shop.longitude, 1)
        } catch (e: IOException) {
            null
        }
        var country = shop.country
        if (countryDescription != null){
            if(countryDescription.size > 0){

                // Only the first result is used, and a null countryName falls back to
                // shop.country.
                country = countryDescription[0].countryName ?: shop.country
            }
        }
        // The toolbar may be absent, in which case no title is set.
        toolbar?.title = shop.shopTitle

        // The map row is always the first row.
        shopDetailItems.add(
            MapItem(
                LatLng(shop.latitude, shop.longitude),
                backgroundColor = ContextCompat.getColor(binding.recyclerView.context, R.color.white)
            )
        )
        // Each non-empty part goes on its own line, with no leading blank line. For example,
        // address1 "Main St 1", address2 "", postal code "1000", city "" and country "Denmark"
        // give "Main St 1\nDenmark", because the postal code and city are added only when both are
        // present.
        val adressString = StringBuilder()

        if (shop.address1.isNotEmpty()) {
            adressString.append(shop.address1)
        }
        if (shop.address2.isNotEmpty()) {
            if(adressString.isNotEmpty()){
                adressString.appendln()
            }
            adressString.append(shop.address2)
        }
        if (shop.postalCode.isNotEmpty() && shop.city.isNotEmpty()) {
            if (adressString.isNotEmpty()) {
                adressString.appendln()
            }
            adressString.append(shop.postalCode + " " +shop.city)
        }
        if (country.isNotEmpty()) {
            if (adressString.isNotEmpty()) {
                adressString.appendln()
            }
            adressString.append(country)
        }

        // The item gets both the dialable URI form, used by onAction, and the plain number for
        // display.
        shopDetailItems.add(ShopDetailsItem(
            name = shop.name,
            description = adressString.toString(),
            phoneNumber = getPhoneNumberString(shop, true),
            plainPhoneNumber = getPhoneNumberString(shop, false)
        ))
        // The spacer, divider and header appear only when there are regular opening hours.
        if (shop.openingHours.isNotEmpty()) {
            shopDetailItems.add(SpaceItem(customSize = 16.dpToPx))
            shopDetailItems.add(DividerItem(color = ContextCompat.getColor(requireContext(), R.color.white_four), paddingStart = 16.dpToPx, paddingEnd = 16.dpToPx))
            // The title is lowercased and then capitalized, so "OPENING HOURS" becomes "Opening
            // hours"; toLowerCase uses the default locale.
            shopDetailItems.add(ShopDetailsHeaderItem(title = getString(R.string.fragment_shopDetails_openingHours).toLowerCase().capitalize(), backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)))
            // Consecutive days with identical hours are merged into one day range
            val hoursList = ArrayList<SortedOpeningHoursModel>()
            // Each entry is compared only with the last range. Mon 8–18, Tue 8–18 and Wed 9–17
            // give Mon–Tue 8–18 and Wed–Wed 9–17, but Mon 8–18, Tue 9–17 and Wed 8–18 stay as
            // three ranges, so the input order decides the merging.
            shop.openingHours.forEach {
                if ((hoursList.lastOrNull()?.openFrom == it.openFrom)
                    && (hoursList.lastOrNull()?.openTo == it.openTo)
                ) hoursList.last().endWeekDay =
                    it.weekDay else hoursList
                    .add(
                        SortedOpeningHoursModel(it.weekDay, it.weekDay, it.openFrom, it.openTo)
                    )
            }
            // Each merged range becomes one row.
            shopDetailItems.addAll(hoursList.map { hoursList ->
                hoursList.toSubtitleAndBody1Item(requireContext())})
        }
        // Irregular hours get a header but no spacer or divider, and each entry is mapped to
        // exactly one row without merging.
        if (shop.irregularOpeningHours.isNotEmpty()) {
            shopDetailItems.add(ShopDetailsHeaderItem(title = getString(R.string.fragment_detailedMap_irregular_openingHours).toLowerCase().capitalize(), backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)))
            shopDetailItems.addAll(shop.irregularOpeningHours.map { irregularHoursList ->
                irregularHoursList.toSubtitleAndBody1Item(requireContext()) })
        }



        // The information header is added if any one of the six flags is set. The feature rows
        // below always follow the fixed order wifi, child friendly, handicap friendly, express
        // checkout, limited inventory, take-away only.
        if(shop.handicapFriendly || shop.wifi || shop.childFriendly || shop.takeAwayOnly || shop.expressCheckout || shop.limitedInventory) {
            shopDetailItems.add(SpaceItem(customSize = 20.dpToPx))
            shopDetailItems.add(DividerItem(color = ContextCompat.getColor(requireContext(), R.color.white_four), paddingStart = 16.dpToPx, paddingEnd = 16.dpToPx))
            shopDetailItems.add(ShopDetailsHeaderItem(title = getString(R.string.shopdetails_information_title).toLowerCase().capitalize(), backgroundColor = ContextCompat.getColor(requireContext(), R.color.white)))
        }

        if (shop.wifi) {
            shopDetailItems.add(
                FeaturesItem(
                    title = getString(R.string.shop_informations_wifi)
                )
            )
        }

        if (shop.childFriendly) {
            shopDetailItems.add(
                FeaturesItem(
                    title = getString(R.string.child_friendly)
                )
            )
        }

        if(shop.handicapFriendly){
            shopDetailItems.add(
                FeaturesItem(
                    title = getString(R.string.facilities_disabled_people)
                )
            )
        }

        if(shop.expressCheckout){
            shopDetailItems.add(
                FeaturesItem(
                    title = getString(R.string.express_checkout)
                )
            )
        }

        if(shop.limitedInventory){
            shopDetailItems.add(
                FeaturesItem(
                    title = getString(R.string.limited_offer)
                )
            )
        }

        if(shop.takeAwayOnly){
            shopDetailItems.add(
                FeaturesItem(
                    title = getString(R.string.take_away_only)
                )
            )
        }

        // This check uses shop.country, not the geocoded country, and ignores case, so "DENMARK"
        // also matches.
        if(shop.country.equals("denmark", ignoreCase = true)){
            shopDetailItems.add(DividerItem(color = ContextCompat.getColor(requireContext(), R.color.white_four), paddingStart = 16.dpToPx, paddingEnd = 16.dpToPx))
            shopDetailItems.add(WebViewLinkItem(hyperLinkText = getString(R.string.shop_details_reporter_link), link = "https://reports.example/smileyrapporter/"))
            shopDetailItems.add(DividerItem(color = ContextCompat.getColor(requireContext(), R.color.white_four), paddingStart = 16.dpToPx, paddingEnd = 16.dpToPx))
        }
        // A medium spacer always closes the list, even when no optional section was added.
        shopDetailItems.add(SpaceItem("medium", ContextCompat.getColor(requireContext(), R.color.white)))

        adapter.setItems(shopDetailItems)
        // Content is shown only after the items are set, so the list never appears empty between
        // the loading and content states.
        showLceContent()
    }



}
