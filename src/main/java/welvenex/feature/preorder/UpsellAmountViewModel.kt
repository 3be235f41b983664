/*
 * Holds one mutable selected upsell in a view model, null until it is assigned.
 */
package welvenex.feature.preorder

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.usecases.shop.models.UpsellModel

class UpsellAmountViewModel : AutoDisposeViewModel() {
    var selectedUpsell: UpsellModel? = null
}
