/*
 * Holds the data for one extra-choices row: its texts and whether it is enabled.
 */
package welvenex.feature.preorder.product.delegates

import android.text.SpannableString

data class ExtraChoiceSelectionRowItem(
    val title: String,
    val extras: List<SpannableString>,
    val enabled: Boolean
)
