/*
 * Maps the selector API response to the core model, turning a null surveyResponseKey into an empty
 * string.
 */
@file:JvmName("GetSurveyResponseSelectorUseCaseKt")

package welvenex.core.usecases.survey

import welvenex.api.beproud.models.SelectionForSurveyResponse

internal fun SelectionForSurveyResponse.toModel(): SelectionForSurveyModel {
    return SelectionForSurveyModel(
        this.surveyResponseKey ?: "",
    )
}
