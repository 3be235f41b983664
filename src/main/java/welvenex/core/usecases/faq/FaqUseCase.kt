/*
 * Loads the FAQ menu list for a language code through the Koin-injected FaqAPI and converts it
 * into a FaqMenuSectionModel.
 */
package welvenex.core.usecases.faq

import welvenex.api.beproud.FaqAPI
import welvenex.api.beproud.models.FaqMenu
import welvenex.core.usecases.SingleUseCase

import io.reactivex.Single

import org.koin.core.component.inject

class FaqUseCase(private val languageCode: String) : SingleUseCase<FaqMenuSectionModel>() {

    private val faqAPI: FaqAPI by inject()

    override fun createSingle(): Single<FaqMenuSectionModel> {
        return faqAPI.getFaqMenu(languageCode).map { response ->
            toModel(response)
        }
    }
}

/**
 * Top-level and visible package-wide; it hands the whole conversion to the List<FaqMenu>.toModel
 * extension.
 */
fun toModel(response: List<FaqMenu>): FaqMenuSectionModel {
    return response.toModel()
}
