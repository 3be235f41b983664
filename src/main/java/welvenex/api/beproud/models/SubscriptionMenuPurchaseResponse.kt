/*
 * Carries the purchased menu key and a paid-to date string; both nullable.
 */
package welvenex.api.beproud.models

data class SubscriptionMenuPurchaseResponse (
        val subscriptionMenuKey: String? = null,
        val subscriptionPayedToDate: String? = null
)
