package welvenex.feature.preorder.product

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.Shop

internal object ShopResultHandler : (LceResource<Shop>) -> Unit {
    override fun invoke(shopRes: LceResource<Shop>) {
        // The result is computed but never read, so calling this has no visible effect.
        val isContent = shopRes is LceResource.Content
    }
}
