/*
 * Holds an upload token and its expiry, kept as unparsed text.
 */
package welvenex.core.usecases.contactsupport

data class FileUploadModel(
    val token: String,
    val expiresAt: String
)
