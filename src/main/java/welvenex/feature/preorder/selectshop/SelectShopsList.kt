/*
 * Bundles the load states of the usual and full shop lists with the location they go with.
 */
package welvenex.feature.preorder.selectshop

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.PreorderShopModel

data class SelectShopsList(
    val usualShops: LceResource<List<PreorderShopModel>>,
    val allShops: LceResource<List<PreorderShopModel>>,
    val location: LocationWrapper
) {
    /**
     * True while either list is still loading.
     */
    fun isLoading() = usualShops is LceResource.Loading || allShops is LceResource.Loading
    /**
     * True only when both lists failed, so one successful list is still enough to show.
     */
    fun hasBothFailed() = usualShops is LceResource.Error && allShops is LceResource.Error
}
