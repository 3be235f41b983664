/*
 * Holds one coffee shop record as read-only values: location, contact details, amenity flags,
 * today's hours and lists of regular and irregular opening hours, with only the members a data
 * class generates.
 */
package welvenex.api.beproud.models

/**
 * Every property is nullable and defaults to null, so a no-argument call is valid; callers must
 * null-check each field and each element of both hour lists.
 */
data class CoffeeShopReadRow_V3(
    val marketCountryCode: String? = null,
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
    val openingHours: List<OpeningHours?>? = null,
    val irregularOpeningHours: List<IrregularOpeningHours?>? = null,
)
