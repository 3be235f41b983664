/*
 * Holds one coffee shop row as read: address, contact, coordinates, service flags, image, today's
 * hours and lists of regular and irregular opening hours; every field is nullable and defaults to
 * null, so a row can be built with only some values known.
 */
package welvenex.api.beproud.models

/**
 * Because all 22 parameters have defaults, Kotlin also generates a no-argument constructor, and
 * equality, hashing and copy cover every field, including both lists.
 */
data class CoffeeShopReadRow_V2(
    val coffeeShopId: Int? = null,
    val coffeeShopName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val phoneNumber: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val wifi: Boolean? = null,
    val childFriendly: Boolean? = null,
    val handicapFriendly: Boolean? = null,
    val expressCheckout: Boolean? = null,
    val limitedInventory: Boolean? = null,
    val takeAwayOnly: Boolean? = null,
    val imageUrl: String? = null,
    val preorderOnline: Boolean? = null,
    val todayOpenFrom: String? = null,
    val todayOpenTo: String? = null,
    val openingHours: List<OpeningHours>? = null,
    val irregularOpeningHours: List<IrregularOpeningHours>? = null
)
