/*
 * Replaces the state's shop resource with the given one unconditionally, unlike
 * ShopIfBetterReducer, which merges through ifBetter.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.Shop

internal class ShopReplaceReducer(
    private val shopLce: LceResource<Shop>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        return state.copy(
            shop = shopLce
        )
    }
}
