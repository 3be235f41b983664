/*
 * Describes an app launch by URL, with time, phone, function and marketing fields.
 */
package welvenex.api.beproud.models

data class CreateAppLaunchedByUrlRequest (
    val createdUserLocalTime: String? = null,
    val phoneNumber: String? = null,
    val functionName: String? = null,
    val appLaunchedByUrl: String? = null,
    val marketingId: String? = null
)
