/*
 * Turns app-level analytics calls into Firebase Analytics events, user properties and Firebase
 * Performance traces. Most log methods build a Bundle of parameters and pass it through
 * sendEventToFirebase, which, like the user-property setters, does nothing when the injected
 * FirebaseAnalytics is null, while the trace methods use Firebase.performance whether or not it is
 * null. Two pieces of state are shared between calls. One is a to-friend flag, set by
 * setTopUpToFriendBoolean and read then reset by logEventTopUpFailedSwish. The other is a map of
 * running traces keyed by name: start methods fill it, and the matching stop or cancel methods
 * take the trace out, so each start must come before its stop.
 */
package se.welvenex.app.analytics

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.ktx.performance
import com.google.firebase.perf.metrics.Trace

import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.OrderType
import welvenex.core.analytics.OutageType
import welvenex.core.analytics.PreorderScreen
import welvenex.core.analytics.SubscriptionStates
import welvenex.core.prefs.EhPrefs

import java.util.Locale

/**
 * Implements EventLogger by mapping each call to a fixed event name and fixed parameter keys.
 * ehPrefs supplies the hashed member number and the source, both read at the moment of each call
 * rather than cached.
 */
class EventLoggerImpl(
    private val fbInstance: FirebaseAnalytics?,
    private val ehPrefs: EhPrefs,
) : EventLogger {

    /**
     * Carries the to-friend state from setTopUpToFriendBoolean to the next
     * logEventTopUpFailedSwish, which reports it and then resets it to false. It starts false, so
     * a failure logged without a preceding set reports false. Only the setter and that method
     * change it.
     */
    private var wasSwishTopUpToFriend = false
    /**
     * Running performance traces keyed by trace name. At most one trace per name is held at a
     * time, so starting the same measurement twice keeps only the newer trace.
     */
    private val traces = mutableMapOf<String, Trace>()

    /**
     * Single path for parameterised events; the ?. call makes the whole send a no-op when no
     * FirebaseAnalytics instance was injected. It is internal rather than private, so other code
     * in the same module can send events through it too.
     */
    internal fun sendEventToFirebase(eventName: String, parameters: Bundle) {
        fbInstance?.logEvent(eventName, parameters)
    }

    /**
     * Sends an event with a null parameter Bundle, used by the click and preorder events that
     * carry no data.
     */
    private fun sendEventToFirebaseNoParameters(eventName: String) {
        fbInstance?.logEvent(eventName, null)
    }

    /**
     * Creates a trace that is not yet started and stores it under its name, replacing any trace
     * already held under that name. The replaced trace is dropped from the map without stop being
     * called on it. Callers start the returned trace themselves.
     */
    private fun getNewTrace(traceName: String): Trace {
        val trace = Firebase.performance.newTrace(traceName)
        traces[traceName] = trace
        return trace
    }

    // Hands out the trace only once; it is forgotten as soon as it is fetched.
    private fun getTrace(traceName: String): Trace? {
        // Returns null when no trace was started under the name or it was already fetched, so a
        // second stop, or a stop without a start, finds nothing and does nothing.
        return traces[traceName].also { traces.remove(traceName) }
    }

    /**
     * Drops the trace without calling stop on it, so a cancelled measurement is simply forgotten
     * and a later stop for the same name finds nothing.
     */
    private fun removeTrace(traceName: String) {
        traces.remove(traceName)
    }

    override fun logEventSignIn(countryCode: String) {
        // Records a sign-in with a fixed method of phone_number; the country code is passed
        // through unchanged.
        sendEventToFirebase(
            eventName = "sign_in",
            parameters = Bundle().apply {
                putString("country_code", countryCode)
                putString(FirebaseAnalytics.Param.METHOD, "phone_number")
            }
        )
    }

    override fun logEventTopUpCreditCard(amount: Double, currency: String, screenName: String) {
        sendEventToFirebase(
            eventName = "top_up_credit_card",
            parameters = Bundle().apply {
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                // A blank screen name, such as an empty string or only spaces, is reported as
                // Other, so this parameter is never blank. logEventTopUpFailedCreditCard applies
                // the same rule.
                putString(
                    "screen", if (screenName.isBlank()) "Other" else screenName
                )
            })
    }

    override fun logEventTopUpSwish(amount: Double, screenName: String) {
        sendEventToFirebase(
            eventName = "top_up_swish",
            parameters = Bundle().apply {
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
                // The currency is fixed here rather than passed in. The screen name is sent as
                // given, without the blank-to-Other substitution used for card top-ups.
                putString(FirebaseAnalytics.Param.CURRENCY, "SEK")
                putString("screen", screenName)
            })
    }

    override fun logEventSendGift(
        name: String,
        id: String,
        value: Double,
        currency: String,
        giftCategory: String,
    ) {
        // The gift event carries both caller data and the stored source from ehPrefs;
        // logEventSendGiftFailed sends the same keys except gift_category.
        sendEventToFirebase(
            eventName = "send_gift",
            parameters = Bundle().apply {
                putString("gift_name", name)
                putString("gift_id", id)
                // Read from ehPrefs at call time, so it reflects whatever source is stored when
                // the gift is sent.
                putString(FirebaseAnalytics.Param.SOURCE, ehPrefs.sourceOrBlank)
                putDouble(FirebaseAnalytics.Param.VALUE, value)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("gift_category", giftCategory)
            }
        )
    }

    override fun logEventTopUpFriend(amount: Double, currency: String, screenName: String) {
        // Successful friend top-up; unlike the card top-up, the screen name is sent as given even
        // when blank.
        sendEventToFirebase(
            eventName = "top_up_friend",
            parameters = Bundle().apply {
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("screen", screenName)
            })
    }

    override fun logEventActivateCoupon(
        name: String?,
        key: String,
        type: String,
        screenName: String
    ) {
        // A null coupon name suppresses the event entirely, so coupons without a name are never
        // logged. This early return also lets name be put below as a non-null String.
        if (name == null) return
        sendEventToFirebase(
            eventName = "activate_coupon",
            parameters = Bundle().apply {
                putString("coupon_name", name)
                putString("coupon_key", key)
                // Upper-cased with Locale.US so the result does not depend on the device language;
                // for example a type of percent is sent as PERCENT.
                putString("coupon_type", type.uppercase(Locale.US))
                putString("screen", screenName)
            })
    }

    override fun logEventPunchCardCompleted() {
        sendEventToFirebaseNoParameters("punchcard_completed")
    }

    override fun logEventTopUpFailedCreditCard(
        isToFriend: Boolean,
        paymentFailedReason: String,
        screenName: String
    ) {
        // The bundle has no field for the destination. Whether the top-up was to a friend is
        // expressed only by which event name is chosen below.
        val bundle = Bundle().apply {
            putString("topup_type", "CREDITCARD")
            putString("paymentFailedReason", paymentFailedReason)
            putString(
                "screen", if (screenName.isBlank()) "Other" else screenName
            )
        }

        // When isToFriend is true, this logs the generic top_up_failed event, the same name
        // logEventTopUpFailedSwish uses; the two are told apart by topup_type CREDITCARD versus
        // SWISH. When it is false, this logs the card-specific event name.
        if (isToFriend) {
            sendEventToFirebase(
                eventName = "top_up_failed",
                parameters = bundle
            )
        } else {
            sendEventToFirebase(
                eventName = "top_up_credit_card_failed",
                parameters = bundle
            )

        }
    }

    override fun logEventTopUpFailedSwish(failedReason: String) {
        sendEventToFirebase(
            eventName = "top_up_failed",
            parameters = Bundle().apply {
                putString("topup_type", "SWISH")
                // Reads the flag set earlier through setTopUpToFriendBoolean, so the caller has to
                // set it before the payment for this value to describe the failed top-up.
                putBoolean("is_to_friend", wasSwishTopUpToFriend)
                putString("failure_reason", failedReason)
            }
        )
        // Resets the flag after each logged failure so a later failure does not inherit a stale
        // true value.
        setTopUpToFriendBoolean(false)
    }

    override fun logEventTopUpSwishFailed(
        failedReason: String,
        amount: Double,
        currency: String,
        screenName: String
    ) {
        // Separate from logEventTopUpFailedSwish: this event carries amount, currency and screen,
        // and neither reads nor resets the to-friend flag.
        sendEventToFirebase(
            eventName = "top_up_swish_failed",
            parameters = Bundle().apply {
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("failure_reason", failedReason)
                putString("screen", screenName)
            }
        )
    }

    override fun setTopUpToFriendBoolean(value: Boolean) {
        // The only writer besides logEventTopUpFailedSwish's reset; the value persists until that
        // method consumes it or this is called again.
        wasSwishTopUpToFriend = value
    }

    override fun logEventSendGiftFailed(name: String, id: String, value: Double, currency: String) {
        // Mirrors logEventSendGift, including the stored source from ehPrefs, but without
        // gift_category.
        sendEventToFirebase(
            eventName = "send_gift_failed",
            parameters = Bundle().apply {
                putString("gift_name", name)
                putString("gift_id", id)
                putString(FirebaseAnalytics.Param.SOURCE, ehPrefs.sourceOrBlank)
                putDouble(FirebaseAnalytics.Param.VALUE, value)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
            })
    }

    override fun logEventSurveyStarted(
        id: String,
        responseId: String,
        responseKey: String,
        homeCountryCode: String,
        preferredLanguage: String,
        isDeleteAccountSurvey: Boolean,
    ) {
        // On a non-null String, isNullOrBlank acts as isBlank, so an empty or whitespace-only
        // survey id skips the event. All four survey methods open with this same guard.
        if (id.isNullOrBlank()) return
        sendEventToFirebase(
            eventName = "survey_started",
            parameters = Bundle().apply {
                putString("survey_id", id)
                putString("survey_response_id", responseId)
                putString("survey_response_key", responseKey)
                putString("home_country_code", homeCountryCode)
                putString("preferred_language", preferredLanguage)
                // survey_name carries delete account only for the account-deletion survey, and an
                // empty string for every other survey; the other three survey events use the same
                // rule.
                putString(
                    "survey_name",
                    if (isDeleteAccountSurvey) "delete account" else ""
                )
            })
    }

    override fun logEventSurveyBackButton(
        id: String,
        responseId: String,
        responseKey: String,
        homeCountryCode: String,
        preferredLanguage: String,
        questionIndex: Int,
        answerAlternatives: Int,
        isDeleteAccountSurvey: Boolean,
    ) {
        if (id.isNullOrBlank()) return
        sendEventToFirebase(
            eventName = "survey_back_button",
            parameters = Bundle().apply {
                putString("survey_id", id)
                putString("survey_response_id", responseId)
                putString("survey_response_key", responseKey)
                putString("home_country_code", homeCountryCode)
                putString("preferred_language", preferredLanguage)
                // question_type is fixed to selectChoice. questionIndex and answerAlternatives are
                // sent as integers exactly as passed.
                putString("question_type", "selectChoice")
                putInt("question_index", questionIndex)
                putInt("answer_alternatives", answerAlternatives)
                putString(
                    "survey_name",
                    if (isDeleteAccountSurvey) "delete account" else ""
                )
            })
    }

    override fun logEventSurveySkipped(id: String, isDeleteAccountSurvey: Boolean) {
        if (id.isNullOrBlank()) return
        sendEventToFirebase(
            eventName = "survey_skipped",
            parameters = Bundle().apply {
                putString("survey_id", id)
                putString(
                    "survey_name",
                    if (isDeleteAccountSurvey) "delete account" else ""
                )
            })
    }

    override fun logEventSurveyDone(id: String, isDeleteAccountSurvey: Boolean) {
        if (id.isNullOrBlank()) return
        sendEventToFirebase(
            eventName = "survey_done",
            parameters = Bundle().apply {
                putString("survey_id", id)
                putString(
                    "survey_name",
                    if (isDeleteAccountSurvey) "delete account" else ""
                )
            })
    }

    override fun logEventPreOrderStarted(shopId: Int, shopName: String) {
        // The shop id goes out under the key shop_number, as in the payment and out-of-stock
        // events, and ProductList is a fixed label that logNoOfOutOfStockProducts also sends.
        sendEventToFirebase(
            eventName = "pre_order_started",
            parameters = Bundle().apply {
                putInt("shop_number", shopId)
                putString("shop_name", shopName)
                putString("ProductList", "CategoryProductv1")
            })
    }

    override fun logEventPreOrderCancelled(
        hasEnoughMoney: Boolean,
        hasCreditCardRegistered: Boolean,
        hasMinimumAmount: Boolean,
        containsLatestPurchaseItems: Boolean,
    ) {
        // Sends four booleans describing the basket and account state at the moment a preorder is
        // abandoned.
        sendEventToFirebase(
            eventName = "pre_order_cancelled",
            parameters = Bundle().apply {
                putBoolean("has_enough_money", hasEnoughMoney)
                putBoolean(
                    "has_creditcard_registered", hasCreditCardRegistered
                )
                putBoolean("has_minimum_amount", hasMinimumAmount)
                putBoolean(
                    "contains_latest_purchase_items",
                    containsLatestPurchaseItems
                )
            })
    }

    override fun logEventPreOrderPaymentSucceeeded(
        amount: Double?,
        currency: String,
        paymentMethod: String,
        containsLatestPurchaseItems: Boolean,
        transactionId: String,
        shopId: Int?,
        shopName: String,
        orderType: OrderType?,
    ) {
        // Skips the event when amount or shopId is null. The early return also lets both be put
        // below into the Double and Int slots, which take non-null values.
        if (amount == null || currency == null || shopId == null) return
        sendEventToFirebase(
            eventName = "pre_order_payment_succeeded",
            parameters = Bundle().apply {
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("payment_method", paymentMethod)
                putBoolean(
                    "contains_latest_purchase_items",
                    containsLatestPurchaseItems
                )
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                putInt("shop_number", shopId)
                putString("shop_name", shopName)
                // Null when orderType is null, otherwise the label from getShippingTypeValue. The
                // key is spelled with a capital S, which makes it a different parameter name from
                // shipping_tier in logUserShippingType.
                putString("Shipping_tier", orderType?.let(::getShippingTypeValue))
            }
        )
    }

    override fun logEventPreOrderPaymentFailed(
        errorCode: String,
        amount: Double?,
        currency: String,
        paymentMethod: String,
        transactionId: String,
        shopId: Int?,
        shopName: String,
    ) {
        // As with the success event, a null amount or shopId drops the failure event, and the
        // return lets them be put as Double and Int.
        if (errorCode == null || amount == null || currency == null || shopId == null) return
        sendEventToFirebase(
            eventName = "pre_order_payment_failed",
            parameters = Bundle().apply {
                putString("error_code", errorCode)
                putDouble(FirebaseAnalytics.Param.VALUE, amount)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("payment_method", paymentMethod)
                putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                putInt("shop_number", shopId)
                putString("shop_name", shopName)
            }
        )
    }

    override fun logEventMarketingCampaignSwipe() {
        sendEventToFirebaseNoParameters(eventName = "marketing_campaign_swipe")
    }

    override fun logEventMarketingCampaignClick(containsUrl: Boolean) {
        // Records only whether the clicked campaign had a URL; the campaign itself is not
        // identified.
        sendEventToFirebase(
            eventName = "marketing_campaign_click",
            parameters = Bundle().apply {
                putBoolean("contains_url", containsUrl)
            })

    }

    override fun logEventAddBirthdayClick() =
        sendEventToFirebaseNoParameters(eventName = "add_birthday_click")

    override fun logEventStudentRegistrationSucceeded() =
        sendEventToFirebaseNoParameters(eventName = "student_registration_succeeded")

    override fun logEventComplexMenuStarted(
        articleNumber: String,
        articleName: String,
    ) {
        if (articleNumber == null || articleName == null) return
        // Pairs with logEventComplexMenuCancelled, which sends the same two article keys under a
        // different event name.
        sendEventToFirebase(
            eventName = "complex_menu_started",
            parameters = Bundle().apply {
                putString("article_number", articleNumber)
                putString("article_name", articleName)
            }
        )
    }

    override fun logEventComplexMenuCancelled(articleNumber: String, articleName: String) {
        if (articleNumber == null || articleName == null) return
        sendEventToFirebase(
            eventName = "complex_menu_cancelled",
            parameters = Bundle().apply {
                putString("article_number", articleNumber)
                putString("article_name", articleName)
            }
        )
    }

    override fun logEventNavigationItemClick(navItemName: String) {
        // The navigation item's name goes under the standard ITEM_NAME key.
        sendEventToFirebase(
            eventName = "nav_bar_item_click",
            parameters = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, navItemName)
            })
    }

    override fun logEventCheckoutPaymentChangeClick(isTopUpAvailable: Boolean) {
        sendEventToFirebase(
            eventName = "checkout_payment_change",
            parameters = Bundle().apply {
                putBoolean("top_up_available", isTopUpAvailable)
            })
    }

    override fun logEventCheckoutStarted(hasCreditCardRegistered: Boolean, hasEnoughMoney: Boolean) {
        // The same two booleans appear in pre_order_cancelled, so checkout starts and abandonments
        // describe the account state with matching keys.
        sendEventToFirebase(
            eventName = "checkout_started",
            parameters = Bundle().apply {
                putBoolean("has_creditcard_registered", hasCreditCardRegistered)
                putBoolean("has_enough_money", hasEnoughMoney)
            })
    }

    override fun logEventAppLaunchedByUrl(source: String) {
        sendEventToFirebase(
            eventName = "app_launched_by_url",
            parameters = Bundle().apply {
                // The member identifier is taken from ehPrefs at call time rather than passed in
                // by the caller; the launch source, by contrast, comes from the argument, not from
                // ehPrefs.
                putString(
                    "hashed_eh_number",
                    ehPrefs.hashedMemberNumberOrBlank
                )
                putString(FirebaseAnalytics.Param.SOURCE, source)
            })
    }

    override fun logEventSubscriptionPurchaseFinished(
        subscriptionName: String,
        subscriptionKey: String,
        currencyCode: String,
        price: Double
    ) {
        // Carries both stored values from ehPrefs plus the subscription name, the key (sent as
        // subscription_id) and the price as VALUE.
        sendEventToFirebase(
            eventName = "subscription_purchase_finished",
            parameters = Bundle().apply {
                putString(
                    "hashed_eh_number",
                    ehPrefs.hashedMemberNumberOrBlank
                )
                putString(FirebaseAnalytics.Param.SOURCE, ehPrefs.sourceOrBlank)
                putString("subscription_name", subscriptionName)
                putString("subscription_id", subscriptionKey)
                putDouble(FirebaseAnalytics.Param.VALUE, price)
                putString(FirebaseAnalytics.Param.CURRENCY, currencyCode)
            })
    }

    override fun logEventSubscriptionUnsubscribed(
        subscriptionName: String,
        subscriptionKey: String
    ) {
        // Unlike the purchase event, no source, price or currency is attached.
        sendEventToFirebase(
            eventName = "subscription_unsubscribed",
            parameters = Bundle().apply {
                putString(
                    "hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank
                )
                putString("subscription_name", subscriptionName)
                putString("subscription_id", subscriptionKey)
            })
    }

    override fun logEventTermsAccepted() {
        // This and the next five methods carry only the hashed member number, so these events
        // differ solely by their event names.
        sendEventToFirebase(
            eventName = "terms_accepted",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventEmailAdded() {
        sendEventToFirebase(
            eventName = "email_added",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventEmailModified() {
        sendEventToFirebase(
            eventName = "email_modified",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventEmailDeleted() {
        sendEventToFirebase(
            eventName = "email_deleted",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventPushNotificationOn() {
        sendEventToFirebase(
            eventName = "push_notification_on",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventPushNotificationOff() {
        sendEventToFirebase(
            eventName = "push_notification_off",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventCarouselLinkClicked(title: String) {
        sendEventToFirebase(
            eventName = "carousel_link_clicked",
            parameters = Bundle().apply {
                // The title argument is sent under the key carousel_content_id.
                putString("carousel_content_id", title)
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventFacebookMarketingOn() {
        // These four marketing-consent events send only the hashed member number; the matching
        // consent user properties are set separately by the user-property setters further down.
        sendEventToFirebase(
            eventName = "facebook_marketing_on",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventFacebookMarketingOff() {
        sendEventToFirebase(
            eventName = "facebook_marketing_off",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventGoogleMarketingOn() {
        sendEventToFirebase(
            eventName = "google_marketing_on",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventGoogleMarketingOff() {
        sendEventToFirebase(
            eventName = "google_marketing_off",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventViewSubscription(subscriptionName: String, subscriptionKey: String) {
        sendEventToFirebase(
            eventName = "view_subscription",
            parameters = Bundle().apply {
                putString(
                    "hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank
                )
                putString(FirebaseAnalytics.Param.SOURCE, ehPrefs.sourceOrBlank)
                putString("subscription_name", subscriptionName)
                putString("subscription_id", subscriptionKey)
            })
    }

    override fun logEventEhFirstOpen() {
        // Carries both the hashed member number and the stored source, read from ehPrefs when the
        // event is sent.
        sendEventToFirebase(
            eventName = "eh_first_open",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
                putString(FirebaseAnalytics.Param.SOURCE, ehPrefs.sourceOrBlank)
            })
    }

    override fun logEventProfilePictureAdded() {
        sendEventToFirebase(
            eventName = "profile_picture_added",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    /**
     * The parameterless events from here down to logEventProductSearch are expression-bodied and
     * return whatever sendEventToFirebaseNoParameters returns, which is Unit.
     */
    override fun logEventReceiptListClick() =
        sendEventToFirebaseNoParameters("receipt_list_click")

    override fun logEventSpecificReceiptClick() =
        sendEventToFirebaseNoParameters("specific_receipt_click")

    override fun logEventEditProfileClick() =
        sendEventToFirebaseNoParameters("edit_profile_click")

    override fun logEventSettingsClick() =
        sendEventToFirebaseNoParameters("settings_click")

    override fun logEventLatestPurchaseClick() =
        sendEventToFirebaseNoParameters(eventName = "latest_purchase_click")

    override fun logEventPreorderTimePassed() =
        sendEventToFirebaseNoParameters(eventName = "pre_order_time_passed")

    override fun logEventPreorderTimePickerClicked() =
        sendEventToFirebaseNoParameters(eventName = "pre_order_time_picker_clicked")

    override fun logEventPreorderPickupTimeRange() =
        sendEventToFirebaseNoParameters(eventName = "pre_order_pickup_time_range")

    override fun logEventPreorderPickupNewTime() =
        sendEventToFirebaseNoParameters(eventName = "pre_order_pickup_new_time")

    override fun logEventPreorderOrderFavourited() =
        sendEventToFirebaseNoParameters(eventName = "pre_order_order_favourited")

    override fun logEventPreorderOrderCreatedFromFavourite() =
        sendEventToFirebaseNoParameters(eventName = "pre_order_order_created_from_favourite")

    override fun logEventMapSearch() =
        sendEventToFirebaseNoParameters(eventName = "map_search")

    override fun logEventProductSearch() =
        sendEventToFirebaseNoParameters(eventName = "product_search")

    override fun setUserPropertyCompleteOrder(value: Boolean) {
        // setUserProperty takes a String, so Boolean properties are sent as the text true or
        // false. A null fbInstance skips the update, as for events.
        fbInstance?.setUserProperty(
            "complete_order",
            value.toString()
        )
    }

    override fun setUserPropertyIsSubscribed(value: Boolean) {
        fbInstance?.setUserProperty(
            "is_subscribed",
            value.toString()
        )
    }

    override fun setUserPropertyPushNotifications(value: Boolean) {
        fbInstance?.setUserProperty(
            "push_notifications",
            value.toString()
        )
    }

    override fun setUserPropertyFacebookMarketing(value: Boolean) {
        fbInstance?.setUserProperty(
            "facebook_consent",
            value.toString()
        )
    }

    override fun setUserPropertyGoogleMarketing(value: Boolean) {
        fbInstance?.setUserProperty(
            "google_consent_eh",
            value.toString()
        )
    }

    override fun setUserPropertyIsStaff(value: Boolean) {
        fbInstance?.setUserProperty(
            "is_staff_member",
            value.toString()
        )
    }

    override fun setUserPropertyIsStudent(value: Boolean) {
        fbInstance?.setUserProperty(
            "is_student",
            value.toString()
        )
    }

    override fun setUserPropertyHomeMarket(value: String) {
        // The home market string is passed through as given, with no conversion.
        fbInstance?.setUserProperty(
            "home_market",
            value
        )
    }

    override fun logCloseCookieConsentScreen() {
        // The three cookie-consent events differ only by name, and each carries just the hashed
        // member number; the manage action is logged as manage_cookie_preferences.
        sendEventToFirebase(
            eventName = "close_cookie_consent",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logAllowCookieConsent() {
        sendEventToFirebase(
            eventName = "allow_cookie_consent",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logManageCookieConsent() {
        sendEventToFirebase(
            eventName = "manage_cookie_preferences",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun deleteInboxMessage(message_id: String) {
        // The view and delete inbox events share the same two keys and differ only by event name.
        sendEventToFirebase(
            eventName = "delete_message",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
                putString("message_id", message_id)
            })
    }

    override fun viewInboxMessage(message_id: String) {
        sendEventToFirebase(
            eventName = "view_message",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
                putString("message_id", message_id)
            })
    }

    override fun logCTAButtonClick(inAppMessageKey: String, url: String) {
        // The in-app message key goes under message_id, the same key the inbox events use,
        // alongside the invoked URL.
        sendEventToFirebase(
            eventName = "cta_message_url_invoked",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
                putString("message_id", inAppMessageKey)
                putString("url", url)
            })
    }

    override fun logChangeProductQuantityEvent(
        quantity: String,
        articleName: String,
        articleNumber: String,
        screenName: String,
    ) {
        sendEventToFirebase(
            eventName = "quantity_change",
            parameters = Bundle().apply {
                // The quantity is put as a String under VALUE, unlike the Double VALUE used by the
                // payment events; a caller passing 2 sends the text 2.
                putString(FirebaseAnalytics.Param.VALUE, quantity)
                putString("article_name", articleName)
                putString("article_number", articleNumber)
                putString("screen", screenName)
            })
    }

    override fun logEventDeleteAccountStartClick() {
        sendEventToFirebase(
            eventName = "delete_account_started",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventDeleteAccountComplete() {
        sendEventToFirebase(
            eventName = "delete_account_complete",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logEventDeleteAccountError() {
        sendEventToFirebase(
            eventName = "delete_account_error",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            })
    }

    override fun logCountrySelectionDoneByUser(
        selectedCountry: String,
        errorCountrySection: Boolean,
    ) {
        sendEventToFirebase(
            eventName = "country_selected",
            parameters = Bundle().apply {
                // The selected country is also put as a String under VALUE, next to the boolean
                // error_country_selection taken from errorCountrySection.
                putString(FirebaseAnalytics.Param.VALUE, selectedCountry)
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
                putBoolean("error_country_selection", errorCountrySection)
            })
    }

    override fun logSelectProductSearch(itemName: String, itemId: String, searchText: String) {
        sendEventToFirebase(
            eventName = "product_search_complete",
            parameters = Bundle().apply {
                // The item name and id use the standard Firebase item keys, while the raw search
                // text goes under a custom key that logProductSearchCancel also uses.
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                putString("search_text", searchText)
            })
    }

    override fun logProductSearchCancel(searchText: String) {
        sendEventToFirebase(
            eventName = "product_search_cancel",
            parameters = Bundle().apply {
                putString("search_text", searchText)
            })
    }

    override fun setUserPropertyUnreadMessage(value: Int) {
        // An Int count becomes its decimal string; for example, 12 unread messages gives the
        // property value 12.
        fbInstance?.setUserProperty(
            "unread_messages",
            value.toString()
        )
    }

    override fun logSelectSubscriptionPeriodDrawerShow() {
        // Uses the shared drawer_shown event with a fixed drawer name; logSubscriptionDrawerShown
        // sends the same event name with a name derived from the state.
        sendEventToFirebase(
            eventName = "drawer_shown",
            parameters = Bundle().apply {
                putString("drawer_name", "Select subscription period")
            })
    }

    override fun logSubscriptionPeriodValueSelected(
        subscriptionPrice: String,
        subscriptionPeriod: String,
        currency: String,
    ) {
        // Uses the same fixed drawer name as logSelectSubscriptionPeriodDrawerShow. Price and
        // period arrive as already formatted Strings and are sent unchanged.
        sendEventToFirebase(
            eventName = "drawer_selected",
            parameters = Bundle().apply {
                putString("drawer_selected_value", subscriptionPrice)
                putString("drawer_selected_currency", currency)
                putString("drawer_selected_period", subscriptionPeriod)
                putString("drawer_name", "Select subscription period")
            })

    }

    override fun logConfirmSendSubscriptionDialogShown() {
        // popup_shown is sent by three methods, told apart only by popup_name: the two fixed gift
        // confirmations here and below, and the state-derived name in
        // logSubscriptionConfirmationDialogShown.
        sendEventToFirebase(
            eventName = "popup_shown",
            parameters = Bundle().apply {
                putString("popup_name", "Confirm send subscription gift")
            })
    }

    override fun logConfirmSendProductDialogShown() {
        sendEventToFirebase(
            eventName = "popup_shown",
            parameters = Bundle().apply {
                putString("popup_name", "Confirm send gift")
            })
    }

    override fun logSubscriptionMenuWithParamIsActiveParam(
        screen: Any?,
        isActiveSubscription: Boolean,
    ) {
        // Only a Fragment or an Activity produces an event; any other value, including null, logs
        // nothing. The SCREEN_VIEW event skips sendEventToFirebase and calls fbInstance directly,
        // with the same skip when fbInstance is null.
        if (screen is Fragment || screen is Activity) {
            // The screen name is whatever ScreenNames.screens holds for the runtime class.
            // screen_class is the class's simple name; for example, a class MenuFragment gives
            // MenuFragment.
            val ehScreenName = ScreenNames.screens[screen::class]
            val screenClassName = screen::class.java.simpleName
            fbInstance?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
                putString("screen_name", ehScreenName)
                putString("screen_class", screenClassName)
                putBoolean("active_subscription", isActiveSubscription)
            })
        }
    }

    override fun logSubscriptionDrawerShown(subscriptionState: SubscriptionStates?) {
        sendEventToFirebase(
            eventName = "drawer_shown",
            parameters = Bundle().apply {
                // A null state puts a null drawer name; otherwise getSubscriptionStateValue maps
                // the state to its label.
                putString("drawer_name", subscriptionState?.let(::getSubscriptionStateValue))
            })
    }

    private fun getSubscriptionStateValue(subscriptionState: SubscriptionStates): String {
        // The when has no else branch and must cover every SubscriptionStates value, so a new
        // state stops compilation until it gets a label here and in the confirmation-dialog
        // mapper. The two mappers agree except for RESUME_SUBSCRIPTION: the drawer label is Handle
        // subscription reactivate, while the popup label is Confirm restart subscription.
        return when (subscriptionState) {
            SubscriptionStates.START_SUBSCRIPTION -> "Confirm subscription"
            SubscriptionStates.RESUME_SUBSCRIPTION -> "Handle subscription reactivate"
            SubscriptionStates.UPGRADE_SUBSCRIPTION -> "Upgrade subscription"
            SubscriptionStates.CANCEL_SUBSCRIPTION -> "Confirm unsubscribe"
        }
    }

    override fun logSubscriptionConfirmationDialogShown(subscriptionState: SubscriptionStates?) {
        sendEventToFirebase(
            eventName = "popup_shown",
            parameters = Bundle().apply {
                // A null state puts a null popup name; otherwise the state goes through the
                // confirmation-dialog mapper below.
                putString(
                    "popup_name",
                    subscriptionState?.let(::getSubscriptionStateValueForWhenConfirmationDialogVisible)
                )
            })
    }

    private fun getSubscriptionStateValueForWhenConfirmationDialogVisible(subscriptionState: SubscriptionStates): String {
        return when (subscriptionState) {
            SubscriptionStates.START_SUBSCRIPTION -> "Confirm subscription"
            SubscriptionStates.RESUME_SUBSCRIPTION -> "Confirm restart subscription"
            SubscriptionStates.UPGRADE_SUBSCRIPTION -> "Upgrade subscription"
            SubscriptionStates.CANCEL_SUBSCRIPTION -> "Confirm unsubscribe"
        }
    }

    override fun logUserShippingType(orderType: OrderType?) {
        sendEventToFirebase(
            eventName = "add_shipping_info",
            parameters = Bundle().apply {
                // Null when orderType is null, otherwise the label from getShippingTypeValue; for
                // example, PreOrderTakeAway gives Take away.
                putString("shipping_tier", orderType?.let(::getShippingTypeValue))
            });
    }

    private fun getShippingTypeValue(orderType: OrderType): String {
        // Shared by logUserShippingType and the preorder payment-success event, so changing a
        // label here changes both events. The when covers every OrderType, so a new type needs a
        // label before the code compiles.
        return when (orderType) {
            OrderType.PreOrderEatIn -> "At our place"
            OrderType.PreOrderTakeAway -> "Take away"
        }
    }

    override fun logPreOrderPaymentSelectionMethod(paymentMethod: String) {
        // The payment method string is sent unchanged under the same key the preorder payment
        // events use.
        sendEventToFirebase(
            eventName = "add_payment_info",
            parameters = Bundle().apply {
                putString("payment_method", paymentMethod)
            });
    }

    override fun logSuccessfulTopUpEvent(
        value: String,
        screen: Any?,
        currency: String,
        topUpPaymentDisplayName: String,
    ) {
        sendEventToFirebase(
            eventName = "top_up_direct_payment",
            parameters = Bundle().apply {
                // The amount arrives and is sent as a String. The screen becomes a name only for a
                // Fragment or Activity, through getScreenName; any other screen object sends a
                // null screen.
                putString(FirebaseAnalytics.Param.VALUE, value)
                putString("screen", getScreenName(screen))
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("topUpPaymentDisplayName", topUpPaymentDisplayName)
            });
    }

    override fun logFailedTopUpEvent(
        value: String,
        screen: Any?,
        currency: String,
        topUpPaymentDisplayName: String,
        reason: String,
    ) {
        // Same payload as the successful direct top-up plus paymentFailedReason, sent under its
        // own event name.
        sendEventToFirebase(
            eventName = "top_up_direct_payment_failed",
            parameters = Bundle().apply {
                putString(FirebaseAnalytics.Param.VALUE, value)
                putString("screen", getScreenName(screen))
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putString("topUpPaymentDisplayName", topUpPaymentDisplayName)
                putString("paymentFailedReason", reason)
            });
    }

    override fun logUpsellAddToBasketEvent(
        articleNumber: String,
        name: String,
        quantity: Int,
        currency: String,
        value: Double,
        screenName: PreorderScreen
    ) {
        sendEventToFirebase(
            eventName = "upsell_add_to_basket",
            parameters = Bundle().apply {
                putString("article_number", articleNumber)
                putString("name_name", name)
                // The PreorderScreen value becomes order or upsell through getPreOrderScreenName.
                // The product name goes under the name_name key, which the remove event also uses.
                putString("screen", getPreOrderScreenName(screenName))
                putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putDouble(FirebaseAnalytics.Param.VALUE, value)
            });
    }

    override fun logUpsellRemoveFromBasketEvent(
        articleNumber: String,
        name: String,
        quantity: Int,
        currency: String,
        value: Double
    ) {
        // Unlike the add event, no screen is recorded, and the event name ends in remove_from_cart
        // rather than basket.
        sendEventToFirebase(
            eventName = "upsell_remove_from_cart",
            parameters = Bundle().apply {
                putString("article_number", articleNumber)
                putString("name_name", name)
                putInt(FirebaseAnalytics.Param.QUANTITY, quantity)
                putString(FirebaseAnalytics.Param.CURRENCY, currency)
                putDouble(FirebaseAnalytics.Param.VALUE, value)
            });
    }

    override fun logContactFormSuccessfulSubmit() {
        sendEventToFirebase(
            eventName = "contact_form_submit",
            parameters = Bundle().apply {
                putString("hashed_eh_number", ehPrefs.hashedMemberNumberOrBlank)
            });
    }

    override fun logFaqCategorySelectionEvent(contentId: Long, contentTitle: String) {
        // Both FAQ methods log the standard SELECT_CONTENT event and are told apart only by
        // CONTENT_TYPE: faq category here and faq article below. content_id is put as a Long.
        sendEventToFirebase(
            eventName = FirebaseAnalytics.Event.SELECT_CONTENT,
            parameters = Bundle().apply {
                putLong("content_id", contentId)
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "faq category")
                putString("content_title", contentTitle)
            });
    }

    override fun logFaqArticleSelectionEvent(contentId: Long, contentTitle: String) {
        sendEventToFirebase(
            eventName = FirebaseAnalytics.Event.SELECT_CONTENT,
            parameters = Bundle().apply {
                putLong("content_id", contentId)
                putString(FirebaseAnalytics.Param.CONTENT_TYPE, "faq article")
                putString("content_title", contentTitle)
            });
    }

    override fun startRecordMenuWallScreenLoadTime(shopId: Int) {
        val traceName = "select_store_to_interactive"
        // getNewTrace replaces any trace already stored under this name, so calling start twice
        // before a stop measures only from the second call.
        val menuWallTrace = getNewTrace(traceName)
        // Starting before shop_id is attached means the measured time begins at this call; the
        // shop id goes on the running trace as its decimal string.
        menuWallTrace.start()
        menuWallTrace.putAttribute("shop_id", shopId.toString())
    }

    override fun stopRecordMenuWallScreenLoadTime(isCancelled: Boolean) {
        val menuWallTrace = getTrace("select_store_to_interactive")
        // getTrace has already removed the entry before this check. A cancelled call therefore
        // discards the trace without stopping it, a later stop finds nothing, and only a
        // non-cancelled stop ends the measurement.
        if (menuWallTrace == null || isCancelled) return
        menuWallTrace.stop()
    }

    override fun startRecordProductDetailScreenLoadTime(productId: String) {
        val productDetailsTrace = getNewTrace("product_click_to_interactive")
        productDetailsTrace.start()
        productDetailsTrace.putAttribute("product_id", productId)
    }

    override fun stopRecordProductDetailScreenLoadTime(hasConfiguration: Boolean) {
        // Takes the product trace out of the map; with no running trace, the apply block below is
        // skipped.
        val productTrace = getTrace("product_click_to_interactive")
        productTrace?.apply {
            // hasConfiguration is attached as the string true or false only at stop time, just
            // before the trace ends.
            putAttribute("has_configuration", hasConfiguration.toString())
            stop()
        }
    }

    /**
     * Discards the running product trace without stopping it, so a stop after this finds nothing.
     */
    override fun cancelRecordProductDetailScreenLoadTime() =
        removeTrace("product_click_to_interactive")


    override fun startRecordCartScreenLoadTime() {
        // The cart trace carries no attributes at start; basket size and coupon state are attached
        // only when it stops.
        getNewTrace("view_cart_to_interactive").start()
    }

    override fun stopRecordCartScreenLoadTime(noOfProductInBasket: Int, isCouponActive: Boolean) {
        val cartTrace = getTrace("view_cart_to_interactive")
        cartTrace?.apply {
            // For example, three products and an active coupon stop the trace with
            // number_of_products_in_basket 3 and coupon_active true.
            putAttribute("number_of_products_in_basket", noOfProductInBasket.toString())
            putAttribute("coupon_active", isCouponActive.toString())
            stop()
        }
    }

    override fun cancelRecordCartScreenLoadTime() = removeTrace("view_cart_to_interactive")

    override fun startRecordUpsellScreenLoadTime(
        noOfProductInBasket: Int,
        couponActive: Boolean,
        isDirectPayment: Boolean,
    ) {
        // The basket attributes are fixed when the trace starts; the upsell outcome is added later
        // by stopRecordUpsellScreenLoadTime.
        val upsellScreenLoadTrace = getNewTrace("begin_place_order_to_interactive")
        upsellScreenLoadTrace.start()
        upsellScreenLoadTrace.putAttribute(
            "number_of_products_in_basket",
            noOfProductInBasket.toString()
        )
        upsellScreenLoadTrace.putAttribute("coupon_active", couponActive.toString())
        upsellScreenLoadTrace.putAttribute("direct_payment", isDirectPayment.toString())
    }

    override fun stopRecordUpsellScreenLoadTime(upsell: Boolean) {
        val upsellScreenTrace = getTrace("begin_place_order_to_interactive")
        upsellScreenTrace?.apply {
            putAttribute("upsell", upsell.toString())
            stop()
        }
    }

    override fun cancelRecordUpsellScreenLoadTime() = removeTrace("begin_place_order_to_interactive")

    override fun startRecordPlaceOrderLoadTime(
        noOfProductInBasket: Int,
        couponActive: Boolean,
        isDirectPayment: Boolean,
        upsell: Boolean,
    ) {
        // Puts the same three basket attributes as the upsell trace, attached after start.
        val placeOrderTrace = getNewTrace("place_order_to_interactive")
        placeOrderTrace.start()
        placeOrderTrace.putAttribute(
            "number_of_products_in_basket",
            noOfProductInBasket.toString()
        )
        placeOrderTrace.putAttribute("coupon_active", couponActive.toString())
        placeOrderTrace.putAttribute("direct_payment", isDirectPayment.toString())
    }

    override fun stopRecordPlaceOrderLoadTime() {
        val placeOrderTrace = getTrace("place_order_to_interactive")
        // Stops without adding attributes; when no trace is running, nothing happens.
        placeOrderTrace?.apply { stop() }
    }

    override fun cancelRecordPlaceOrderLoadTime() = removeTrace("place_order_to_interactive")

    /**
     * Log event for monitoring number of out of stock products
     */
    override fun logNoOfOutOfStockProducts(
        outageType: OutageType,
        shopNumber: Int,
        shopName: String,
        numberOfOutages: Int,
    ) {
        sendEventToFirebase(
            eventName = "out_of_stock_products",
            parameters = Bundle().apply {
                // getOutageType turns the outage type into a camel-case label; for example,
                // PRODUCT_DETAIL gives productDetail. ProductList carries the same fixed label as
                // pre_order_started.
                putString("outage_type", getOutageType(outageType))
                putInt("shop_number", shopNumber)
                putString("shop_name", shopName)
                putString("ProductList", "CategoryProductv1")
                putInt("number_of_outages", numberOfOutages)
            })
    }

    override fun loginEvent(isLoggedIn: Boolean) {
        // Logs the standard LOGIN event with the same phone_number method as logEventSignIn, plus
        // login_status holding isLoggedIn.
        sendEventToFirebase(
            eventName = FirebaseAnalytics.Event.LOGIN,
            parameters = Bundle().apply {
                putString(FirebaseAnalytics.Param.METHOD, "phone_number")
                putBoolean("login_status", isLoggedIn)
            })
    }

    override fun logFikaShopCouponItemDetails(itemName: String) {
        // The item name goes under the standard ITEM_NAME key; nothing else is attached.
        sendEventToFirebase(
            eventName = "Fika House item details",
            parameters = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
            })
    }

    private fun getScreenName(screen: Any?): String? {
        // Shared by the two direct-payment top-up events. A Fragment or Activity is looked up in
        // ScreenNames.screens by its runtime class; anything else, including null, gives null.
        return if (screen is Fragment || screen is Activity) {
            ScreenNames.screens[screen::class]
        } else {
            null
        }
    }

    private fun getPreOrderScreenName(preorderScreen: PreorderScreen): String {
        // The when has no else branch, so a new PreorderScreen value will not compile until it
        // gets a label here.
        return when (preorderScreen) {
            PreorderScreen.ORDER -> "order"
            PreorderScreen.UPSELL -> "upsell"
        }
    }

    private fun getOutageType(outageType: OutageType): String {
        // Covers every OutageType value, each mapped to a camel-case label; a new type needs a
        // branch here before the code compiles.
        return when (outageType) {
            OutageType.PRODUCT_LIST -> "productList"
            OutageType.PRODUCT_DETAIL -> "productDetail"
            OutageType.PRODUCT_UPSELL -> "productUpsell"
            OutageType.PRODUCT_FAVORITE -> "productFavorite"
        }
    }
}
