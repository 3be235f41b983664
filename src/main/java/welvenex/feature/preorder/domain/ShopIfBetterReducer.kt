/*
 * Merges an incoming shop resource into the state through ifBetter. Unlike MenuUpdateReducer, it
 * always returns a new state copy.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.ifBetter
import welvenex.core.usecases.shop.Shop

internal class ShopIfBetterReducer(
    private val shopLce: LceResource<Shop>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(
            shop = state.shop.ifBetter(shopLce)
        )
    }
}
