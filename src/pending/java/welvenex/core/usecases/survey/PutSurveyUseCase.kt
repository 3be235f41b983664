package welvenex.core.usecases.survey

import welvenex.api.beproud.SurveyResponseAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the given survey response for surveyKey and returns the backend's stored version, mapped
 * with the same null defaults as a fetched survey.
 */
class PutSurveyUseCase(
    private var surveyKey: String,
    private var surveyToSend: SurveyResponseModel
) : SingleUseCase<SurveyResponseModel>(),
    KoinComponent {

    /**
     * Lazily injected from Koin on first use.
     */
    private val surveyApi: SurveyResponseAPI by inject()

    override fun createSingle(): Single<SurveyResponseModel> {
        return surveyApi.putSurvey(
            surveyKey = surveyKey,
            surveyResponse = surveyToSend.fromModel()
        )
            .map { it.toModel() }
    }
}
