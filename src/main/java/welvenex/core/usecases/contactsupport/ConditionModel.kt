/*
 * Pairs a parent field id and a value with a list of child fields.
 */
package welvenex.core.usecases.contactsupport

data class ConditionModel(
    val parentFieldId: Long,
    val value: String,
    val childFields: List<ChildFieldModel>
)
