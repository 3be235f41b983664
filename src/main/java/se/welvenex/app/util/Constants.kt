/*
 * Names the watch's private preferences file and its two keys, plus an eh-scheme URI string;
 * WearablePrefs uses the first four constants.
 */
package se.welvenex.app.util

import android.content.Context

object Constants {

    // General
    const val PRIVATE_MODE = Context.MODE_PRIVATE

    const val EH_WEARABLE_PREFS_NAME = "EH_WEARABLE_PREFS"
    const val EH_WEARABLE_PREFS_MEMBER_NUMBER = "EH_WEARABLE_PREFS_MEMBER_NUMBER"
    const val EH_WEARABLE_PREFS_LAST_TIME_CONNECTED_TO_PHONE = "EH_WEARABLE_PREFS_LAST_TIME_CONNECTED_TO_PHONE"

    const val EH_PHONE_URL_TO_WEARABLE_SETTING = "eh://app.example/enable_wearable"
}
