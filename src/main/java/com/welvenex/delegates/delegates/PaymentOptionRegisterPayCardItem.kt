/*
 * Describes a register-card row by its icon, label and button text, identified by the two texts
 * joined.
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class PaymentOptionRegisterPayCardItem(
    val icon: Drawable,
    val text: String,
    val buttonText: String
) : AdapterDelegateItem {
    override fun comparisonId() = text + buttonText
}
