/*
 * Holds the reply to a survey-selection request; every field is nullable and stays null when
 * absent.
 */
package welvenex.api.beproud.models

data class SelectionForSurveyResponse(
    val isSelectedForSurvey: Boolean? = null,
    val myWelveNexNumber: String? = null,
    val success: Boolean? = null,
    val surveyResponseKey: String? = null
)
