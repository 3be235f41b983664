/*
 * Plain immutable data holder; of its five fields only preferedLanguageCode may be null.
 */
package welvenex.core.usecases.register

data class RegisterResponseModel(
    val sharedSecret: String,
    val powDifficulty: Int,
    val memberRegistrationId: String,
    val preferedLanguageCode: String?,
    val countryCode: String
)
