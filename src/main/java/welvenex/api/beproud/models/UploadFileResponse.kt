package welvenex.api.beproud.models

/**
 * Result of a file upload; both fields may be null.
 */
data class UploadFileResponse(
    // The token that represents the uploaded file.
    val token: String? = null,
    // The expire time for the token.
    val expiresAt: String? = null,
)
