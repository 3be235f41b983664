/*
 * Holds a title with body text and optional colors; the class is open for subclassing.
 */
package com.welvenex.delegates.items

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class SubtitleAndBody1Item(val title: String,
                                val text: String,
                                val backgroundColor: Int? = null,
                                val bodyColor: Int? = null) : AdapterDelegateItem {
    /**
     * Joins title, text and backgroundColor with no separator, and a null color appends "null":
     * "A", "B", null gives "ABnull". bodyColor is left out.
     */
    override fun comparisonId(): String {
        return title + text + backgroundColor
    }
}
