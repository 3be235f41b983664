package welvenex.feature.preorder.delegates

import android.graphics.drawable.Drawable

import com.google.android.gms.maps.model.LatLng

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

/**
 * The icon and location are not part of the id, so two items with the same text compare as the
 * same even if their locations differ.
 */
class OrderStatusMapItem(val icon: Drawable, val text: String, val location: LatLng) :
    AdapterDelegateItem {
    override fun comparisonId(): String = text
}
