/*
 * Wraps one optional InAppMessage, defaulting to null when none is given.
 */
package welvenex.api.beproud.models

data class GetInAppMessageResponse (

  val inAppMessage: InAppMessage? = null
)
