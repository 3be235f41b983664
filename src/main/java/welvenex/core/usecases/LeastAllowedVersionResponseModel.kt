/*
 * Groups a device type, an integer build number and a validity end string.
 */
package welvenex.core.usecases

data class LeastAllowedVersionResponseModel(
    val clientApplicationDeviceType: String,
    val clientApplicationBuildNumber: Int,
    val validTo: String
)
