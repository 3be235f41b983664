/*
 * Wraps a nullable list of FaqMenu entries, which is null when it is not supplied.
 */
package welvenex.api.beproud.models

data class FaqMenuResponse(
        val faqMenu: List<FaqMenu>? = null
)
