/*
 * Holds one member subscription: its start and end dates, auto-renewal flag, menu, payment and
 * gift keys. Being Serializable, it can pass through Java serialization as a whole.
 */
package welvenex.core.usecases.subscription.models

import java.io.Serializable

data class SubscriptionItemModel(
    val memberSubscriptionKey: String,
    val myWelveNexNumber: String,
    val startDateTime: String,
    val endDateTime: String,
    val autoRenewal: Boolean,
    val subscriptionMenuKey: String,
    val subscriptionMenuHeadingText: String,
    val paymentMethod: String,
    val paymentIdentifier: String,
    val giftedSubscriptionKey: String
) : Serializable
