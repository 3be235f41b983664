/*
 * Carries a support message plus a number, app build and device details, all nullable.
 */
package welvenex.api.beproud.models

data class ContactSupportRequest (
    val myWelveNexNumber: String? = null,
    val message: String? = null,
    val appBuildNumber: String? = null,
    val deviceType: String? = null,
    val deviceId: String? = null,
    val deviceOperatingSystemVersion: String? = null
)
