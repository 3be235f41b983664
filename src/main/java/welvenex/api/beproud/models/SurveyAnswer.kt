/*
 * Describes one answered survey question: its alternatives, the selected answer number and an
 * optional follow-up question with its answer.
 */
package welvenex.api.beproud.models

/**
 * Every field defaults to null, so any of them may be missing from a response.
 */
data class SurveyAnswer(
    val answerAlternatives: List<AnswerAlternative>? = null,
    val surveyAnswerId: Int? = null,
    val questionNumber: Int? = null,
    val questionText: String? = null,
    val answerNumberSelected: Int? = null,
    val showFollowUpQuestionWhenAnswerLowerThan: Int? = null,
    val followUpQuestionText: String? = null,
    val followUpQuestionAnswer: String? = null
)
