/*
 * Pairs a subscription menu key with its expiration date, held as text.
 */
package welvenex.core.usecases.subscription.models

data class SubscriptionMenuUnsubscribeResponseModel(
    val subscriptionMenuKey: String,
    val subscriptionExpirationDate: String,
)
