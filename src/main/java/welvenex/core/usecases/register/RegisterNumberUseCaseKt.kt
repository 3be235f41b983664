/*
 * Maps registration data between API types and the use case's request and response models.
 */
package welvenex.core.usecases.register

import welvenex.api.beproud.models.RegistrationRequestV2
import welvenex.api.beproud.models.RegistrationResponse

/**
 * Null secret, registration id and country code become empty strings and a null difficulty becomes
 * 0, while the language code is passed through as is.
 */
fun RegistrationResponse.toModel(): RegisterResponseModel {
    return RegisterResponseModel(
            this.sharedSecret.orEmpty(),
            this.powDifficulty ?: 0,
            this.memberRegistrationId.orEmpty(),
            this.preferedLanguageCode,
            this.countryCode.orEmpty()
    )
}

/**
 * Arguments are positional, so their order must match `RegistrationRequestV2`'s parameter order.
 */
fun RegisterRequestModel.fromModel(): RegistrationRequestV2 {
    return RegistrationRequestV2(
            this.originSourceTracking,
            this.clientApplicationDeviceType,
            this.deviceId,
            this.msisdn,
            this.countryCode,
            this.clientApplicationBuildNumber,
            this.registrationStartedTime,
            this.pow,
            this.deviceNotificationToken,
            this.cfccn,
            this.preferedLanguageCode

    )
}
