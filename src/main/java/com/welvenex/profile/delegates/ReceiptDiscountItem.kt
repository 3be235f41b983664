/*
 * Discount row item compared by description plus amount; a null amount appends "null".
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptDiscountItem(val description: String, val amount: String? = null) :
    AdapterDelegateItem {

    override fun comparisonId(): String = description + amount
}
