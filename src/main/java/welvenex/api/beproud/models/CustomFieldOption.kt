/*
 * Holds an id, name, value and a default flag; all are optional and default to null.
 */
package welvenex.api.beproud.models

data class CustomFieldOption(
        val id: Long? = null,
        val name: String? = null,
        val value: String? = null,
        val default: Boolean? = null
)
