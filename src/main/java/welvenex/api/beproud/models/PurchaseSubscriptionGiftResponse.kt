/*
 * Wraps a single Unit value, so every instance equals every other one.
 */
package welvenex.api.beproud.models

data class PurchaseSubscriptionGiftResponse(
    val blackResponse: kotlin.Unit
)
