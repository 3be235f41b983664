/*
 * Holds the data for the gift confirmation row. comparisonId joins title and body with no
 * separator, so title "a" with body "bc" gives the same id as title "ab" with body "c".
 */
package com.welvenex.delegates.delegates

import com.welvenex.common.ui.EhDialog
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class ConfirmSendGiftItem(
    val giftDisplayDetails: EhDialog.GiftDisplayDetails,
    val title: String,
    val body: String
) : AdapterDelegateItem {

    override fun comparisonId(): String = title + body

}
