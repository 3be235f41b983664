package welvenex.api.beproud.models

/**
 * A model class that represents a single HTML Content item
 *
 */
data class HtmlContent(
        val contentKey: String? = null,
        val countryCode: String? = null,
        val languageCode: String? = null,
        val content: String? = null
)
