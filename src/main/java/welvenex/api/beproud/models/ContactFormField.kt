/*
 * Describes one contact form field with its custom options; every property defaults to null.
 */
package welvenex.api.beproud.models

data class ContactFormField (
    val id: Long? = null,
    val type: String? = null,
    val title: String? = null,
    val description: String? = null,
    val required: Boolean? = null,
    val tags: String? = null,
    val customFieldOptions: List<CustomFieldOption>? = null
)
