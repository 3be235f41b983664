/*
 * Holds the data for one direct payment row; comparisonId joins the display name and method key
 * with no separator, so "Wallet" and "w1" give "Walletw1".
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.payment.PaymentMethodModel

open class PaymentDirectOptionItem(
    val icon: Drawable,
    val directPaymentDisplayName: String,
    val topUpPaymentMethodKey: String,
    val paymentMethod: PaymentMethodModel
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return directPaymentDisplayName + topUpPaymentMethodKey
    }
}
