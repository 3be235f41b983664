/*
 * Gson-mapped payment type and identifier, both nullable and null by default.
 */
package com.welvenex.events.model

import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("PaymentType") val paymentType: String? = null,
    @SerializedName("PaymentIdentifier") val paymentIdentifier: String? = null
)
