/*
 * Data for a level header row in the complex menu, with a changeable flag.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.LevelRef

data class ComplexMenuRowHeaderItem(
    val levelRef: LevelRef,
    val title: String,
    val changeable: Boolean
)
