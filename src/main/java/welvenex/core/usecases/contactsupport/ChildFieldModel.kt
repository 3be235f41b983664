/*
 * Holds one child field's id and whether it is required.
 */
package welvenex.core.usecases.contactsupport

data class ChildFieldModel(
    val id: Long,
    val isRequired: Boolean
)
