/*
 * Groups a form's fields and conditions under a name, and every property defaults to empty.
 */
package welvenex.core.usecases.contactsupport

data class ContactFormTemplateModel(
    val name: String = "",
    val displayName: String = "",
    val contactFormFields: List<ContactFormFieldModel> = listOf(),
    val conditions: List<ConditionModel> = listOf(),
)
