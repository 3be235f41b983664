/*
 * Pairs a video URL with text, both defaulting to an empty string.
 */
package welvenex.core.usecases.messaging.models

data class InAppContentVideoWithText(
    val videoUrl: String = "",
    val text: String = ""
)
