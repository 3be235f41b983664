/*
 * Holds the icon, issuer, masked number and payment method for one saved card row.
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.payment.PaymentMethodModel

open class PaymentOptionPayCardItem(
    val icon: Drawable,
    val cardIssuer: String,
    val cardNumberMasked: String,
    val paymentMethod: PaymentMethodModel
) : AdapterDelegateItem {

    /**
     * Two cards with the same masked number give the same id, whatever their issuer or payment
     * method.
     */
    override fun comparisonId(): String {
        return cardNumberMasked
    }
}
