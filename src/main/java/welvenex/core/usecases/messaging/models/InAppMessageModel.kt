/*
 * Describes one in-app message. Every field has a default, so a model can be built from only the
 * fields that are known. The image-with-text and video-with-text objects sit beside the plain
 * inAppContent string and inAppContentType.
 */
package welvenex.core.usecases.messaging.models

/**
 * A model built with no arguments counts as read, since isRead defaults to true. It also has
 * display type NONE and content type HTML. Dates and visibility bounds are stored as unparsed
 * strings.
 */
data class InAppMessageModel(
    val inAppMessageKey: String = "",
    val myWelveNexNumber: String = "",
    val title: String = "",
    val pushMessageText: String = "",
    val inAppContent: String = "",
    val inAppContentImageWithText: InAppContentImageWithText = InAppContentImageWithText(),
    val inAppContentVideoWithText: InAppContentVideoWithText = InAppContentVideoWithText(),
    val inAppContentType: InAppContentType = InAppContentType.HTML,
    val callToActionUrl: String = "",
    val isRead: Boolean = true,
    val displayType: DisplayType = DisplayType.NONE,
    val created: String = "",
    val lastModified: String = "",
    val visibleFrom: String = "",
    val visibleTo: String = "",
    val showOnThisScreen: String = "",
    val callToActionButtonText: String = ""
)
