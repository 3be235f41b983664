/*
 * Models a shop with postal fields and coordinates. It derives a display address, a title with
 * fallbacks, and a straight-line distance to another point.
 */
package welvenex.core.usecases.shop

import android.location.Location

interface Shop {
    val id: Int
    val name: String
    val address1: String
    val address2: String
    val postalCode: String
    val city: String
    val country: String
    val phoneNumber: String
    val marketCountryCode: String
    val preorderOnline: Boolean
    val latitude: Double
    val longitude: Double

    /**
     * Prefers address2 over address1, and gives an empty string when both are blank.
     */
    val address: String
        get() = if (address2.isNotBlank()) address2 else address1.takeIf { it.isNotBlank() } ?: ""

    /**
     * Falls back from name to address2, then address1, then an empty string, skipping blank
     * values.
     */
    val shopTitle: String
        get() = if (name.isNotBlank()) name else address2.takeIf { it.isNotBlank() }
            ?: address1.takeIf { it.isNotBlank() } ?: ""

    val shopLocation: Location
        get() = Location("shopLocation").apply {
            latitude = this@Shop.latitude
            longitude = this@Shop.longitude
        }

    /**
     * Result is in metres, as returned by Android's Location.distanceTo.
     */
    fun distanceFrom(location: Location): Float = shopLocation.distanceTo(location)
}
