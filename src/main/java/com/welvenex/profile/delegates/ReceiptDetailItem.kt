/*
 * Row model with four optional text columns; comparisonId concatenates them, so "x", null, null,
 * null gives "xnullnullnull".
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptDetailItem(
        val columnOne: String? = null,
        val columnTwo: String? = null,
        val columnThree: String? = null,
        val columnFour: String? = null
) : AdapterDelegateItem {
    override fun comparisonId() = "$columnOne$columnTwo$columnThree$columnFour"
}
