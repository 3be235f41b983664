/*
 * Wraps the optional files section of a Vimeo video response.
 */
package welvenex.core.usecases.vimeo

data class RequestModel(
        val files: FilesModel?
)
