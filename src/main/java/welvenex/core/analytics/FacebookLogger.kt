/*
 * Declares the events sent to the Facebook logger: first open, registration, push opt-in and
 * opt-out, subscription views and purchases, checkout start, content views and URL launches. The
 * subscribe, purchase, view-content and initiate-checkout events share the same contentType,
 * contentId, currency and Double value.
 */
package welvenex.core.analytics

interface FacebookLogger {
    // AppFacebook events
    fun logEventEhFirstOpen()
    fun logEventCompleteRegistration()
    fun logEventPushNotificationOn()
    fun logEventPushNotificationOff()

    fun logEventSubscribe(
        contentType: String,
        contentId: String,
        currency: String,
        value: Double
    )

    fun logEventPurchase(contentType: String, contentId: String, currency: String, value: Double)

    fun logEventViewContent(
        contentType: String,
        contentId: String,
        currency: String,
        value: Double
    )

    fun logEventViewSubscription(subscriptionName: String, subscriptionKey: String)
    fun logEventSubscriptionUnsubscribed(subscriptionName: String, subscriptionKey: String)
    fun logEventInitiateCheckout(
        contentType: String,
        contentId: String,
        currency: String,
        value: Double
    )

    fun logEventAppLaunchedByUrl(source: String)
    /**
     * Unlike EventLogger's method of the same name, this takes no currency or price.
     */
    fun logEventSubscriptionPurchaseFinished(subscriptionName: String, subscriptionKey: String)
}
