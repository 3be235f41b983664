/*
 * Launches the Places autocomplete screen from a fragment and moves the map to the place the user
 * picks. The search is limited to the given bounds and asks only for coordinates. openSearch and
 * onActivityResult are linked by one request code. The host fragment must pass its activity
 * results to onActivityResult, which takes only results with that code and a non-null data intent
 * and hands the chosen coordinates to the delegate.
 */
package com.welvenex.map

import android.content.Intent

import androidx.fragment.app.Fragment

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

import welvenex.core.model.MemberModel

/**
 * Adapter responsible for all the logic regarding google places search of shops.
 */
class ShopSearchAdapter(
    private val shopMapDelegate: ShopMapDelegate,
) {
    @Suppress("PrivatePropertyName")
    private val autoCompleteRequestCode = 1368

    /**
     * Handle result from [openSearch]. Returns true if handled.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Results with another request code, or with no data intent, are left to the caller, and
        // the null check also guards getPlaceFromIntent.
        if (requestCode == autoCompleteRequestCode && data != null) {
            when (resultCode) {
                AutocompleteActivity.RESULT_OK -> {
                    // Only LAT_LNG was requested, so latLng is the one field read, and when it is
                    // null the map stays where it is.
                    Autocomplete.getPlaceFromIntent(data)
                        .latLng
                        ?.let { shopMapDelegate.centerMapOnLocation(it, true) }
                }
                AutocompleteActivity.RESULT_ERROR -> {}
            }
            // True is returned for any result code once the request code and data match, including
            // error or cancel, so the caller treats the result as consumed.
            return true
        }
        return false
    }

    /**
     * Open google places search for shops restricted to the given [bounds]
     */
    fun openSearch(
        fragment: Fragment,
        member: MemberModel?,
        bounds: RectangularBounds?,
    ) {
        val intent = Autocomplete.IntentBuilder(
            AutocompleteActivityMode.OVERLAY,
            listOf(Place.Field.LAT_LNG)
        )
            .setLocationRestriction(bounds)
            .build(fragment.requireContext())

        // The fade transition is set right after the launch so that it applies to this activity
        // start.
        fragment.startActivityForResult(intent, autoCompleteRequestCode)

        fragment.requireActivity().overridePendingTransition(
            R.anim.activity_fade_in,
            R.anim.activity_fade_out
        )
    }
}
