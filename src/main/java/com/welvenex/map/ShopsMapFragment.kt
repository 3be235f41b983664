/*
 * Shows shops on a Google map, handing the map work to a ShopMapDelegate built in onCreate with
 * two callbacks: one loads shops and one opens a shop's details. The delegate gets a last-location
 * source right away when permission is already held, or later through onLocationPermissionGranted.
 * onViewCreated registers the delegate as the child SupportMapFragment's map-ready callback and
 * applies the top inset. Shops come from a view model shared with the hosting activity.
 */
package com.welvenex.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvenex.map.databinding.FragmentMapBinding
import com.google.android.gms.maps.SupportMapFragment
import com.patloew.rxlocation.RxLocation
import welvenex.common.extensions.hide
import welvenex.common.ui.utils.dpToPx
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.ScreenTracker
import welvenex.core.location.lastLocationIfPermitted
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.shop.Shop
import welvenex.core.viewmodel.ShopsViewModel
import io.reactivex.Single
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShopsMapFragment : BaseMapFragment() {

    private var _binding: FragmentMapBinding? = null

    /**
     * Gives the delegate the same last-location source that onCreate gives it, for when permission
     * arrives after askForLocationPermission; this relies on mapDelegate having been assigned
     * first.
     */
    override fun onLocationPermissionGranted() {
        mapDelegate.setLocationProvider(rxLocation.lastLocationIfPermitted(requireContext()))
    }

    private lateinit var mapDelegate: ShopMapDelegate
    /**
     * Throws a NullPointerException while _binding is null, so it is only usable after
     * onCreateView.
     */
    private val binding get() = _binding!!

    private val prefs by inject<EhPrefs>()
    private val mShopsViewModel by sharedViewModel<ShopsViewModel>()
    private val rxLocation: RxLocation by inject()
    private val screenTracker: ScreenTracker by inject()

    companion object {
        fun newInstance(): ShopsMapFragment {
            return ShopsMapFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Function references let the delegate pull shops and report taps without holding the view
        // model, and the member country is read from prefs only once.
        mapDelegate = ShopMapDelegate(this, ::getShopsToDisplay, ::handleShopInfoClicked, prefs.MEMBERCOUNTRY)

        if (hasLocationPermission()) {
            mapDelegate.setLocationProvider(rxLocation.lastLocationIfPermitted(requireContext()))
        } else {
            askForLocationPermission()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener { requireActivity().finish() }

        withTopInset(view) {
            // The map keeps its controls below the top inset and 56 dp clear at the bottom, while
            // the search bar gets only the top inset.
            mapDelegate.setPadding(0, it, 0, 56.dpToPx)
            binding.searchHolder.setPadding(0, it, 0, 0)
        }

        // If the child map fragment is missing, the call is skipped, and the delegate never
        // receives a map.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment?
        mapFragment?.getMapAsync(mapDelegate)

        binding.search.hide()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun getShopsToDisplay(): Single<out List<Shop>> {
        return mShopsViewModel.getShops(ShopsViewModel.ShopsType.ALL)
    }

    private fun handleShopInfoClicked(shop: Shop) {
        // context is null once the fragment is detached, so a late tap starts nothing.
        context?.let {
            it.startActivity(ShopDetailsActivity.getIntent(it, shop.id))
        }
    }
}
