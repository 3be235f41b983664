/*
 * Holds the text and drawable shown by one subscription card.
 */
package com.welvenex.delegates.delegates

import android.graphics.drawable.Drawable

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class SubscriptionCardItem(
val title: String,
val description: String,
val subscriptionBanner: Drawable,
) : AdapterDelegateItem {
/**
 * Every instance returns the same fixed id, whatever its content.
 */
override fun comparisonId(): String = ""
}
