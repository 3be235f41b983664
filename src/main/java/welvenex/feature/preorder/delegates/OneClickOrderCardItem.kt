/*
 * Carries the icon, two texts and the colour resources that describe one card row in a
 * delegate-driven list.
 */
package welvenex.feature.preorder.delegates

import androidx.annotation.ColorRes

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class OneClickOrderCardItem(val icon: Int,
                                 val title: String,
                                 val subTitle: String,
                                 @ColorRes val titleColour: Int,
                                 @ColorRes val subTitleColour: Int,
                                 @ColorRes val backgroundColour: Int
) : AdapterDelegateItem {

    /**
     * Only the icon feeds the id, so two cards with the same icon compare as the same item.
     */
    override fun comparisonId(): String = "$icon"
}
