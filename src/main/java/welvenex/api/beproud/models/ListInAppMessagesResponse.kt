/*
 * Wraps a list of InAppMessageReadRow items that defaults to null, so callers must tell null apart
 * from empty.
 */
package welvenex.api.beproud.models

data class ListInAppMessagesResponse (
    val inAppMessages: List<InAppMessageReadRow>? = null
)
