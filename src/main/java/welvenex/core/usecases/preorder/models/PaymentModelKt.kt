/*
 * Converts payments between the API `Payment` type and `PaymentModel`, in both directions, by
 * passing each field positionally to the target constructor.
 */
package welvenex.core.usecases.preorder.models

import welvenex.api.doeapi.models.Payment

fun Payment.toModel() : PaymentModel {
    return PaymentModel(this.amount, this.code, this.currencyCode, this.paymentIdentifier, this.paymentMethod)
}

fun PaymentModel.fromModel() : Payment {
    return Payment(this.amount, this.currencyCode, this.code, this.paymentIdentifier, this.paymentMethod)
}
