/*
 * Holds a flash message text and the country code it belongs to.
 */
package welvenex.core.usecases.flashmessage

data class FlashMessageModel(
    val message: String?,
    val countryCode: String?
)
