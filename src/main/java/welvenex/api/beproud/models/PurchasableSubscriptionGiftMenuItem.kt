/*
 * Carries one gift subscription entry as a plain data holder without logic.
 */
package welvenex.api.beproud.models

/**
 * All thirteen fields default to null; amount is a Double beside a separate currency string, and
 * sort order and period length are Ints with no unit fixed here.
 */
data class PurchasableSubscriptionGiftMenuItem(
    val purchasableSubscriptionGiftKey: String? = null,
    val coffeeCardSubscriptionMenuKey: String? = null,
    val availableInCountryCode: String? = null,
    val heading: String? = null,
    val description: String? = null,
    val amount: Double? = null,
    val currency: String? = null,
    val purchasableSubscriptionGiftGroupKey: String? = null,
    val sortOrderWithinGroup: Int? = null,
    val winposArticleNumber: String? = null,
    val subscriptionPeriodLength: Int? = null,
    val imageUrl: String? = null,
    val imageListUrl: String? = null
)
