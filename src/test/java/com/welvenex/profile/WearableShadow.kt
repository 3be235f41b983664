package com.welvenex.profile

import android.content.Context
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.gms.wearable.Wearable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Test helper: there are no Play services (and no watch) here, so the Data Layer client that
 * Wearable.getDataClient hands out keeps each data item put through it (path and data map) and
 * answers every call as a phone without the Wearable API does. A test enables it with
 * `@Config(shadows = [WearableShadow::class])`, which instruments Wearable alone (instrumenting the
 * whole wearable package fails on its obfuscated classes).
 */
@Implements(Wearable::class)
class WearableShadow {
    /**
     * items is static and shared by every client handed out. The resetter clears it between tests.
     */
    companion object {
        /** The data items put, in order: path and data map. */
        val items = mutableListOf<Pair<String, DataMap>>()

        @JvmStatic
        @Implementation
        protected fun getDataClient(context: Context): DataClient = RecordingDataClient(context)

        @JvmStatic
        @Resetter
        fun reset() = items.clear()
    }

    private class RecordingDataClient(context: Context) : DataClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
        override fun putDataItem(request: PutDataRequest): Task<DataItem> {
            // The item is recorded before the call fails, so tests see what was sent even though
            // the caller gets a failure. A request without data throws here.
            items += request.uri.path!! to DataMap.fromByteArray(request.data!!)
            // Every call fails, as on a phone where the Wearable API is not connected.
            return unavailable()
        }

        override fun addListener(listener: OnDataChangedListener): Task<Void> = unavailable()
        override fun addListener(listener: OnDataChangedListener, uri: Uri, filterType: Int): Task<Void> = unavailable()
        override fun removeListener(listener: OnDataChangedListener): Task<Boolean> = unavailable()
        override fun deleteDataItems(uri: Uri): Task<Int> = unavailable()
        override fun deleteDataItems(uri: Uri, filterType: Int): Task<Int> = unavailable()
        override fun getDataItem(uri: Uri): Task<DataItem> = unavailable()
        override fun getDataItems(): Task<DataItemBuffer> = unavailable()
        override fun getDataItems(uri: Uri): Task<DataItemBuffer> = unavailable()
        override fun getDataItems(uri: Uri, filterType: Int): Task<DataItemBuffer> = unavailable()
        override fun getFdForAsset(asset: Asset): Task<GetFdForAssetResponse> = unavailable()
        override fun getFdForAsset(asset: DataItemAsset): Task<GetFdForAssetResponse> = unavailable()

        /**
         * API_NOT_CONNECTED inside an ApiException is the failure callers of the Data Layer
         * receive when the API can't be reached.
         */
        private fun <T> unavailable(): Task<T> = Tasks.forException(ApiException(Status(CommonStatusCodes.API_NOT_CONNECTED)))
    }
}
