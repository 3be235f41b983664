/*
 * Returns the menu LceResource from PreOrderState as it is, so callers get whichever resource
 * state it currently holds.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.menu.MenuResponseModel

internal object MenuSelector : (PreOrderState) -> LceResource<MenuResponseModel> {

    override fun invoke(state: PreOrderState): LceResource<MenuResponseModel> {
        return state.menu
    }
}
