/*
 * Holds the same five nullable fields as PurchaseGiftRequestV2, in another order.
 */
package welvenex.api.beproud.models

/**
 * As a separate type, it never equals a PurchaseGiftRequestV2 with identical values.
 */
data class PurchaseGiftRequest_v2(
    val couponTemplateKey: String? = null,
    val receiverPhoneNumber: String? = null,
    val senderName: String? = null,
    val messageToReceiver: String? = null,
    val paymentMethod: PaymentMethod? = null,
)
