package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.preorder.models.OrderModel
import welvenex.core.usecases.shop.PickupOptionModel

// Keeps the pickup option if it is still offered for the order type, otherwise falls back to the first one offered.
fun OrderModel.withCorrectedPickupOption(availablePickupOptions: LceResource<List<PickupOptionModel>>): OrderModel =
    when (availablePickupOptions) {
        // While options are loading or failed, the order is returned unchanged.
        !is LceResource.Content -> this
        else -> {
            val currentPreorderPickupOption = preorderPickupOption
            // Only options whose orderType equals this order type's enum name count.
            val options = availablePickupOptions.data
                .filter { it.orderType == orderType.name }

            // Nothing chosen and nothing offered: nothing to correct.
            if (currentPreorderPickupOption == null && options.isEmpty()) this
            else if (currentPreorderPickupOption != null &&
                options.any { it.pickupOption == currentPreorderPickupOption }
            ) {
                this
            } else {
                when {
                    // A chosen option with none offered is cleared; otherwise the first offered is
                    // picked, e.g. none chosen and [A, B] offered gives A.
                    currentPreorderPickupOption != null && options.isEmpty() ->
                        copy(preorderPickupOption = null)
                    else -> copy(preorderPickupOption = options.firstOrNull()?.pickupOption)
                }
            }
        }
    }
