/*
 * Holds a favourite product row's name, its configuration lines as spannable text and an optional
 * image URL.
 */
package com.welvenex.profile.delegates

import android.text.SpannableString
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class FavouriteOrderProductItem(
    val productName: String,
    val productConfig: List<SpannableString>,
    val imageUrl: String? = null,
) : AdapterDelegateItem {
    /**
     * Two items with the same product name give the same id.
     */
    override fun comparisonId(): String {
        return productName
    }
}
