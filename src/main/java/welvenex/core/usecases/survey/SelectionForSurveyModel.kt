/*
 * Wraps a single string key, so data-class equality and hashing depend only on that key.
 */
package welvenex.core.usecases.survey

data class SelectionForSurveyModel(
    val surveyResponseKey: String
)
