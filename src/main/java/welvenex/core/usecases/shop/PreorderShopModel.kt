/*
 * Describes a shop that can take preorders, with every Shop field plus opening hours kept as
 * strings in openFrom and openTo; no field has a default.
 */
package welvenex.core.usecases.shop

data class PreorderShopModel(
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
