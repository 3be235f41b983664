/*
 * Pairs a subscription menu key with a payment method for purchase; both nullable.
 */
package welvenex.api.beproud.models

data class SubscriptionMenuPurchaseRequest (
        val subscriptionMenuKey: String? = null,
        val paymentMethod: PaymentMethod? = null
)
