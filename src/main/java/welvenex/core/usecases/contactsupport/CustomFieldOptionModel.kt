/*
 * Serializable field option with nulls already replaced by getCustomFieldOption.
 */
package welvenex.core.usecases.contactsupport

import java.io.Serializable

data class CustomFieldOptionModel(
    val id: Long,
    val name: String,
    val value: String,
    val default: Boolean
) : Serializable
