/*
 * Holds one opening-hours row's optional texts and colour, keyed by its joined texts.
 */
package com.welvenex.map.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class OpeningHoursItem(
    val title: String? = null,
    val text: String? = null,
    val value: String? = null,
    val backgroundColor: Int? = null
) : AdapterDelegateItem {

    /**
     * Kotlin renders null as "null" here: title "Mon", text null and value "9-18" give
     * "Monnull9-18".
     */
    override fun comparisonId(): String {
        return title + text + value
    }
}
