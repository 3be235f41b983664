/*
 * Pairs a parent field id and value with nullable child fields.
 */
package welvenex.api.beproud.models

data class Condition(
    val parentFieldId: Long? = null,
    val value: String? = null,
    val childFields: List<ChildField?>? = null,
)
