package welvenex.core.usecases.survey

import welvenex.api.beproud.models.AnswerAlternative
import welvenex.api.beproud.models.SurveyAnswer
import welvenex.api.beproud.models.SurveyResponse

/**
 * Maps the core model into the API SurveyResponse by position, so the argument order must match
 * that constructor's parameter order. Questions are converted one by one, keeping list order; an
 * empty list gives an empty list.
 */
private fun fromModel(surveyResponseModel: SurveyResponseModel): SurveyResponse {
    return SurveyResponse(
        surveyResponseModel.questions.map { fromModel(it) },
        surveyResponseModel.surveyResponseId,
        surveyResponseModel.surveyKey,
        surveyResponseModel.surveyResponseKey,
        surveyResponseModel.created,
        surveyResponseModel.lastModified,
        surveyResponseModel.myWelveNexNumber,
        surveyResponseModel.shopCountryCode,
        surveyResponseModel.shopNumber,
        surveyResponseModel.posNumber,
        surveyResponseModel.cashierNumber,
        surveyResponseModel.receiptNumber,
        surveyResponseModel.purchasePerformed,
        surveyResponseModel.purchaseKey
    )
}

/**
 * Copies a question, including the mutable answer fields as they stand at call time, so later
 * changes to the model do not reach the result. Arguments are positional and must follow
 * SurveyAnswer's constructor order.
 */
private fun fromModel(questionModel: QuestionModel): SurveyAnswer {
    return SurveyAnswer(
        questionModel.answerAlternatives.map { fromModel(it) },
        questionModel.surveyAnswerId,
        questionModel.questionNumber,
        questionModel.questionText,
        questionModel.answerNumberSelected,
        questionModel.showFollowUpQuestionWhenAnswerLowerThan,
        questionModel.followUpQuestionText,
        questionModel.followUpQuestionAnswer
    )
}

/**
 * Carries over only nr and text.
 */
private fun fromModel(answersAlternativesModel: AnswersAlternativesModel): AnswerAlternative {
    return AnswerAlternative(
        answersAlternativesModel.nr,
        answersAlternativesModel.text
    )
}
