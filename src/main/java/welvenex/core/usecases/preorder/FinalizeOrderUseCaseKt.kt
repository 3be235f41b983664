/*
 * Converts a payment choice to the API PaymentMethod by copying its type string and identifier
 * unchanged.
 */
@file:JvmName("FinalizeOrderUseCaseKt")

package welvenex.core.usecases.preorder

import welvenex.api.doeapi.models.PaymentMethod
import welvenex.core.usecases.payment.PaymentMethodModel

fun PaymentMethodModel.fromModel(): PaymentMethod {
    return PaymentMethod(
        paymentType = paymentType,
        paymentIdentifier = paymentIdentifier
    )
}
