/*
 * Pairs phone number and deletion reason; both default to null.
 */
package welvenex.api.beproud.models

data class CreateAccountDeletionRequest (
    val phoneNumber: String? = null,
    val reason: String? = null
)
