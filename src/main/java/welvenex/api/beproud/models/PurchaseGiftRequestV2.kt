/*
 * Adds a nullable PaymentMethod to the gift purchase fields, all defaulting to null.
 */
package welvenex.api.beproud.models

/**
 * Field order differs from PurchaseGiftRequest_v2, so positional construction and destructuring
 * are not interchangeable.
 */
data class PurchaseGiftRequestV2(
    val couponTemplateKey: String? = null,
    val messageToReceiver: String? = null,
    val paymentMethod: PaymentMethod? = null,
    val receiverPhoneNumber: String? = null,
    val senderName: String? = null
)
