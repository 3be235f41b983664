/*
 * Represents the payment choices an order can carry as a closed, serializable set, where each case
 * fixes its paymentType from the companion constants and supplies its own paymentIdentifier.
 */
package welvenex.core.usecases.payment

import java.io.Serializable

sealed class PaymentMethodModel(val paymentType: String): Serializable {

    abstract val paymentIdentifier: String

    data class CoffeeCard(override val paymentIdentifier: String) : PaymentMethodModel(COFFEE_CARD)
    data class PayCard(override val paymentIdentifier: String) : PaymentMethodModel(PAY_CARD)
    data class DirectPayment(
        override val paymentIdentifier: String,
        val directPaymentDisplayName: String,
        val topUpPaymentMethodKey: String
    ) : PaymentMethodModel(DIRECT_PAYMENT)
    /**
     * None has empty strings for both its type and its identifier.
     */
    object None : PaymentMethodModel("") {
        override val paymentIdentifier: String = ""
    }

    companion object {
        const val COFFEE_CARD = "CoffeeCard"
        /**
         * PayCard's type string is CreditCard, not its class name.
         */
        const val PAY_CARD = "CreditCard"
        const val DIRECT_PAYMENT = "DirectPayment"
    }
}
