/*
 * Pairs the loading state of the order list with that of the banner list.
 */
package welvenex.feature.preorder

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.campaign.Banner
import welvenex.core.usecases.preorder.models.OrderModel

data class Data(val orders: LceResource<List<OrderModel>>, val csrBanners: LceResource<List<Banner>>)
