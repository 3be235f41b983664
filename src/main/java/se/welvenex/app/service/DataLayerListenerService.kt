/*
 * Receives data-layer changes from the paired phone and copies the member number sent under one
 * path into the watch's preferences. onCreate must build the preferences wrapper before
 * onDataChanged writes through it.
 */
package se.welvenex.app.service

import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.WearableListenerService

import se.welvenex.app.util.WearablePrefs

/**
 * Listens for updates from the mobile app.
 */
class DataLayerListenerService: WearableListenerService() {

    private lateinit var prefs: WearablePrefs

    override fun onCreate() {
        super.onCreate()

        prefs = WearablePrefs(this)
    }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        val events = dataEvents.map{ it.dataItem }

        // If one buffer holds several matching items, each is saved in turn, so the last one wins.
        events.forEach { dataItem ->
            if (dataItem.uri.path == "/wearable-barcode-activity") {

                val dataMapItem = DataMapItem.fromDataItem(dataItem)

                val dataMap = dataMapItem.dataMap
                // A missing key yields an empty string, which overwrites and so clears any stored
                // number.
                val memberNumber = dataMap.getString("wearableMemberNumber", "")
                prefs.saveMemberNumber(memberNumber = memberNumber)
            }
        }
    }
}
