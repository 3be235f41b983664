/*
 * Shows a row with an icon, a label and a non-clickable map centred on a shop marker at the item's
 * location. Binding stores the item and asks the map view for its map asynchronously. When the map
 * arrives, onMapReady applies the raw map style, adds the marker and moves the camera. The stored
 * item is the only state the two steps share. Only bind requests the map, so the item is set
 * before the callback reads it.
 */
package welvenex.feature.preorder.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions

import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.feature.preorder.R
import welvenex.feature.preorder.databinding.ItemOrderStatusMapDelegateBinding

import androidx.recyclerview.widget.RecyclerView

class OrderStatusMapDelegate :
    AbsAdapterItemDelegate<OrderStatusMapItem, OrderStatusMapDelegate.ViewHolder>() {
    override fun isForViewType(
        item: AdapterDelegateItem,
        items: List<AdapterDelegateItem>,
        position: Int
    ): Boolean {
        return item is OrderStatusMapItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemOrderStatusMapDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        item: OrderStatusMapItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemOrderStatusMapDelegateBinding) :
        RecyclerView.ViewHolder(rootView.root), OnMapReadyCallback {

        /**
         * Holds the most recently bound item, so if the holder is rebound before the map arrives,
         * the marker and camera use the newer location.
         */
        private lateinit var mOrderStatusMapItem: OrderStatusMapItem

        fun bind(orderStatusMapItem: OrderStatusMapItem) {
            mOrderStatusMapItem = orderStatusMapItem
            rootView.label.text = orderStatusMapItem.text
            rootView.icon.setImageDrawable(orderStatusMapItem.icon)
            // The binding exposes the map view as nullable, so a layout without one still gets its
            // label and icon bound.
            rootView.mapView?.let {
                it.isClickable = false
                // The map view is created with no saved state on every bind, before the map is
                // requested.
                it.onCreate(null)
                it.getMapAsync(this)
            }
        }

        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(rootView.root.context)
            googleMap.setMapStyle(
                MapStyleOptions.loadRawResourceStyle(
                    rootView.root.context,
                    R.raw.map_style
                )
            )

            val markerIcon = BitmapDescriptorFactory.fromResource(
                R.drawable.marker_shop_enabled
            )

            // The marker uses a fixed drawable and only the position comes from the item.
            googleMap.addMarker(
                MarkerOptions()
                    .position(mOrderStatusMapItem.location)
                    .icon(markerIcon)
            )

            // Jumps without animation to the item's location at zoom level 15, which puts the
            // marker in the centre of the view.
            googleMap.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                        .target(mOrderStatusMapItem.location)
                        .zoom(15f)
                        .build()
                )
            )

            // Normal road map type is set last, after the style, marker and camera.
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        }
    }
}
