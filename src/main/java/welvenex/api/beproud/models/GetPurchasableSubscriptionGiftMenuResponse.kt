/*
 * Carries a nullable list of purchasable subscription gift menu items, which defaults to null when
 * not supplied.
 */
package welvenex.api.beproud.models

public data class GetPurchasableSubscriptionGiftMenuResponse(
    val purchasableSubscriptionGifts: List<PurchasableSubscriptionGiftMenuItem>? = null,
)
