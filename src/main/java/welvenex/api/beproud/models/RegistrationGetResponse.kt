/*
 * Holds one registration's device details, phone number, country code, build number and progress
 * timestamps; every field is nullable and defaults to null.
 */
package welvenex.api.beproud.models

/**
 * Timestamps stay raw strings, so nothing here parses or checks their format.
 */
data class RegistrationGetResponse(
        val memberRegistrationId: String? = null,
        val countryCode: String? = null,
        val clientApplicationDeviceType: String? = null,
        val clientApplicationBuildNumber: Int? = null,
        val deviceId: String? = null,
        val deviceNotificationToken: String? = null,
        val msisdn: String? = null,
        val registrationCreated: String? = null,
        val verificationCodeSent: String? = null,
        val verificationFinished: String? = null
)
