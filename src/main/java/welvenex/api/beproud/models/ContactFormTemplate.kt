/*
 * Groups a template's names with its field list and its conditions.
 */
package welvenex.api.beproud.models

data class ContactFormTemplate (
    val name: String? = null,
    val displayName: String? = null,
    val contactFormFields: List<ContactFormField>? = null,
    val conditions: List<Condition>? = null
)
