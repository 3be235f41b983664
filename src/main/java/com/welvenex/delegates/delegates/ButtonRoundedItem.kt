package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

/**
 * Adapter item to represent a button.
 * @property text The text on the button
 * @property backgroundColor The background color for the button. Optional
 * @property isEnabled State of button. Optional
 * @property marginStart Space for the start margin of the button.
 * @property marginEnd Space for the end margin of the button.
 * @property marginTop Space for the top margin of the button.
 * @property marginBottom Space for the bottom margin of the button.
 */
class ButtonRoundedItem(
    val text: String,
    val backgroundColor: Int? = null,
    val isEnabled: Boolean? = null,
    val marginStart: Int? = null,
    val marginEnd: Int? = null,
    val marginTop: Int? = null,
    val marginBottom: Int? = null

) : AdapterDelegateItem {

    /**
     * The button text doubles as identity, so two buttons with the same text are treated as the
     * same item.
     */
    override fun comparisonId() = text

    override fun isItemTheSame(otherItem: AdapterDelegateItem) =
        this.comparisonId() == otherItem.comparisonId()

    override fun isContentTheSame(otherItem: AdapterDelegateItem) =
        otherItem is ButtonRoundedItem && this == otherItem

    /**
     * Equality compares only text and isEnabled, so two items differing only in color or margins
     * count as equal and isContentTheSame reports no change for them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ButtonRoundedItem

        if (text != other.text) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Hashes text alone, which stays consistent with equals because equal items always share the
     * same text.
     */
    override fun hashCode(): Int {
        return text.hashCode()
    }
}
