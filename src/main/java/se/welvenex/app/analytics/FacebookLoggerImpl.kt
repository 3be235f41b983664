/*
 * Sends app events to the Facebook SDK's AppEventsLogger, but only when the current member has
 * allowed Facebook tracking. Each public method builds a Bundle of string parameters and passes it
 * to sendEventIfUserAllowed. That helper rereads consent from memberRepo on every call, then
 * chooses the logEvent overload with or without a summed value. logEventPurchase alone bypasses
 * the helper: it calls logPurchase itself after the same consent check.
 */
package se.welvenex.app.analytics

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

import welvenex.core.analytics.FacebookLogger
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo

import java.util.Currency

class FacebookLoggerImpl(
    private val logger: AppEventsLogger,
    private val memberRepo: MemberRepo,
    private val ehPrefs: EhPrefs
) : FacebookLogger {

    /**
     * Consent is read fresh from the latest member on each call, so a change takes effect on the
     * very next event; a null member and a null flag both count as not allowed.
     */
    private fun getUserDidAllowFacebookTracking(): Boolean {
        val currentMember = memberRepo.latestMemberModel
        return currentMember?.allowFacebookTracking == true
    }

    /**
     * With a sum, the value-to-sum overload carries the amount with the event, so
     * logEventSubscribe with 49.0 logs 49.0 as the value; without a sum only the key and the
     * optional bundle are sent. A null bundle logs the event with no parameters.
     */
    private fun sendEventIfUserAllowed(key: String, bundle:Bundle? = null, sum:Double? = null) {
        if(getUserDidAllowFacebookTracking()){
            if(sum != null) logger.logEvent(key, sum, bundle) else logger.logEvent(key, bundle)
        }
    }

    override fun logEventAppLaunchedByUrl(source: String) {
        val params = Bundle().apply {
            putString("source", source)
        }
        sendEventIfUserAllowed("app_launched_by_url", params)
    }

    /**
     * source comes from ehPrefs.sourceOrBlank, read at the moment this method runs.
     */
    override fun logEventSubscriptionPurchaseFinished(subscriptionName: String, subscriptionKey: String) {
        val params = Bundle().apply {
            putString("source", ehPrefs.sourceOrBlank)
            putString("subscription_name", subscriptionName)
            putString("subscription_id", subscriptionKey)
        }
        sendEventIfUserAllowed("subscription_purchase_finished", params)
    }

    override fun logEventSubscriptionUnsubscribed(subscriptionName: String, subscriptionKey: String) {
        val params = Bundle().apply {
            putString("subscription_name", subscriptionName)
            putString("subscription_id", subscriptionKey)
        }
        sendEventIfUserAllowed("subscription_unsubscribed", params)
    }

    override fun logEventPushNotificationOn() {
        sendEventIfUserAllowed("push_notification_on")
    }

    override fun logEventPushNotificationOff() {
        sendEventIfUserAllowed("push_notification_off")
    }

    override fun logEventViewSubscription(subscriptionName: String, subscriptionKey: String) {
        val params = Bundle().apply {
            putString("source", ehPrefs.sourceOrBlank)
            putString("subscription_name", subscriptionName)
            putString("subscription_id", subscriptionKey)
        }
        sendEventIfUserAllowed("view_subscription", params)
    }

    override fun logEventEhFirstOpen() {
        val params = Bundle().apply {
            putString("source", ehPrefs.sourceOrBlank)
        }
        sendEventIfUserAllowed("eh_first_open", params)
    }

    override fun logEventCompleteRegistration(){
        sendEventIfUserAllowed("fb_mobile_complete_registration")
    }

    /**
     * This method and the next two commerce events share the same parameter keys; value goes in as
     * the summed amount rather than as a bundle entry.
     */
    override fun logEventInitiateCheckout(contentType: String, contentId: String, currency: String, value: Double){
        val params = Bundle().apply {
            putString("fb_content_type", contentType)
            putString("fb_content_id", contentId)
            putString("fb_currency", currency)
        }
        sendEventIfUserAllowed("fb_mobile_initiated_checkout", params, value)
    }

    override fun logEventViewContent(contentType: String, contentId: String, currency: String, value: Double){
        val params = Bundle().apply {
            putString("fb_content_type", contentType)
            putString("fb_content_id", contentId)
            putString("fb_currency", currency)
        }
        sendEventIfUserAllowed("fb_mobile_content_view", params, value)
    }

    override fun logEventPurchase(contentType: String, contentId: String, currency: String, value: Double){
        val params = Bundle().apply {
            putString("fb_content_type", contentType)
            putString("fb_content_id", contentId)
            putString("fb_currency", currency)
        }
        // The consent check is repeated here because this path calls logPurchase directly.
        // currency must be a code that Currency.getInstance accepts, or it throws
        // IllegalArgumentException; that can only happen after consent is confirmed, since the
        // call sits inside the check.
        if(getUserDidAllowFacebookTracking()){
            logger.logPurchase(value.toBigDecimal(), Currency.getInstance(currency), params)
        }
    }

    /**
     * contentId is written twice, as both fb_content_id and fb_order_id, so both keys always hold
     * the same value.
     */
    override fun logEventSubscribe(contentType: String, contentId: String, currency: String, value: Double){
        val params = Bundle().apply {
            putString("fb_content_type", contentType)
            putString("fb_content_id", contentId)
            putString("fb_order_id", contentId)
            putString("fb_currency", currency)
        }
        sendEventIfUserAllowed("Subscribe", params, value)
    }
}
