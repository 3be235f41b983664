/*
 * VAT row item with four optional text columns.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptDetailVatItem(
    val columnOne: String? = null,
    val columnTwo: String? = null,
    val columnThree: String? = null,
    val columnFour: String? = null
) : AdapterDelegateItem {

    /**
     * Null columns join as "null", e.g. ("A", null, null, null) gives "Anullnullnull".
     */
    override fun comparisonId(): String = columnOne + columnTwo + columnThree + columnFour
}
