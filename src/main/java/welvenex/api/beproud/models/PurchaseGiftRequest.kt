/*
 * Holds four nullable strings for a gift purchase; each defaults to null, so any may be omitted.
 */
package welvenex.api.beproud.models

data class PurchaseGiftRequest(
    val couponTemplateKey: String? = null,
    val receiverPhoneNumber: String? = null,
    val senderName: String? = null,
    val messageToReceiver: String? = null
)
