/*
 * A payment method option; its key defaults to empty and its token to null.
 */
package com.welvenex.topup

data class PaymentMethodItem(
    val type: Type,
    val title: String,
    val topUpPaymentMethodKey: String = "",
    val token: String? = null,
) {
    enum class Type {
        SWISH, PAY_CARD, DIRECT
    }
}
