/*
 * Stores the app's settings and member session in the default shared preferences and exposes each
 * value as a delegated property under a fixed key. The member number and its hashed form are
 * written together through memberNumber. The two clear methods reset session values but keep the
 * backend choice, device id, developer mode, message caches, start location and search history.
 * memberNumberOrLogout links the store to the session: when no member number is stored, it shows a
 * toast, logs out and restarts the process. Recent search terms are kept as one "%"-joined string.
 */
package se.welvenex.app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.welvenex.common.util.Adler32
import com.welvenex.common.util.Constants
import com.welvenex.common.util.LoginUtils
import com.jakewharton.processphoenix.ProcessPhoenix

import welvenex.core.EhBuildConfig
import welvenex.core.prefs.EhPrefs
import welvenex.core.prefs.PreferenceProperty
import welvenex.core.prefs.PrefsHost

import se.welvenex.app.WelveNexApplication
import se.welvenex.app.R

private const val MAX_SEARCH_PRODUCT = 3

class EhPrefsImpl(val context: Context, buildConfig: EhBuildConfig, backend: String) : PrefsHost, EhPrefs {


    /**
     * Reads through the application context held by WelveNexApplication, not the context passed to
     * the constructor.
     */
    override fun prefs(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(WelveNexApplication.context)

    /**
     * Unlike the other string properties, this one falls back to the constructor's backend until a
     * value is stored.
     */
    override var CURRENT_BACKEND by stringPref("currentBackendUrl", backend)
    /**
     * Private so that writes go through memberNumber, which keeps HASHED_MEMBER_NUMBER in step.
     */
    private var EH_MEMBER_NUMBER by stringPref("EHMemberNumber")
    override var CURRENT_PIMCORE_BACKEND_BASE by stringPref("currentPimCoreBackendUrlBase")
    override var CURRENT_PIMCORE_BACKEND_PATH by stringPref("currentPimCoreBackendUrlPath")
    override var CURRENT_PIMCORE_BACKEND_API_KEY by stringPref("currentPimCoreBackendUrlApiKey")
    override var DEVICEID by stringPref("DeviceID")
    override var SHAREDSECRET by stringPref("SecretID")
    override var SMSCODE by stringPref("smsCode")
    override var NOTIFICATIONTOKEN by stringPref("notfikationtoken")
    override var MEMBERCOUNTRY by stringPref("membercountry")
    override var MEMBERREGISTRATIONID by stringPref("MemberRegistrationID")
    override var HASHED_MEMBER_NUMBER by stringPref("hashedMemberNumber")
    override var DEVELOPER_MODE by booleanPref("DEVELOPER_MODE", false)
    override var LATEST_APP_VERSION_PROMPT by intPref("LATEST_APP_VERSION_PROMPT", 0)
    override var LATEST_INTRO_SEEN by intPref("LATEST_INTRO_SEEN", 0)
    override var WEARABLE_MEMBERNUMBER by stringPref("WearableMemberNumber")
    override var HAS_HAD_ONE_CLICK_ORDER_SET by booleanPref("HAS_HAD_ONE_CLICK_ORDER_SET", false)
    override var HAS_SEEN_SCANNER_INTRO by booleanPref("HAS_SEEN_SCANNER_INTRO", false)
    override var LATEST_DEEP_LINK by stringPref("latestDeepLink")
    override var SOURCE by stringPref("source")
    override var IS_EXISTING_USER by booleanPref("hasLoggedEhFirstOpen", false)
    override var USER_LOCATION_WHEN_STARTED_APP_LAT by stringPref("userLocationWhenStartedAppLat")
    override var USER_LOCATION_WHEN_STARTED_APP_LONG by stringPref("userLocationWhenStartedAppLong")
    private var PRODUCT_SEARCH_RESULT by stringPref("ProductSearchResult")
    override var SHOW_ACCOUNT_DELETE_MESSAGE by booleanPref("SHOW_ACCOUNT_DELETE_MESSAGE", false)
    override var USER_DELETED_ACCOUNT_SUCCESS by booleanPref("USER_DELETED_ACCOUNT_SUCCESS", false)
    override var USER_SELECTED_COUNTRY_CODE by stringPref("userSelectedCountryCode")
    override var USER_HOME_COUNTRY_CODE by stringPref("userHomeCountryCode")
    override var STAMP_CARD_MESSAGE_CACHE_DATE by stringPref("StampCardMessageCacheDateKey")
    override var FIKA_HOUSE_CACHE_DATE by stringPref("FikaHouseMessageCacheDateKey")
    override var FIKA_HOUSE_CHALLENGES_CACHE_DATE by stringPref("FikaHouseChallengesMessageCacheDateKey")
    override var STAMP_CARD_MESSAGE_CACHE_DATA by stringPref("StampCardMessageCacheDataKey")
    override var FIKA_HOUSE__MESSAGE_CACHE_DATA by stringPref("FikaHouseMessageCacheDataKey")
    override var FIKA_HOUSE_CHALLENGES_MESSAGE_CACHE_DATA by stringPref("FikaHouseChallengesMessageCacheDataKey")
    override var PAYMENT_TRANSACTION_KEY by stringPref("PaymentTransactionKey")
    override var SHOW_FAVOURITE_ORDER by booleanPref("ShowFavouriteOrder", false)
    override var IS_FIKA_HOUSE_ENABLED by booleanPref("IsFikaHouseEnabled", false)


    /**
     * When no member is stored, a session-expired toast is posted at once, and logout plus a
     * process restart are posted to run 3000 ms later. Meanwhile an empty string is returned so
     * the caller carries on. Both steps go to the main looper because Toast needs a Looper thread,
     * and callers may be on a background scheduler.
     */
    override val memberNumberOrLogout: String
        get() = EH_MEMBER_NUMBER
            ?: run {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        context,
                        context.getString(R.string.session_expired_alert_description),
                        Toast.LENGTH_LONG
                    ).show()
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    LoginUtils.logout()
                    ProcessPhoenix.triggerRebirth(context)
                }, 3000)
                ""
            }

    override val hashedMemberNumberOrBlank get() = HASHED_MEMBER_NUMBER ?: ""
    override val sourceOrBlank get() = SOURCE ?: ""

    /**
     * Setting a value also stores its Adler32.convertEhNumber form; setting null clears both.
     */
    override var memberNumber: String?
        get() = EH_MEMBER_NUMBER
        set(memberNumber) {
            EH_MEMBER_NUMBER = memberNumber
            HASHED_MEMBER_NUMBER = memberNumber?.let { Adler32.convertEhNumber(it) }
        }

    override val isExistingUser get() = IS_EXISTING_USER ?: false

    // An unset backend counts as production
    override val isOnProd get() = if (CURRENT_BACKEND.isNullOrEmpty()) {
        true
    } else {
        // Finds the Backends entry whose url equals the stored URL and compares its name with
        // PROD. A stored URL that matches no entry, such as a custom test URL, gives false.
        Constants.Backends.values().firstOrNull { it.url == CURRENT_BACKEND }?.name?.equals(
            Constants.Backends.PROD.name
        ) ?: false
    }

    /**
     * Resets session, identity and onboarding values. SHOW_FAVOURITE_ORDER and
     * IS_FIKA_HOUSE_ENABLED are set to null rather than false.
     */
    override fun clearForLogout() {
        EH_MEMBER_NUMBER = null
        WEARABLE_MEMBERNUMBER = null
        SHAREDSECRET = null
        SMSCODE = null
        NOTIFICATIONTOKEN = null
        MEMBERCOUNTRY = null
        MEMBERREGISTRATIONID = null
        HASHED_MEMBER_NUMBER = null
        LATEST_DEEP_LINK = null
        LATEST_INTRO_SEEN = 0
        HAS_HAD_ONE_CLICK_ORDER_SET = false
        HAS_SEEN_SCANNER_INTRO = false
        SOURCE = null
        PAYMENT_TRANSACTION_KEY = null
        SHOW_FAVOURITE_ORDER = null
        IS_FIKA_HOUSE_ENABLED = null
    }

    /**
     * Resets exactly the same values as clearForLogout.
     */
    override fun clearForLogoutForDeleteAccount() {
        EH_MEMBER_NUMBER = null
        WEARABLE_MEMBERNUMBER = null
        SHAREDSECRET = null
        SMSCODE = null
        NOTIFICATIONTOKEN = null
        MEMBERCOUNTRY = null
        MEMBERREGISTRATIONID = null
        HASHED_MEMBER_NUMBER = null
        LATEST_DEEP_LINK = null
        LATEST_INTRO_SEEN = 0
        HAS_HAD_ONE_CLICK_ORDER_SET = false
        HAS_SEEN_SCANNER_INTRO = false
        SOURCE = null
        PAYMENT_TRANSACTION_KEY = null
        SHOW_FAVOURITE_ORDER = null
        IS_FIKA_HOUSE_ENABLED = null
    }

    /**
     * Nothing stored gives an empty array; "a%b" gives ["a", "b"].
     */
    override val lastSearchResults: Array<String>
        get() =
        PRODUCT_SEARCH_RESULT?.split("%")?.toTypedArray() ?: arrayOf()


    // Keeps up to three recent search terms, stored as one "%"-separated string
    override fun saveLastSearchResult(searchTerm: String) {
        // Example: with "a%b%c" stored, the term "d" drops "a" and gives "b%c%d". The term "b"
        // leaves the list and its order unchanged. With nothing stored, the result is just the
        // term.
        PRODUCT_SEARCH_RESULT?.let { itValue ->
            val savedSearches = itValue.split("%").toMutableList()
            if (savedSearches.size >= 3 && !savedSearches.contains(searchTerm)) {
                savedSearches.removeFirst()
            }
            if (!savedSearches.contains(searchTerm)) {
                savedSearches.add(searchTerm)
            }
            PRODUCT_SEARCH_RESULT = savedSearches.joinToString("%")
        } ?: run {
            PRODUCT_SEARCH_RESULT = searchTerm
        }

    }
}
