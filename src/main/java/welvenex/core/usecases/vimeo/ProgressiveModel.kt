/*
 * Holds one progressive video's url, which toModel never leaves null.
 */
package welvenex.core.usecases.vimeo

data class ProgressiveModel(
        val url: String?
)
