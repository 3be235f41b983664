/*
 * Describes a menu by id, name, description and language code, with its sections nested as
 * FaqMenuSections groups; every field may be null.
 */
package welvenex.api.beproud.models

data class FaqMenu(
        val id: Long? = null,
        val name: String? = null,
        val description: String? = null,
        val languageCode: String? = null,
        val sections: List<FaqMenuSections>? = null
)
