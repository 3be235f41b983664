/*
 * Wraps the optional list of progressive video entries from Vimeo.
 */
package welvenex.core.usecases.vimeo

data class FilesModel(
        val progressive: List<ProgressiveModel>?
)
