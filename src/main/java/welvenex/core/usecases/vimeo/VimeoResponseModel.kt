/*
 * Root of the Vimeo video model tree.
 */
package welvenex.core.usecases.vimeo

data class VimeoResponseModel(
        val request: RequestModel?
)

/**
 * Null when any level is absent or the list is empty.
 */
fun VimeoResponseModel.videoUrlIfAny(): String? = this.request?.files?.progressive?.firstOrNull()?.url
