/*
 * Holds one subscription period's display text, price and currency; selectedPeriod stays -1 until
 * a tap stores its position.
 */
package com.welvenex.sendgift.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class SubscriptionPeriodItem(
    val subscriptionPeriodWithPrice: String,
    val subscriptionPrice: String,
    val currency: String,
    var selectedPeriod: Int = -1
) : AdapterDelegateItem {
    override fun comparisonId() = subscriptionPeriodWithPrice
}
