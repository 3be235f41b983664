package welvenex.feature.preorder.delegates

import androidx.annotation.ColorInt

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class OneClickOrderCardItem(val icon: Int,
                                 val title: String,
                                 val subTitle: String,
                                 @ColorInt val titleColour: Int,
                                 @ColorInt val subTitleColour: Int,
                                 @ColorInt val backgroundColour: Int
) : AdapterDelegateItem {

    /**
     * Identity is the icon resource alone, so two cards sharing an icon count as the same item
     * even when their text or colours differ.
     */
    override fun comparisonId(): String = "$icon"
}
