/*
 * Merges an incoming menu resource into the state through ifBetter. When the merged result equals
 * the current menu, the same state object is returned instead of a copy.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.ifBetter
import welvenex.core.usecases.menu.MenuResponseModel

internal class MenuUpdateReducer(
    private val menuLce: LceResource<MenuResponseModel>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        val reducedMenu = state.menu.ifBetter(menuLce)
        return if (reducedMenu == state.menu) state else state.copy(menu = reducedMenu)
    }
}
