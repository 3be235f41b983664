/*
 * Carries a comment's text, its HTML form and upload strings.
 */
package welvenex.api.beproud.models

data class Comment(
    val body: String? = null,
    val htmlBody: String? = null,
    val uploads: List<String?>? = null,
)
