/*
 * Immutable value holding one coffee shop's address, contact and coordinates, fulfilling Shop
 * through overridden properties and adding openFrom and openTo as plain strings.
 */
package welvenex.core.usecases.shop

data class CoffeeShopModel(
    override val id: Int,
    override val marketCountryCode: String,
    override val name: String,
    override val address1: String,
    override val address2: String,
    override val postalCode: String,
    override val city: String,
    override val country: String,
    override val phoneNumber: String,
    override val latitude: Double,
    override val longitude: Double,
    override val preorderOnline: Boolean,
    val openFrom: String,
    val openTo: String
) : Shop
