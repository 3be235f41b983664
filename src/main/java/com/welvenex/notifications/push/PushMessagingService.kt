/*
 * Handles Firebase Cloud Messaging callbacks: incoming messages are rebroadcast inside the app
 * through LocalBroadcastManager, and new registration tokens are sent to the backend through
 * PushTokenManager. Every message yields a silent broadcast carrying its data, and messages with a
 * notification payload yield a second broadcast with data, title and body. Receivers must match on
 * the action and extra keys in the companion object.
 */
package com.welvenex.notifications.push

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs

import org.koin.android.ext.android.inject

import timber.log.Timber

class PushMessagingService : FirebaseMessagingService() {

    private lateinit var broadcastManager: LocalBroadcastManager
    private val prefs: EhPrefs by inject()
    private val buildConfig: EhBuildConfig by inject()

    override fun onCreate() {
        // Must run before onMessageReceived, which uses this lateinit field.
        broadcastManager = LocalBroadcastManager.getInstance(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.v("onMessageReceived(remoteMessage: title: ${remoteMessage.notification?.title}, data: ${remoteMessage.data})")

        val data: Map<String, String> = remoteMessage.data
        val pushIntent = Intent().apply {
            // The data map goes out as its toString text, not as separate extras, so receivers get
            // one string.
            putExtra(SILENT_PUSH_BROADCAST_DATA, remoteMessage.data.toString())
            action = SILENT_PUSH_BROADCAST
        }
        broadcastManager.sendBroadcast(pushIntent)

        val notification = remoteMessage.notification
        // Data-only messages stop here after the silent broadcast.
        notification?.let {
            val pushIntent = Intent().apply {
                putExtra(PUSH_BROADCAST_DATA, data.toString())
                putExtra(PUSH_BROADCAST_TITLE, it.title)
                putExtra(PUSH_BROADCAST_BODY, it.body)
                action = PUSH_BROADCAST
            }
            broadcastManager.sendBroadcast(pushIntent)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.v("onNewToken(token: $token)")

        val memberNumber = prefs.memberNumber
        // The build config's id wins, and prefs are the fallback when it is null.
        val deviceId = buildConfig.DEVICE_ID ?: prefs.DEVICEID

        if (!token.isBlank() &&
            !memberNumber.isNullOrBlank() &&
            !deviceId.isNullOrBlank()
        ) {
            // On success PushTokenManager stores the token in prefs, so a later updatePushToken
            // with the same token skips the upload.
            PushTokenManager(prefs, buildConfig).sendTokenToBackend(token, memberNumber, deviceId, onSuccess = {
                Timber.v("onNewToken(token: $token) sent")
            })
        } else {
            Timber.w(MissingPushComponentError(token, memberNumber, deviceId), "onNewToken missing components")
        }
    }

    companion object {
        const val SILENT_PUSH_BROADCAST = "SILENT_PUSH_BROADCAST"
        const val SILENT_PUSH_BROADCAST_DATA = "SILENT_PUSH_BROADCAST_DATA"
        const val PUSH_BROADCAST = "PUSH_BROADCAST"
        const val PUSH_BROADCAST_DATA = "PUSH_BROADCAST_DATA"
        const val PUSH_BROADCAST_TITLE = "PUSH_BROADCAST_TITLE"
        const val PUSH_BROADCAST_BODY = "PUSH_BROADCAST_BODY"
    }
}
