/*
 * Fetches a Vimeo video's link through VimeoAPI for one video id and maps the raw response into
 * the nullable VimeoResponseModel tree.
 */
package welvenex.core.usecases.vimeo

import welvenex.api.apis.VimeoAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetVimeoUrlUseCase(
        private val vimeoVideoId: String
): SingleUseCase<VimeoResponseModel>(), KoinComponent {

    /**
     * Resolved lazily from Koin, so VimeoAPI must be registered before first use.
     */
    private val vimeoAPI: VimeoAPI by inject()

    override fun createSingle(): Single<VimeoResponseModel> {
        return vimeoAPI.getVideoLink(vimeoVideoId)
                .map { rawResponse ->
                    rawResponse.toModel()
                }
    }
}

/**
 * Null sections stay null, but a missing url becomes an empty string.
 */
private fun VimeoAPI.VimeoResponse.toModel() = VimeoResponseModel(
        request = RequestModel(
                files = FilesModel(
                        progressive = this.request?.files?.progressive?.map { progressiveModel ->
                            ProgressiveModel(
                                    url = progressiveModel.url ?: ""
                            )
                        }
                )
        )
)
