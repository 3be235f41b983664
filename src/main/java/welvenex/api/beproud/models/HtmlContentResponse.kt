package welvenex.api.beproud.models

/**
 * A model class that represents a HTML Content Response
 *
 */
data class HtmlContentResponse (

        val contentItems: List<HtmlContent>? = null
)
