/*
 * Registers the device's push token with the backend: updatePushToken fetches the current Firebase
 * token and, when it differs from the stored one and member number and device id are present,
 * calls sendTokenToBackend. The token is written to prefs only after the backend call succeeds, so
 * a failed upload is tried again on the next updatePushToken.
 */
package com.welvenex.notifications.push

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.UpdateDeviceIdUseCase

import timber.log.Timber

class PushTokenManager(
    private val prefs: EhPrefs,
    private val buildConfig: EhBuildConfig
) {
    fun updatePushToken() {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // Fetch failures are only logged and nothing is retried here.
                    Timber.w(GenericPushError("getInstanceId failed", task.exception))
                    return@OnCompleteListener
                }

                val token = task.result
                val memberNumber = prefs.memberNumber
                val deviceId = buildConfig.DEVICE_ID ?: prefs.DEVICEID

                // Only register again when the token differs from the stored one
                if (token != prefs.NOTIFICATIONTOKEN) {
                    // Any blank value skips the upload and only logs the missing components.
                    if (!token.isBlank() &&
                        !memberNumber.isNullOrBlank() &&
                        !deviceId.isNullOrBlank()
                    ) {
                        sendTokenToBackend(token, memberNumber, deviceId)
                    } else {
                        Timber.w(MissingPushComponentError(token, memberNumber, deviceId), "updatePushToken missing components")
                    }
                }
            })
    }

    /**
     * onSuccess and onError default to no-ops, and the call from updatePushToken passes neither.
     */
    fun sendTokenToBackend(
        token: String,
        memberNumber: String,
        deviceId: String,
        onSuccess: () -> Unit = {},
        onError: (Throwable) -> Unit = {}
    ) {
        // NOTIFICATIONTOKEN is updated before onSuccess runs, so the callback already sees the new
        // stored token.
        UpdateDeviceIdUseCase(
            member = memberNumber,
            deviceId = deviceId,
            deviceNotificationToken = token
        )
            .execute(
                onSuccess = {
                    prefs.NOTIFICATIONTOKEN = token
                    onSuccess()
                },
                onFailure = {
                    Timber.w(GenericPushError("UpdateDeviceIdUseCase failed", it))
                    onError(it)
                }
            )
    }
}
