/*
 * Holds one answer choice as its number and display text.
 */
package welvenex.core.usecases.survey

data class AnswersAlternativesModel(
    val nr: Int,
    val text: String
)
