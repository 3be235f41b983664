/*
 * Converts the order list response into the core model by mapping each order, so a null list
 * becomes an empty list.
 */
@file:JvmName("GetCurrentOrdersUseCaseKt")

package welvenex.core.usecases.orders

import welvenex.api.doeapi.models.ListOrderWithShopResponse
import welvenex.core.usecases.preorder.models.toModel

fun ListOrderWithShopResponse.toModel(): CurrentOrdersResponseModel {
    return CurrentOrdersResponseModel(orders?.map { it.toModel() }.orEmpty())
}
