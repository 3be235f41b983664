/*
 * Wraps one private preferences file holding the member number and the last phone-connection date
 * as strings. Writes use apply(), so reads see them at once while the disk write is queued.
 */
package se.welvenex.app.util

import android.content.Context
import android.content.SharedPreferences

import org.threeten.bp.LocalDate

import se.welvenex.app.util.Constants.EH_WEARABLE_PREFS_LAST_TIME_CONNECTED_TO_PHONE
import se.welvenex.app.util.Constants.EH_WEARABLE_PREFS_MEMBER_NUMBER
import se.welvenex.app.util.Constants.EH_WEARABLE_PREFS_NAME
import se.welvenex.app.util.Constants.PRIVATE_MODE

class WearablePrefs(applicationContext: Context) {

    private val prefs: SharedPreferences = applicationContext.getSharedPreferences(EH_WEARABLE_PREFS_NAME, PRIVATE_MODE)

    fun getMemberNumber(): String = prefs.getString(EH_WEARABLE_PREFS_MEMBER_NUMBER, "") ?: ""
    
    fun saveMemberNumber(memberNumber: String) {
        prefs.edit().apply {
            putString(EH_WEARABLE_PREFS_MEMBER_NUMBER, memberNumber)
            apply()
        }
    }

    /**
     * Stores an empty string, the same value getMemberNumber returns when nothing was ever saved,
     * so the two states look alike.
     */
    fun clearMemberNumber() = saveMemberNumber("")

    /**
     * With nothing saved the default is today's UTC date, so the watch counts as just connected.
     */
    fun getDateOfLastTimeConnectedToPhone(): LocalDate
            = LocalDate.parse(prefs.getString(EH_WEARABLE_PREFS_LAST_TIME_CONNECTED_TO_PHONE, DateUtil.now().toString()))

    fun saveDateOfLastTimeConnectedToPhone(date: LocalDate) {
        prefs.edit().apply {
            // Saved as yyyy-MM-dd, which LocalDate.parse above reads back.
            putString(EH_WEARABLE_PREFS_LAST_TIME_CONNECTED_TO_PHONE, DateUtil.getFormattedDateString(date))
            apply()
        }
    }
}
