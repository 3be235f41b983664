/*
 * Holds the display data for one coffee card, where icon is a drawable resource id. comparisonId
 * returns the title alone, so two cards with equal titles share an id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class CoffeeCardItem(
    val title: String,
    val label: String,
    val showNoFundsWarning: Boolean,
    val balance: String,
    val icon: Int,
    val actionButton: String,
    val backgroundColor: Int
) :
    AdapterDelegateItem {
    override fun comparisonId(): String = title
}
