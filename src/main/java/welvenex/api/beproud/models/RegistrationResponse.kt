/*
 * Immutable value holder for a registration response; any field left unset stays null.
 */
package welvenex.api.beproud.models

data class RegistrationResponse(
    val sharedSecret: String? = null,
    val powDifficulty: Int? = null,
    val memberRegistrationId: String? = null,
    val countryCode: String? = null,
    val preferedLanguageCode: String? = null
)
