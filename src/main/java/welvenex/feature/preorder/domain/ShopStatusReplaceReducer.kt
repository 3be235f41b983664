/*
 * Overwrites the state's status with the given resource, without any ifBetter comparison against
 * the current one.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.ShopStatusModel

internal class ShopStatusReplaceReducer(
    private val shopStatusLce: LceResource<ShopStatusModel>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(status = shopStatusLce)
    }
}
