/*
 * One row of an in-app message listing; isRead is the only mutable field, so a row can be marked
 * read in place.
 */
package welvenex.core.usecases.messaging.models

data class InAppMessageReadRowModel(
    val inAppMessageKey: String,
    val myWelveNexNumber: String,
    val title: String,
    val pushMessageText: String,
    val inAppContentType: InAppContentType,
    var isRead: Boolean,
    val displayType: DisplayType,
    val created: String,
    val lastModified: String,
    val visibleFrom: String,
    val visibleTo: String,
    val showOnThisScreen: String,
    val callToActionButtonText: String
)
