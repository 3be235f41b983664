/*
 * Spacer row whose defaults give one baseline grid unit of height on white.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.feature.preorder.R

data class SpaceItem(val heightResource: Int = R.dimen.material_baseline_grid_x1,
                     var backgroundColorResource: Int = R.color.white)
