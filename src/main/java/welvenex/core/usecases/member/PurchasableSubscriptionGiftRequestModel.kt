/*
 * Holds a subscription gift purchase request; its fields match the plain gift request, yet it is a
 * distinct, non-interchangeable type.
 */
package welvenex.core.usecases.member

import welvenex.core.usecases.payment.PaymentMethodModel

data class PurchasableSubscriptionGiftRequestModel(
    val couponTemplateKey: String,
    val receiverPhoneNumber: String,
    val senderName: String,
    val messageToReceiver: String,
    val paymentMethodModel: PaymentMethodModel
)
