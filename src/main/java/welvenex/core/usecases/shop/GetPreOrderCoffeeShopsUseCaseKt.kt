/*
 * Converts a PreorderShop2 into a PreorderShopModel and replaces each null field with a default: 0
 * for the shop number, 0.0 for coordinates, false for the online flag, and an empty string
 * elsewhere.
 */
@file:JvmName("GetPreOrderCoffeeShopsUseCaseKt")

package welvenex.core.usecases.shop

import welvenex.api.doeapi.models.PreorderShop2

fun PreorderShop2.toModel() = PreorderShopModel(
        this.shopNumber ?: 0,
        this.marketCountryCode ?: "",
        this.shopName ?: "",
        this.address1 ?: "",
        this.address2 ?: "",
        this.postalCode ?: "",
        this.city ?: "",
        this.country ?: "",
        this.phoneNumber ?: "",
        this.latitude ?: 0.0,
        this.longitude ?: 0.0,
        this.preorderOnline ?: false,
        this.openFrom ?: "",
        this.openTo ?: "",
)
