/*
 * Carries the styled points message, a points-used flag and the confirmation title, identified by
 * the message's plain text without spans.
 */
package com.welvenex.delegates.delegates

import android.text.SpannableString

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class PaymentSuccessMessageItem(
    val fikaPointsWithMessage: SpannableString,
    val isPaymentWithFikaPoints: Boolean,
    val topUpConfirmationTitle: String
) : AdapterDelegateItem {
    override fun comparisonId() = fikaPointsWithMessage.toString()
}
