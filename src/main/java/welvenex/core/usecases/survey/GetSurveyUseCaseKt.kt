/*
 * Converts survey API responses into core models, replacing most null fields with defaults.
 * SurveyResponse.toModel maps each answer through SurveyAnswer.toModel, which maps each
 * alternative through AnswerAlternative.toModel, so one call converts the whole tree.
 * PutSurveyUseCase reuses these mappers on the reply to a save.
 */
@file:JvmName("GetSurveyUseCaseKt")

package welvenex.core.usecases.survey

import welvenex.api.beproud.models.AnswerAlternative
import welvenex.api.beproud.models.SurveyAnswer
import welvenex.api.beproud.models.SurveyResponse

/**
 * A missing answers list becomes an empty list and a missing surveyResponseId becomes -1, unlike
 * the 0 used for missing ids in the nested mappers; every string field falls back to an empty
 * string.
 */
fun SurveyResponse.toModel(): SurveyResponseModel {
    return SurveyResponseModel(
        questions = this.answers?.map { it.toModel() } ?: listOf(),
        surveyResponseId = this.surveyResponseId ?: -1,
        surveyKey = this.surveyKey ?: "",
        surveyResponseKey = this.surveyResponseKey ?: "",
        created = this.created ?: "",
        lastModified = this.lastModified ?: "",
        myWelveNexNumber = this.myWelveNexNumber ?: "",
        shopCountryCode = this.shopCountryCode ?: "",
        shopNumber = this.shopNumber ?: "",
        posNumber = this.posNumber ?: "",
        cashierNumber = this.cashierNumber ?: "",
        receiptNumber = this.receiptNumber ?: "",
        purchasePerformed = this.purchasePerformed ?: "",
        purchaseKey = this.purchaseKey ?: ""
    )
}

/**
 * showFollowUpQuestionWhenAnswerLowerThan is passed through without a default, unlike every other
 * field here; missing numbers become 0.
 */
fun SurveyAnswer.toModel(): QuestionModel {
    return QuestionModel(
        answerAlternatives = this.answerAlternatives?.map { it.toModel() } ?: listOf(),
        surveyAnswerId = this.surveyAnswerId ?: 0,
        questionNumber = this.questionNumber ?: 0,
        questionText = this.questionText ?: "",
        answerNumberSelected = this.answerNumberSelected ?: 0,
        showFollowUpQuestionWhenAnswerLowerThan = this.showFollowUpQuestionWhenAnswerLowerThan,
        followUpQuestionText = this.followUpQuestionText ?: "",
        followUpQuestionAnswer = this.followUpQuestionAnswer ?: ""
    )
}

fun AnswerAlternative.toModel(): AnswersAlternativesModel {
    return AnswersAlternativesModel(
        nr = this.nr ?: 0,
        text = this.text ?: ""
    )
}
