/*
 * Converts the coffee shop detail response into domain models with no nullable fields. Each
 * nullable scalar gets a default: 0, empty string, 0.0 or false. Each opening-hours list drops its
 * null entries before the private helpers below map the rest.
 */
@file:JvmName("GetCoffeeShopDetailsUseCaseKt")

package welvenex.core.usecases

import welvenex.api.beproud.CoffeeShopAPI
import welvenex.api.beproud.models.IrregularOpeningHours
import welvenex.api.beproud.models.OpeningHours

/**
 * run makes the inner coffeeShop the receiver, so its fields are read unqualified.
 */
internal fun CoffeeShopAPI.CoffeeShopDetailedWrapper.toModel() = coffeeShop.run {
    CoffeeShopDetailedModel(
            coffeeShopId ?: 0,
            marketCountryCode.orEmpty(),
            coffeeShopName.orEmpty(),
            address1.orEmpty(),
            address2.orEmpty(),
            postalCode.orEmpty(),
            city.orEmpty(),
            country.orEmpty(),
            phoneNumber.orEmpty(),
            latitude ?: 0.0,
            longitude ?: 0.0,
            preorderOnline ?: false,
            wifi ?: false,
            childFriendly ?: false,
            handicapFriendly ?: false,
            expressCheckout ?: false,
            limitedInventory ?: false,
            takeAwayOnly ?: false,
            imageUrl.orEmpty(),
            openingHours?.mapNotNull { it?.toModel() } ?: emptyList(),
            irregularOpeningHours?.mapNotNull { it?.toModel() } ?: emptyList()
    )
}

/**
 * Missing day or time text becomes an empty string.
 */
private fun OpeningHours.toModel() = OpeningHoursModel(weekDay.orEmpty(), openFrom.orEmpty(), openTo.orEmpty())
private fun IrregularOpeningHours.toModel() = IrregularOpeningHoursModel(irregularDay.orEmpty(), openFrom.orEmpty(), openTo.orEmpty(), irregularReason.orEmpty())
