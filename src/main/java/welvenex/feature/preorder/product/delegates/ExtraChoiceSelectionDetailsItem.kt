/*
 * Input for ExtraChoiceSelectionDelegate: a title, the choices drawn as rows, and whether any row
 * may be toggled.
 */
package welvenex.feature.preorder.product.delegates

import welvenex.core.usecases.shop.models.ExtraChoiceModel

data class ExtraChoiceSelectionDetailsItem(
    val title: String,
    val extraChoice: List<ExtraChoiceModel>,
    val enabled: Boolean
)
