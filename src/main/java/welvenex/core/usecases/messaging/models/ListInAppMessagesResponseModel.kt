/*
 * Wraps a list of in-app message rows as one response object.
 */
package welvenex.core.usecases.messaging.models

data class ListInAppMessagesResponseModel(
    val inAppMessages: List<InAppMessageReadRowModel>
)
