/*
 * Data for a PayCardDelegate row. title doubles as the comparison id, so two items with equal
 * titles share one id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.model.PaymentTokenModel

open class PayCardItem(
    val title: String,
    val label: String,
    val selectedPayment: PaymentTokenModel?,
    val icon: Int,
    val actionButton: String,
    val backgroundColor: Int
) : AdapterDelegateItem {
    override fun comparisonId() = title
}
