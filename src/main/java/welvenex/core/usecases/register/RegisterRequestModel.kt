/*
 * Immutable data holder for registration input, except pow, the only var, which can be reassigned
 * after construction; preferedLanguageCode alone may be null.
 */
package welvenex.core.usecases.register

data class RegisterRequestModel(
    val originSourceTracking: String,
    val clientApplicationDeviceType: String,
    val deviceId: String,
    val msisdn: String,
    val countryCode: String,
    val clientApplicationBuildNumber: Int,
    val deviceNotificationToken: String,
    val registrationStartedTime: String,
    val preferedLanguageCode: String?,
    var pow: String,
    val cfccn: String
)
