/*
 * Holds one survey question with its answer alternatives; the selected answer, the nullable
 * threshold and the follow-up text and answer are mutable, while the rest is fixed at
 * construction.
 */
package welvenex.core.usecases.survey

data class QuestionModel(
    val answerAlternatives: List<AnswersAlternativesModel>,
    val surveyAnswerId: Int,
    val questionNumber: Int,
    val questionText: String,
    var answerNumberSelected: Int,
    var showFollowUpQuestionWhenAnswerLowerThan: Int?,
    var followUpQuestionText: String,
    var followUpQuestionAnswer: String
)
