/*
 * Loads one survey by its key from the injected SurveyResponseAPI and converts the API response
 * into a SurveyResponseModel with the toModel mapper from GetSurveyUseCaseKt.
 */
package welvenex.core.usecases.survey

import welvenex.api.beproud.SurveyResponseAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSurveyUseCase(
    private var surveyKey: String
) : SingleUseCase<SurveyResponseModel>(),
    KoinComponent {

    private val surveyApi: SurveyResponseAPI by inject()

    override fun createSingle(): Single<SurveyResponseModel> {
        return surveyApi.getSurvey(surveyKey)
            .map { it.toModel() }
    }
}
