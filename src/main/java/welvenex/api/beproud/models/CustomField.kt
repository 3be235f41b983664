/*
 * Pairs an optional numeric id with an optional string value; both default to null.
 */
package welvenex.api.beproud.models

data class CustomField(
        val id: Long? = null,
        val value: String? = null
)
