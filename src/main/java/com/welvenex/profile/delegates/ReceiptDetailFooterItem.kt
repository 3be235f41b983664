/*
 * Wraps a mutable receipt for the footer row; every footer gets the same fixed comparison id.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.model.ReceiptModel

open class ReceiptDetailFooterItem(var receipt: ReceiptModel)
    : AdapterDelegateItem {

    override fun comparisonId() = "ReceiptDetailFooterItem"
}
