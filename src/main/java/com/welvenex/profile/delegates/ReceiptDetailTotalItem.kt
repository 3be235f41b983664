/*
 * Total row item whose comparison id is just its amount string.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptDetailTotalItem(val amount: String) : AdapterDelegateItem {

    override fun comparisonId(): String = amount
}
