package welvenex.api.doeapi.models

/**
 * A shop of the shop lists; every field defaults to null. openFrom and openTo stay raw strings.
 */
data class PreorderShop2(
    val shopNumber: Int? = null,
    val marketCountryCode: String? = null,
    val shopName: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val postalCode: String? = null,
    val city: String? = null,
    val country: String? = null,
    val phoneNumber: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val preorderOnline: Boolean? = null,
    val openFrom: String? = null,
    val openTo: String? = null
)
