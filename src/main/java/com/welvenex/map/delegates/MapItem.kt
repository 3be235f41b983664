/*
 * Describes one map row: its location, marker icon, zoom level (15 by default) and optional
 * background colour. The location's text form serves as its comparison id.
 */
package com.welvenex.map.delegates

import com.welvenex.map.R
import com.google.android.gms.maps.model.LatLng
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class MapItem(val location: LatLng,
              val markerDrawable: Int = R.drawable.marker_shop_enabled,
              val zoomLevel: Float = 15f,
              val backgroundColor: Int? = null) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return location.toString()
    }
}
