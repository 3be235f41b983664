/*
 * Serializable menu entry for one subscription offer, holding display texts, image links, pricing,
 * the user's subscription status and its payment method.
 */
package welvenex.core.usecases.subscription.models

import welvenex.core.usecases.payment.PaymentMethodModel
import java.io.Serializable

/**
 * canUpgrade is the only mutable field, and serializing this class requires PaymentMethodModel to
 * be Serializable too.
 */
data class SubscriptionMenuItemModel(
    val subscriptionMenuKey: String,
    val subscriptionName: String,
    val descriptionText: String,
    val headingText: String,
    val imageListUrl: String,
    val imageUrl: String,
    val longDescriptionText: String,
    val price: Double,
    val currencyCode: String,
    val nextBillingDate: String,
    val isSubscribed: Boolean,
    val paidUntil: String,
    val paymentMethodModel: PaymentMethodModel,
    val originalPrice: Double,
    val longDescriptionHtmlText: String,
    val howItWorksHtmlText: String,
    val availableForSubscribingUnsubscribing: Boolean,
    val subscriptionMenuGroupKey: String,
    val isGiftedSubscription: Boolean = false,
    var canUpgrade: Boolean = false,
): Serializable
