/*
 * Maps a pre-order state to the menu resource the state already holds, and leaves it unchanged.
 */
package welvenex.feature.preorder

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.menu.MenuResponseModel
import welvenex.feature.preorder.domain.PreOrderState

internal object PreOrderViewModelMenuModel : (PreOrderState) -> LceResource<MenuResponseModel> {
    override fun invoke(state: PreOrderState): LceResource<MenuResponseModel> = state.menu
}
