/*
 * Describes one subscription menu entry with display texts, image URLs, pricing, billing state and
 * payment method; every property is nullable and defaults to null, so any subset may be absent.
 */
package welvenex.api.beproud.models

data class SubscriptionMenuItem (
        val subscriptionMenuKey: String? = null,
        val subscriptionName: String? = null,
        val descriptionText: String? = null,
        val headingText: String? = null,
        val imageListUrl: String? = null,
        val imageUrl: String? = null,
        val longDescriptionText: String? = null,
        val price: Double? = null,
        val currencyCode: String? = null,
        val nextBillingDate: String? = null,
        val isSubscribed: Boolean? = null,
        val paidUntil: String? = null,
        val paymentMethod: PaymentMethod? = null,
        val originalPrice: Double? = null,
        val longDescriptionHtmlText: String? = null,
        val howItWorksHtmlText: String? = null,
        val availableForSubscribingUnsubscribing: Boolean? = null,
        val subscriptionMenuGroupKey: String? = null
)
