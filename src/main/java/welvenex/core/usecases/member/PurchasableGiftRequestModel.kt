/*
 * Data class holding one gift purchase request; equality and copy() come from its five fields.
 */
package welvenex.core.usecases.member

import welvenex.core.usecases.payment.PaymentMethodModel

data class PurchasableGiftRequestModel(
    val couponTemplateKey: String,
    val receiverPhoneNumber: String,
    val senderName: String,
    val messageToReceiver: String,
    val paymentMethodModel: PaymentMethodModel
)
