@file:JvmName("CreateOrderUseCaseKt")

package welvenex.core.usecases.preorder

import welvenex.api.doeapi.models.CreateOrderRequest
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.models.fromModel

/**
 * Maps the order to the create request. orderType goes out as its enum name. A null
 * configurations list stays null rather than becoming empty.
 */
internal fun OrderModel.buildCreateOrderModel(): CreateOrderRequest =
    CreateOrderRequest(
        requestedPickupTimeStart = requestedPickupTimeStart,
        requestedPickupTimeEnd = requestedPickupTimeEnd,
        shopNumber = shopNumber,
        myWelveNexNumber = myWelveNexNumber,
        orderType = orderType.name,
        includeMemberDiscount = includeMemberDiscount,
        customerDisplayName = customerDisplayName,
        preorderPickupOption = preorderPickupOption,
        configurations = configurations?.map { it.fromModel() }
    )
