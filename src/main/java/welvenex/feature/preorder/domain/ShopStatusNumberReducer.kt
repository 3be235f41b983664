/*
 * Takes a shop status resource that must be Content. It sets shopId from the status's shopNumber
 * and stores the resource as status. Any other resource kind throws ClassCastException at the
 * cast.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.ShopStatusModel

internal class ShopStatusNumberReducer(
        private val shopStatusLce: LceResource<ShopStatusModel>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        // Only used once the status has been loaded as content
        val shopNumber = (shopStatusLce as LceResource.Content<ShopStatusModel>).data.shopNumber
        return state.copy(shopId = shopNumber, status = shopStatusLce)
    }
}
