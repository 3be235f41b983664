/*
 * Declares the app's preference contract: mostly nullable read-write values, a few non-null
 * derived views, and calls that save search terms and clear state on logout. Its nullable var
 * types fit this package's PreferenceProperty delegates, where reading an absent key yields the
 * default and writing null removes the key.
 */
package welvenex.core.prefs

/** App preferences. */
interface EhPrefs {

  /**
   * Pairs with lastSearchResults, the array view at the end of the interface.
   */
  fun saveLastSearchResult(searchTerm: String)

  var DEVELOPER_MODE: Boolean?
  var CURRENT_BACKEND: String?

  var HAS_SEEN_SCANNER_INTRO: Boolean?

  fun clearForLogout()

  /**
   * A second clearing entry point beside clearForLogout; which keys each one removes is left to
   * the implementer.
   */
  fun clearForLogoutForDeleteAccount()

  var USER_HOME_COUNTRY_CODE: String?
  val isExistingUser: Boolean

  var SHAREDSECRET: String?
  var MEMBERREGISTRATIONID: String?
  var HASHED_MEMBER_NUMBER: String?
  var MEMBERCOUNTRY: String?

  var DEVICEID: String?
  var SOURCE: String?

  var SMSCODE: String?
  var NOTIFICATIONTOKEN: String?
  var CURRENT_PIMCORE_BACKEND_BASE: String?
  var CURRENT_PIMCORE_BACKEND_API_KEY: String?

  var CURRENT_PIMCORE_BACKEND_PATH: String?
  val isOnProd: Boolean
  var LATEST_DEEP_LINK: String?

  var IS_EXISTING_USER: Boolean?
  var IS_FIKA_HOUSE_ENABLED: Boolean?

  var USER_SELECTED_COUNTRY_CODE: String?
  var USER_LOCATION_WHEN_STARTED_APP_LAT: String?
  var USER_LOCATION_WHEN_STARTED_APP_LONG: String?
  var HAS_HAD_ONE_CLICK_ORDER_SET: Boolean?

  var LATEST_APP_VERSION_PROMPT: Int?

  var LATEST_INTRO_SEEN: Int?

  var STAMP_CARD_MESSAGE_CACHE_DATE: String?
  var STAMP_CARD_MESSAGE_CACHE_DATA: String?
  var PAYMENT_TRANSACTION_KEY: String?
  var memberNumber: String?
  val memberNumberOrLogout: String
  val hashedMemberNumberOrBlank: String
  val sourceOrBlank: String
  var WEARABLE_MEMBERNUMBER: String?
  var SHOW_FAVOURITE_ORDER: Boolean?
  var FIKA_HOUSE_CACHE_DATE: String?
  var FIKA_HOUSE__MESSAGE_CACHE_DATA: String?
  var FIKA_HOUSE_CHALLENGES_CACHE_DATE: String?
  var FIKA_HOUSE_CHALLENGES_MESSAGE_CACHE_DATA: String?
  var SHOW_ACCOUNT_DELETE_MESSAGE: Boolean?
  var USER_DELETED_ACCOUNT_SUCCESS: Boolean?
  val lastSearchResults: Array<String>?
}
