/*
 * Fetches FAQ section details for one session and language through the Koin-injected FaqAPI and
 * maps the response into a FaqSectionMenuModel.
 */
package welvenex.core.usecases.faq

import welvenex.api.beproud.FaqAPI
import welvenex.api.beproud.models.FaqMenuSectionResponse
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.inject

class FaqDetailUseCase(private val sessionId: String, private val languageCode: String) : SingleUseCase<FaqSectionMenuModel>() {

    /**
     * Koin resolves this lazily on first use, inside createSingle.
     */
    private val faqAPI: FaqAPI by inject()


    private fun toModel(response: FaqMenuSectionResponse): FaqSectionMenuModel {
        return FaqSectionMenuModel(response.map { item ->
            FaqMenuSectionResponseItem(
                answerText = item.answerText.orEmpty(),
                language =  item.language.orEmpty(),
                questionText = item.questionText.orEmpty()
            )
        })
    }

    override fun createSingle(): Single<FaqSectionMenuModel> {
        return faqAPI.getFaqSectionMenuDetails(sessionId, languageCode).map { response ->
            toModel(response)
        }
    }
}
