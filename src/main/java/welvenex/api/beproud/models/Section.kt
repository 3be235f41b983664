/*
 * Holds one section's fields, all optional; parentSectionId is an Int while id is a Long.
 */
package welvenex.api.beproud.models

data class Section(
    val description: String? = null,
    val id: Long? = null,
    val languageCode: String? = null,
    val name: String? = null,
    val parentSectionId: Int? = null
)
