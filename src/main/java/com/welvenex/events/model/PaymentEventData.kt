/*
 * Maps the PascalCase JSON keys of a payment event onto nullable Kotlin properties through Gson's
 * SerializedName annotations.
 */
package com.welvenex.events.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists for Gson to use; an absent
 * PaymentMethod key then leaves an empty PaymentMethod instead of null.
 */
data class PaymentEventData(
    @SerializedName("MyWelveNexNumber") val myWelveNexNumber: String? = null,
    @SerializedName("OrderNumber") val orderNumber: String? = null,
    @SerializedName("OrderType") val orderType: String? = null,
    @SerializedName("PaymentMethod") val paymentMethod: PaymentMethod? = PaymentMethod(),
    @SerializedName("PaidAt") val paidAt: String? = null,
    @SerializedName("MoneyReceivedAt") val moneyReceivedAt: String? = null,
    @SerializedName("FailedAt") val failedAt: String? = null,
    @SerializedName("Amount") val amount: Double? = null,
    @SerializedName("Currency") val currency: String? = null,
    @SerializedName("Message") val message: String? = null
)
