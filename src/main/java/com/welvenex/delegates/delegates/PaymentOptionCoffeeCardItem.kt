/*
 * Holds the data for one coffee card row; comparisonId concatenates text and buttonText, so "Card"
 * and "Top up" give "CardTop up".
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.payment.PaymentMethodModel

open class PaymentOptionCoffeeCardItem(
    val icon: Drawable,
    val text: String,
    val buttonText: String,
    val paymentMethod: PaymentMethodModel
) : AdapterDelegateItem {

    override fun comparisonId(): String {
        return text + buttonText
    }
}
