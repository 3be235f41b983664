/*
 * Holds the display data for one gift row, wrapping an arbitrary payload giftItem with its title,
 * price, image and clickability.
 */
package com.welvenex.sendgift.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class GiftItem<T : Any>(
    val giftItem: T,
    val title: String,
    val amount: Double = 0.0,
    val couponTemplateKey: String,
    val currencyCode: String = "SEK",
    val imageUrl: String? = null,
    val clickable: Boolean = true,
    val formattedPrice: String? = null
) : AdapterDelegateItem {
    /**
     * Rows are identified by title alone, so two items with equal titles compare as the same row.
     */
    override fun comparisonId() = title
}
