/*
 * Drives a Google Map hosted in a fragment: it shows shops as markers and positions the camera
 * around them. onMapReady stores the map, applies any saved padding, styles it, installs the
 * info-window adapter and click handler, replays a location provider saved earlier, and then loads
 * shops asynchronously. Shop loading and location updates both try to frame the nearest shop
 * together with the user's position. Once the camera moves for any reason other than a developer
 * animation, neither of them moves the camera again. Padding and the location provider can be set
 * before the map is ready; they are applied once it is.
 */
package com.welvenex.map

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.utils.dpToPx
import welvenex.core.error.showError
import welvenex.core.usecases.shop.CoffeeShopModel
import welvenex.core.usecases.shop.PreorderShopModel
import welvenex.core.usecases.shop.Shop
import io.reactivex.Maybe
import io.reactivex.Single

class ShopMapDelegate(
        private val fragment: Fragment,
        private val getShopsToDisplay: () -> Single<out List<Shop>>,
        private val onShopSelectedListener: (Shop) -> Unit,
        private val countryCode: String?
) : OnMapReadyCallback {

    /**
     * Set only in onMapReady; methods that can run earlier check isInitialized before using it.
     */
    private lateinit var mGoogleMap: GoogleMap
    private var locationProvider: Maybe<Location>? = null
    private var padding: Rect? = null
    private var latestLocation: Location? = null
    /**
     * Set to true for any camera move whose reason is not REASON_DEVELOPER_ANIMATION, so user
     * gestures stop any further automatic framing.
     */
    private var userHasPannedMap = false
    /**
     * Empty until placeShops runs; it then holds only the shops that got markers.
     */
    var shops: List<Shop> = listOf()

    companion object {
        // A shop is kept only when the given code matches an entry's code and the shop's country
        // matches one of that entry's names, both compared case-insensitively.
        private val INCLUDED_COUNTRIES = listOf(
                CountryCodeMatcher("se", listOf("sverige", "sweden")),
                CountryCodeMatcher("no", listOf("norge", "norway")),
                CountryCodeMatcher("dk", listOf("danmark", "denmark")),
                CountryCodeMatcher("fi", listOf("finland")),
                CountryCodeMatcher("de", listOf("tyskland", "germany"))
        )
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mGoogleMap = googleMap
        applyPadding()

        googleMap.uiSettings.isRotateGesturesEnabled = false
        googleMap.uiSettings.setMapToolbarEnabled(false)

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(fragment.requireContext(), R.raw.map_style))

        googleMap.setInfoWindowAdapter(MapCustomWindowAdapter(fragment.requireContext()))
        // Only markers whose tag is a Shop, set in placeShops, reach the listener.
        googleMap.setOnInfoWindowClickListener { (it.tag as? Shop)?.let { shop -> onShopSelectedListener(shop) } }

        // Replays a provider that setLocationProvider stored before the map existed.
        locationProvider?.let(::enableLocation)

        getShopsToDisplay()
                .autoDispose(AndroidLifecycleScopeProvider.from(fragment))
                .subscribe { places, throwable ->
                    if (throwable == null) placeShops(places)
                }

        googleMap.setOnCameraMoveStartedListener { reason ->
            if (reason != GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION) userHasPannedMap = true
        }
    }

    /**
     * Sets the location provider. If it's called before the map has been initiated
     * then the location provider is saved until the map is ready.
     */
    fun setLocationProvider(latestLocationProvider: Maybe<Location>) {
        if (this::mGoogleMap.isInitialized) {
            enableLocation(latestLocationProvider)
        } else {
            locationProvider = latestLocationProvider
        }
    }

    private fun enableLocation(latestLocationProvider: Maybe<Location>) {
        // The Maps SDK needs location permission to be granted by the time this runs.
        mGoogleMap.isMyLocationEnabled = true
        latestLocationProvider
                .autoDispose(AndroidLifecycleScopeProvider.from(fragment))
                .subscribe(
                        {
                            latestLocation = it

                            // Whichever of location or shops arrives last does the framing:
                            // placeShops reads latestLocation, and this block reads shops.
                            if (userHasPannedMap.not() && shops.isNotEmpty() && this::mGoogleMap.isInitialized) {
                                shops.closestShop(it)?.let { shop -> centerMapOnShopAnUserLocation(shop, it) }
                            }
                        },
                        { fragment.showError(it) }
                )
    }

    private fun applyPadding() {
        // Does nothing until both padding and the map exist; onMapReady calls it again so early
        // padding still takes effect.
        padding?.let {
            if (this::mGoogleMap.isInitialized) {
                mGoogleMap.setPadding(it.left, it.top, it.right, it.bottom)
            }
        }
    }

    private fun placeShops(shops: List<Shop>) {
        // A shop at exactly 0,0 is treated as having no coordinates, so it gets no marker and is
        // never chosen as the closest shop.
        this.shops = shops.filterNot { it.latitude == 0.0 && it.longitude == 0.0 }

        if (this.shops.isNotEmpty()) {
            this.shops.forEach { shop ->
                val markerPin = if (shop is PreorderShopModel && !shop.preorderOnline) {
                    R.drawable.marker_shop_disabled
                } else {
                    R.drawable.marker_shop_enabled
                }
                mGoogleMap.addMarker(
                        MarkerOptions()
                                .position(LatLng(shop.latitude, shop.longitude))
                                .title(shop.shopTitle)
                                .icon(BitmapDescriptorFactory.fromResource(markerPin))
                )?.tag = shop
            }

            // If a location is known, the camera frames the closest shop and the user; otherwise
            // it frames the shops of the matched country.
            if (!userHasPannedMap) {
                latestLocation?.let { currentPosition ->
                    this.shops.closestShop(currentPosition)?.let { centerMapOnShopAnUserLocation(it, currentPosition) }
                        ?: centerMapOnCountry(this.shops)
                } ?: run {
                    centerMapOnCountry(this.shops)
                }
            }
        }
    }

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        (padding ?: Rect().also { padding = it }).let {
            it.left = left
            it.top = top
            it.right = right
            it.bottom = bottom
        }

        applyPadding()
    }

    private fun centerMapOnShopAnUserLocation(shop: Shop, userLocation: Location) {
        // The bounds hold exactly two points, and 112dp of inset keeps both markers clear of the
        // map edges.
        val bounds = LatLngBounds.builder()
            .include(LatLng(shop.latitude, shop.longitude))
            .include(LatLng(userLocation.latitude, userLocation.longitude))
            .build()

        val update = CameraUpdateFactory.newLatLngBounds(bounds, 112.dpToPx)
        mGoogleMap.moveCamera(update)
    }

    /**
     * With no locations the camera is left as it is, since LatLngBounds.Builder.build() throws
     * IllegalStateException then. That happens when the country filter matches none of the shops.
     */
    private fun centerMapOnCountry(shops: List<Shop>) {
        // The return inside ifEmpty leaves centerMapOnCountry itself, so build() is never called
        // on an empty builder.
        val locations = shops.shopLocationsByCountry(countryCode).ifEmpty { return }
        val bounds = LatLngBounds.builder()
            .apply { locations.forEach { include(it) } }
            .build()

        val update = CameraUpdateFactory.newLatLngBounds(bounds, 48.dpToPx)
        mGoogleMap.moveCamera(update)
    }

    fun centerMapOnLocation(latLng: LatLng, animate: Boolean) {
        // The zoom is fixed at 15; animate chooses between a smooth pan and an instant jump.
        CameraUpdateFactory
                .newLatLngZoom(latLng, 15f)
                .let { if (animate) mGoogleMap.animateCamera(it) else mGoogleMap.moveCamera(it) }
    }

    /**
     * Examples: with code "SE", a shop in "Sweden" is kept; with "se", a shop in "Norway" is
     * dropped; with "us", no entry matches, so every shop is dropped.
     */
    private fun List<Shop>.shopLocationsByCountry(countryCode: String?) = asSequence()
            .filter { it.latitude != 0.0 && it.longitude != 0.0 }
            .filter { countryCode == null || INCLUDED_COUNTRIES.any { matcher -> matcher.match(countryCode, it.country) } }
            .map { LatLng(it.latitude, it.longitude) }
            .toList()

    /**
     * Compares straight-line distances in metres; a tie keeps the first shop in the list, and an
     * empty list gives null.
     */
    private fun List<Shop>.closestShop(currentPosition: Location) = minByOrNull { currentPosition.distanceTo(it.shopLocation) }

    /**
     * Builds the info window from the marker's title and the shop stored in the marker's tag.
     */
    class MapCustomWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {

        companion object {
            /**
             * When both opening and closing times equal this value, the opening-hours row is
             * hidden.
             */
            private const val MID_NIGHT_TIMESTAMP = "00:00:00"
        }

        @SuppressLint("SetTextI18n")
        override fun getInfoWindow(marker: Marker): View = LayoutInflater
                .from(context)
                .inflate(R.layout.fragment_map_info_window, null).apply {
                    // A null or blank title falls back to a fixed placeholder name.
                    marker.title.takeIf { it.isNullOrBlank().not() }
                            ?.let { findViewById<TextView>(R.id.name).text = marker.title }
                            ?: run { findViewById<TextView>(R.id.name).text = "Missing shop name" }

                    if (marker.tag is PreorderShopModel) {
                        (marker.tag as PreorderShopModel).let {
                            when {
                                // The hours row is hidden when both times are missing or empty.
                                it.openFrom.isNullOrEmpty() && it.openTo.isNullOrEmpty() -> findViewById<View>(R.id.openingHours).hide()
                                it.openFrom == MID_NIGHT_TIMESTAMP && it.openTo == MID_NIGHT_TIMESTAMP -> findViewById<View>(R.id.openingHours).hide()
                                else -> {
                                    // dropLast(3) removes the seconds, so "08:00:00" and
                                    // "17:00:00" become "08:00 - 17:00".
                                    findViewById<TextView>(R.id.openingHours).text =
                                            context.getString(R.string.open_hour_text, it.openFrom.dropLast(3) + " - " + it.openTo.dropLast(3))
                                    findViewById<View>(R.id.openingHours).show()
                                }
                            }

                            // A preorder shop that is offline shows the unavailable text;
                            // otherwise the description row is hidden.
                            if (!it.preorderOnline) {
                                findViewById<TextView>(R.id.description).text = context.getString(R.string.select_shop_view_shop_unavailable)
                                findViewById<View>(R.id.description).show()
                            } else {
                                findViewById<View>(R.id.description).hide()
                            }
                        }
                    } else if (marker.tag is CoffeeShopModel) {
                        (marker.tag as CoffeeShopModel).let {
                            when {
                                it.openFrom.isNullOrEmpty() && it.openTo.isNullOrEmpty() -> findViewById<View>(R.id.openingHours).hide()
                                it.openFrom == MID_NIGHT_TIMESTAMP && it.openTo == MID_NIGHT_TIMESTAMP -> findViewById<View>(R.id.openingHours).hide()
                                else -> {
                                    findViewById<TextView>(R.id.openingHours).text =
                                            context.getString(R.string.open_hour_text, it.openFrom.dropLast(3) + " - " + it.openTo.dropLast(3))
                                    findViewById<View>(R.id.openingHours).show()
                                }
                            }
                        }
                    }
                }

        /**
         * getInfoWindow never returns null, so the map uses that view as the whole window and does
         * not consult this method.
         */
        override fun getInfoContents(marker: Marker): View? = null
    }

    data class CountryCodeMatcher(val countryCode: String, val countryNames: List<String>) {
        /**
         * Both the code and the name must match, ignoring case.
         */
        fun match(code: String, country: String) = code.equals(countryCode, true) && countryNames.any { it.equals(country, true) }
    }
}
