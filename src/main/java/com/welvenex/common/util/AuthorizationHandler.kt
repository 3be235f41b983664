package com.welvenex.common.util

import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import welvenex.core.utils.HashUtils

/**
 * Provides methods for handling operations related to authorization, such as providing authorization
 * data to other classes.
 */
class AuthorizationHandler {

    companion object {
        /**
         * Gets the authorization string, used for API authorization during member login.
         *
         * @param prefs Preferences containing the member number, shared secret, and device ID.
         * @param buildConfig Build config containing the shared secret and device ID.
         */
        fun getAuthorizationString(prefs: EhPrefs, buildConfig: EhBuildConfig): String {
            val memberNumberOrLogout: String = prefs.memberNumberOrLogout
            // Build-config values take precedence; the stored preference is used only when the
            // build config leaves it null.
            val deviceId = buildConfig.DEVICE_ID ?: prefs.DEVICEID
            val sharedSecret = buildConfig.SHARED_SECRET ?: prefs.SHAREDSECRET
            val smsCode = prefs.SMSCODE

            // Format is member number, device ID and hash joined by semicolons; the shared secret
            // and SMS code are sent only as their SHA-256 digest.
            return memberNumberOrLogout + ";" +
                    deviceId + ";" +
                    HashUtils.sha256(sharedSecret + smsCode)

        }
    }
}
