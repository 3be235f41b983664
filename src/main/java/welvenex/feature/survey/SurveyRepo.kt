/*
 * Turns survey loads and saves into RxJava Singles, building a fresh use case on each call.
 */
package welvenex.feature.survey

import welvenex.core.usecases.survey.GetSurveyUseCase
import welvenex.core.usecases.survey.PutSurveyUseCase
import welvenex.core.usecases.survey.SurveyResponseModel

import io.reactivex.Single

class SurveyRepo {
    fun getSurvey(surveyId: String): Single<SurveyResponseModel> {
        return GetSurveyUseCase(surveyId).single()
    }

    fun putSurvey(model: SurveyResponseModel): Single<SurveyResponseModel> {
        // The model's own surveyResponseKey chooses which response is updated.
        return PutSurveyUseCase(model.surveyResponseKey, model).single()
    }
}
