/*
 * Carries the texts and image URL for one received-gift event row in an adapter-delegate list.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class GiftedSubscriptionReceivedEventItem(
    val title: String,
    val message: String,
    val productName: String,
    val receiveGiftInfo: String,
    val receiveGiftSendNumber: String,
    val imageUrl: String
) : AdapterDelegateItem {
    /**
     * Rows with equal titles get equal ids.
     */
    override fun comparisonId(): String {
        return title
    }
}
