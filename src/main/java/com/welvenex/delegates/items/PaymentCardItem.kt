/*
 * Holds one payment card's display data for a list: masked number, issuer, icon, preferred and
 * check-mark flags, and a token key.
 */
package com.welvenex.delegates.items

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class PaymentCardItem(val tokenKey: String,
                      val cardNumberMasked: String,
                      val preferred: Boolean,
                      val cardIssuer: String,
                      val icon: Drawable,
                      val showCheckMark: Boolean) : AdapterDelegateItem {
    /**
     * Rows match by masked number, not tokenKey, so two cards with equal masked numbers count as
     * one item.
     */
    override fun comparisonId(): String = cardNumberMasked
}
