/*
 * Describes one subscription offered as a gift, with its price, display text, images and its place
 * within a group.
 */
package welvenex.core.usecases.member

import java.io.Serializable

/**
 * Implements Serializable, and every field is a String, Double or Int, so Java serialization can
 * write the whole object.
 */
data class PurchasableSubscriptionItem(
    val purchasableSubscriptionGiftKey:String,
    val coffeeCardSubscriptionMenuKey:String,
    val availableInCountryCode: String,
    val heading: String,
    val description: String,
    val amount: Double,
    val currency: String,
    val purchasableSubscriptionGiftGroupKey: String,
    val sortOrderWithinGroup: Int,
    val winposArticleNumber: String,
    val subscriptionPeriodLength: String,
    val imageUrl: String,
    val imageListUrl: String
):Serializable
