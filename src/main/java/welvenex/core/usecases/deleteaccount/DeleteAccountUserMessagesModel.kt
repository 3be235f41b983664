/*
 * Serializable holder for delete-account HTML text, non-null by type.
 */
package welvenex.core.usecases.deleteaccount

import java.io.Serializable

data class DeleteAccountUserMessagesModel(
    val htmlContent: String,
) : Serializable
