/*
 * Maps gift and payment domain models to the request and payment types the API expects.
 */
@file:JvmName("SendPurchasableGiftUseCaseKt")

package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableGiftAPI
import welvenex.api.beproud.models.PaymentMethod
import welvenex.core.usecases.payment.PaymentMethodModel

/**
 * Arguments are passed by position, so their order must match the PurchasableGiftRequest
 * constructor.
 */
internal fun PurchasableGiftRequestModel.fromModel() = PurchasableGiftAPI.PurchasableGiftRequest(
    couponTemplateKey,
    receiverPhoneNumber,
    senderName,
    messageToReceiver,
    paymentMethodModel.toModel()
)

/**
 * Copies the payment type and identifier directly, with no checks or defaults.
 */
fun PaymentMethodModel.toModel(): PaymentMethod {
    return PaymentMethod(
        paymentType = paymentType,
        paymentIdentifier = paymentIdentifier
    )
}
