package welvenex.api.beproud.models

/**
 * Body carrying a verification code; the code may be null.
 */
data class VerificationRequest(
    // Verification code (nonce).
    val verificationCode: String? = null,
)
