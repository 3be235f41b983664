/*
 * Plain data holder pairing a tag id and text with an integer priority.
 */
package welvenex.core.usecases.menu

data class TagModel(
    val id: String,
    val priority: Int,
    val text: String
)
