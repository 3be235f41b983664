/*
 * Maps the version response into the model; a null validTo becomes an empty string.
 */
package welvenex.core.usecases

import welvenex.api.beproud.ApplicationAPI

internal fun ApplicationAPI.LeastAllowedVersionResponse.toModel(): LeastAllowedVersionResponseModel {
    return LeastAllowedVersionResponseModel(this.clientApplicationDeviceType,clientApplicationBuildNumber,validTo?:"")
}
