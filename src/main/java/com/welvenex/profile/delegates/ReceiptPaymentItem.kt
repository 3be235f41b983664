/*
 * Receipt row with two optional column texts; its comparison id concatenates them, with a null
 * appearing as the text "null".
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptPaymentItem(
    val columnOne: String? = null,
    val columnFour: String? = null
) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return (columnOne + columnFour)
    }
}
