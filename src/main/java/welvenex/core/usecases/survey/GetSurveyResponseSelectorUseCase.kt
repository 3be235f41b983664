/*
 * Fetches a survey response key for one member. The constructor values are packed into a
 * SelectionForSurveyRequest, sent through the injected survey API, and the reply is mapped to a
 * SelectionForSurveyModel. The request is rebuilt each time createSingle runs.
 */
package welvenex.core.usecases.survey

import welvenex.api.beproud.SurveyResponseAPI
import welvenex.api.beproud.models.SelectionForSurveyRequest
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetSurveyResponseSelectorUseCase(
    private val surveyTypeKey: String,
    private val memberHomeCountryCode: String,
    private val myWelveNexNumber: String,
    private val languageCode: String,
    private val currentTime: String
) :
    SingleUseCase<SelectionForSurveyModel>(), KoinComponent {

    /**
     * Resolved lazily by Koin on first access, so a SurveyResponseAPI binding must be registered
     * before createSingle runs.
     */
    private val surveyApi: SurveyResponseAPI by inject()

    override fun createSingle(): Single<SelectionForSurveyModel> {
        // currentTime fills the request's purchasePerformed field; every other value keeps its own
        // name.
        return surveyApi.getSurveyResponseSelector(
            SelectionForSurveyRequest(
                surveyTypeKey = surveyTypeKey,
                memberHomeCountryCode = memberHomeCountryCode,
                myWelveNexNumber = myWelveNexNumber,
                languageCode = languageCode,
                purchasePerformed = currentTime
            )
        )
            .map { it.toModel() }
    }
}
