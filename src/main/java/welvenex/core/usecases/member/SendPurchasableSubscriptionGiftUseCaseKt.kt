/*
 * Maps the gift request model onto the API request, passing fields in constructor order and
 * converting the payment method through its own toModel.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableSubscriptionAPI

internal fun PurchasableSubscriptionGiftRequestModel.fromModel(): PurchasableSubscriptionAPI.PurchasableSubscriptionGiftRequest {
    return PurchasableSubscriptionAPI.PurchasableSubscriptionGiftRequest(
        receiverPhoneNumber,
        senderName,
        messageToReceiver,
        paymentMethodModel.toModel()
    )
}
