/*
 * Takes a shop resource that must already be Content. It copies the id, market country code and
 * name into the state and stores the resource as the shop.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.Shop

internal class ShopDetailsReducer(
    private val shopLce: LceResource<Shop>
) : (PreOrderState) -> PreOrderState {

    override fun invoke(state: PreOrderState): PreOrderState {
        // Only used once the shop has been loaded as content
        val shop = (shopLce as LceResource.Content<Shop>).data
        // A resource that is not Content fails the cast above with ClassCastException before this
        // copy runs.
        return state.copy(shopId = shop.id, marketCountryCode = shop.marketCountryCode, shopName = shop.name, shop = shopLce)
    }
}
