/*
 * Pairs a subscription menu key with its expiration date, both defaulting to null.
 */
package welvenex.api.beproud.models

data class SubscriptionMenuUnsubscribeResponse(
    val subscriptionMenuKey: String? = null,
    val subscriptionExpirationDate: String? = null
)
