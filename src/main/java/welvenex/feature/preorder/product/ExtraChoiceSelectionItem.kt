/*
 * Holds one extra-choice option for display: its reference, its name, and whether it is selected
 * or out of stock.
 */
package welvenex.feature.preorder.product

import welvenex.core.usecases.shop.models.ExtraChoiceItemRef

data class ExtraChoiceSelectionItem(val extraChoiceItemRef: ExtraChoiceItemRef,
                                    val name: String,
                                    val selected: Boolean,
                                    val outOfStock: Boolean)
