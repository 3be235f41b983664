/*
 * Merges a new shop status resource into the state via ifBetter, which decides whether to keep the
 * current status or take the incoming one. A new state copy is always produced.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.ifBetter
import welvenex.core.usecases.shop.ShopStatusModel

internal class ShopStatusUpdateReducer(
    private val shopStatusLce: LceResource<ShopStatusModel>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        val newStatus = state.status.ifBetter(shopStatusLce)
        return state.copy(status = newStatus)
    }
}
