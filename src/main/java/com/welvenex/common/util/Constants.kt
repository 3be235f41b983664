/*
 * Holds app-wide constant strings: payment method names, wearable data paths and capabilities,
 * bundle keys, deep-link URIs grouped by screen area, backend base URLs per environment and date
 * format patterns. It also keeps two mutable collections of wearable nodes and two checks that
 * read them. Because they live in a singleton object, these values are shared across the process
 * and change whenever any code reassigns them.
 */
package com.welvenex.common.util

import com.google.android.gms.wearable.Node

object Constants {

    const val CREDIT_CARD = "CreditCard"
    const val SWISH = "Swish"
    const val DIRECT_PAYMENT = "DIRECTPAYMENT"
    const val EH_WEARABLE_DATACLIENT_MEMBER_NUMBER_KEY = "wearableMemberNumber"
    const val EH_WEARABLE_DATACLIENT_PATH = "/wearable-barcode-activity"
    const val CAPABILITY_PHONE_APP = "verify_remote_ehApp_phone_app"
    const val CAPABILITY_WEAR_APP = "verify_remote_ehApp_wear_app"
    const val WEARABLE_MESSAGE_CLIENT_MEMBER_NUMBER_PATH = "/wearable_path_member_number"
    const val BARCODE_CARD_SUFFIX_MEMBER = ":member"
    const val IS_LAUNCHED_FROM_DEEPLINK = "IS_LAUNCHED_FROM_DEEPLINK"

    /** Local keys for storing data in map and bundle, such as shop id. */
    enum class LocalKeys(val value: String) {
        /**
         * Each entry keeps its key text in value, which differs from the entry's own name.
         */
        EXTRA_SHOP_ID("extra_shopId"),
        EXTRA_MARKET_COUNTRY_CODE("extra_market_country_code"),
        EXTRA_FAVORITE("extra_favorite"),
        SHOP_OPENING_TIME("shop_opening_time")
    }

    /**
     * URIs for profile.
     */
    enum class ProfileIntents(val uri: String) {
        /**
         * The profile URIs share the eh scheme and one host, and only the path tells the screens
         * apart.
         */
        RECEIPTS("eh://app.coffee-member.example/receipts"),
        CONSENT("eh://app.coffee-member.example/consent"),
        DEV_SETTINGS("eh://app.coffee-member.example/developer_settings"),
        SEND_GIFT("eh://app.coffee-member.example/gift_type"),
        SUBSCRIPTION("eh://app.coffee-member.example/subscription"),
        DELETE_ACCOUNT("eh://app.coffee-member.example/delete_account"),
        PROFILE_SETTINGS("eh://app.coffee-member.example/profile_settings"),
        PROFILE_FAVOURITE_ORDER("eh://app.coffee-member.example/favourite_order"),
        CONTACT_SUPPORT("eh://app.coffee-member.example/contact_support")
    }

    // Available wearable devices
    var wearNodesWithApp: Set<Node> = setOf()
    /**
     * Both node collections start empty. Whatever code discovers nodes must assign them before the
     * two checks below can report anything but false.
     */
    var wearNodesWithoutApp: List<Node> = listOf()

    fun isWearableDeviceWithAppInConnectionRange(): Boolean {
        return wearNodesWithApp.isNotEmpty()
    }

    /**
     * Reports only whether wearNodesWithoutApp holds any node; wearNodesWithApp is not consulted.
     */
    fun isAnyWearableDeviceConnected(): Boolean {
        return wearNodesWithoutApp.isNotEmpty()
    }

    const val DEVICETYPE = "androidPhone"

    /** Cookies policy URI. */
    const val COOKIES_POLICY_URL = "https://coffee-chain.example/cookie-policy/"

    /** Pimcore URI for directory of marketing carousel objects. */
    enum class PimCoreBackends(val base: String, val path: String, val apiKey: String) {
        /**
         * DEV and TEST use the same host, path and apiKey text; only PROD has a different host and
         * the marketingcarousel path.
         */
        DEV("https://cms.test.agency.example/", "api/v0/banner", "PIMCORE_TEST_API_KEY"),
        TEST("https://cms.test.agency.example/", "api/v0/banner", "PIMCORE_TEST_API_KEY"),
        PROD("https://pimcore.coffee-chain.example/", "api/v0/marketingcarousel", "PIMCORE_PROD_API_KEY"),
    }

    enum class Backends(val url: String) {
        DEV("http://dev-backend.example/"),
        TEST("https://test.coffee-member.example/"),
        PROD("https://coffee-member.example/")
    }

    /**
     * URIs for settings.
     */
    enum class SettingsIntents(val uri: String) {
        PAY_CARDS("eh://app.coffee-member.example/pay_cards"),
        ADD_CARD("eh://app.coffee-member.example/register_pay_card")
    }

    /**
     * URIs for a range of other screens.
     */
    enum class Intents(val uri: String) {
        MEMBERSHIP_TERMS("eh://app.coffee-member.example/membership_terms"),
        START_PRE_ORDER("eh://app.coffee-member.example/start_pre_order"),
        PRE_ORDER("eh://app.coffee-member.example/pre_order"),
        MORE("eh://app.coffee-member.example/more")
    }

    enum class FIkaShopIntents(val uri: String) {
        FIKA_SHOP("eh://app.coffee-member.example/start_coupon_shop")
    }

    /** Magic strings. */
    const val SWEDEN_COUNTRY_CODE = "SE"

    /**
     * Date-format patterns: the 24-hour form uses HH, while the 12-hour form uses hh with a
     * trailing a for the AM/PM marker.
     */
    const val EH_24H_FORMAT = "dd MMM HH:mm:ss"
    const val EH_12H_FORMAT = "dd MMM hh:mm:ss a"

    const val PAYPAL_PAYMENT_METHOD_KEY = "PAYPAL"
}
