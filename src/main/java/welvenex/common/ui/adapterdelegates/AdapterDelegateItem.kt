package welvenex.common.ui.adapterdelegates

/**
 * Marker interface to handle the default implementation for heterogeneous lists with the
 * [com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager]
 */
interface AdapterDelegateItem {

    /**
     * Used to determine if two items represent the same data object or not.
     */
    fun comparisonId(): String

    /**
     * By default compare the [comparisonId] of both items.
     * @param otherItem The item to compare with.
     */
    fun isItemTheSame(otherItem: AdapterDelegateItem): Boolean = comparisonId() == otherItem.comparisonId()

    /**
     * By default compare content implicitly using [equals].
     * @param otherItem The item to compare content with.
     */
    fun isContentTheSame(otherItem: AdapterDelegateItem): Boolean = this == otherItem
}
