/*
 * Gift purchase fields without couponTemplateKey; all four are nullable and default to null.
 */
package welvenex.api.beproud.models

data class PurchaseSubscriptionGiftRequest(
    val receiverPhoneNumber: String? = null,
    val senderName: String? = null,
    val messageToReceiver: String? = null,
    val paymentMethod: PaymentMethod? = null
)
