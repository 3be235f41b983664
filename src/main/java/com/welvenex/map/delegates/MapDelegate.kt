/*
 * Shows a non-clickable Google map preview as a RecyclerView row for each MapItem. Binding stores
 * the item in the holder, starts the MapView and requests the map asynchronously. When onMapReady
 * fires, the holder styles the map, draws one marker and moves the camera, reading all values from
 * the stored item. The item must therefore be stored before getMapAsync is called, because the
 * callback depends on it.
 */
package com.welvenex.map.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.map.R
import com.welvenex.map.databinding.ItemMapDelegateBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import welvenex.common.ui.adapterdelegates.AbsAdapterItemDelegate
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class MapDelegate : AbsAdapterItemDelegate<MapItem, MapDelegate.ViewHolder>() {
    override fun isForViewType(item: AdapterDelegateItem, items: MutableList<AdapterDelegateItem>, position: Int): Boolean {
        return item is MapItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            ItemMapDelegateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(item: MapItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(item, viewHolder, payloads)
        viewHolder.bind(item)
    }

    inner class ViewHolder(val rootView: ItemMapDelegateBinding) : RecyclerView.ViewHolder(rootView.root), OnMapReadyCallback {
        private lateinit var mMapItem: MapItem


        fun bind(item: MapItem) {
            // The colour is applied only when one is given; otherwise the row's background is left
            // as it is.
            if (item.backgroundColor != null) {
                rootView.root.setBackgroundColor(item.backgroundColor)
            }
            mMapItem = item
            rootView.mapView.apply {
                this.isClickable = false
                // MapView needs onCreate forwarded before use; null is passed because no saved map
                // state is kept here.
                this.onCreate(null)
                this.getMapAsync(this@ViewHolder)
            }
        }

        override fun onMapReady(googleMap: GoogleMap) {
            MapsInitializer.initialize(rootView.root.context)
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(rootView.root.context, R.raw.map_style))
            // Removes the markers from any earlier bind, so only the current item's marker
            // remains.
            googleMap.clear()

            val markerIcon = BitmapDescriptorFactory.fromResource(mMapItem.markerDrawable)
            // The anchor (0.5, 1) puts the bottom centre of the icon on the location, so the tip
            // of a pin points at it.
            googleMap.addMarker(
                MarkerOptions()
                    .position(mMapItem.location)
                    .icon(markerIcon)
                    .anchor(0.5f, 1f))

            val cameraPosition = CameraPosition.Builder()
                .target(mMapItem.location)
                .zoom(mMapItem.zoomLevel)
                .build()
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
            googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL


        }
    }


}
