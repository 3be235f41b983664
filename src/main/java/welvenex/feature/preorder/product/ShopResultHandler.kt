package welvenex.feature.preorder.product

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.Shop

internal object ShopResultHandler : (LceResource<Shop>) -> Unit {
    override fun invoke(shopRes: LceResource<Shop>) {
        // Nothing is done with the result, so calling this has no visible effect.
    }
}
