/*
 * Row model with an optional date and time; comparisonId concatenates both, so two nulls give
 * "nullnull".
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptDetailDateItem(val date: String? = null,
                                 val time: String? = null)
    : AdapterDelegateItem {
    override fun comparisonId() = "$date$time"
}
