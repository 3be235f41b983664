/*
 * Warning banner content, with colors as resource ids that default to a crail background and white
 * text.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.feature.preorder.R

data class WarningItem(
        var backgroundColorResource: Int = R.color.crail,
        var textColorResource: Int = R.color.white,
        var text: String
)
