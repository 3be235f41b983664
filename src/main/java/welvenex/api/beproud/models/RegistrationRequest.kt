/*
 * Groups the device, phone number, country, build, language and timing values of a registration
 * request; all ten fields are nullable with null defaults, so callers may set any subset by name.
 */
package welvenex.api.beproud.models

/**
 * registrationStartedTime is a plain string with no enforced format.
 */
data class RegistrationRequest(
        val clientApplicationDeviceType: String? = null,
        val deviceId: String? = null,
        val msisdn: String? = null,
        val countryCode: String? = null,
        val clientApplicationBuildNumber: Int? = null,
        val registrationStartedTime: String? = null,
        val pow: String? = null,
        val deviceNotificationToken: String? = null,
        val cfccn: String? = null,
        val preferedLanguageCode: String? = null
)
