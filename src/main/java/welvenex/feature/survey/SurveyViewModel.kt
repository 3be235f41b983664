/*
 * Keeps one survey for a screen. loadSurvey fetches it from SurveyRepo and caches it in model, and
 * sendSurvey puts that cached model back.
 */
package welvenex.feature.survey

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.usecases.survey.SurveyResponseModel

import io.reactivex.Completable

class SurveyViewModel(
    private val surveyRepo: SurveyRepo
) : AutoDisposeViewModel() {

    var model: SurveyResponseModel? = null

    fun loadSurvey(surveyId: String): Completable {
        return surveyRepo.getSurvey(surveyId)
            .map {
                // The map only stores the response, and ignoreElement drops the value so callers
                // see only completion.
                model = it
            }.ignoreElement()
    }

    /**
     * Needs a completed loadSurvey first, because !! throws when model is still null.
     */
    fun sendSurvey(): Completable {
        return surveyRepo.putSurvey(model!!).ignoreElement()
    }
}
