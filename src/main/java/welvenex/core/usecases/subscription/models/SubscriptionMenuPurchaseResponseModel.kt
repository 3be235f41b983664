/*
 * Pairs a subscription menu key with the date it is paid to.
 */
package welvenex.core.usecases.subscription.models

data class SubscriptionMenuPurchaseResponseModel(
    val subscriptionMenuKey: String,
    val subscriptionPayedToDate: String
)
