/*
 * Information row item compared by description plus amount, e.g. ("Tip", "2") gives "Tip2".
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ReceiptInformationItem(val description: String, val amount: String? = null) :
    AdapterDelegateItem {

    override fun comparisonId(): String = description + amount
}
