/*
 * Wraps a mutable receipt for the header row; every header gets the same fixed comparison id.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.model.ReceiptModel

open class ReceiptDetailHeaderItem(var receipt: ReceiptModel)
    : AdapterDelegateItem {

    override fun comparisonId() = "ReceiptDetailHeaderItem"
}
