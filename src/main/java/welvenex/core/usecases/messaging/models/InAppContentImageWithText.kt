/*
 * Pairs an image URL with text, both defaulting to an empty string.
 */
package welvenex.core.usecases.messaging.models

data class InAppContentImageWithText(
    val imageUrl: String = "",
    val text: String = ""
)
