/*
 * One divider row: a colour resource id and left and right margins in pixels, which default to
 * zero.
 */
package welvenex.feature.preorder.product.delegates

data class DividerItem(
    var color: Int,
    var paddingStart: Int = 0,
    var paddingEnd: Int = 0
)
