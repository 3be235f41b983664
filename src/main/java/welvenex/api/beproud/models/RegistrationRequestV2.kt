/*
 * Immutable value holder for one registration request; all eleven fields are nullable with null
 * defaults, so callers name only the ones they set.
 */
package welvenex.api.beproud.models

data class RegistrationRequestV2(
    val originSourceTracking: String? = null,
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
