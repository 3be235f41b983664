/*
 * Sends an edited survey to the server and returns the server's version of it. createSingle
 * converts the SurveyResponseModel into API types with the private fromModel overloads, which
 * mirror the toModel mappers in GetSurveyUseCaseKt, calls putSurvey, and maps the reply back with
 * toModel. Defaults set while loading, such as -1 for a missing surveyResponseId or empty strings,
 * are sent back unchanged.
 */
package welvenex.core.usecases.survey

import welvenex.api.beproud.SurveyResponseAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import welvenex.api.beproud.models.AnswerAlternative
import welvenex.api.beproud.models.SurveyAnswer
import welvenex.api.beproud.models.SurveyResponse

class PutSurveyUseCase(
    private var surveyKey: String,
    private var surveyToSend: SurveyResponseModel
) : SingleUseCase<SurveyResponseModel>(),
    KoinComponent {

    private val surveyApi: SurveyResponseAPI by inject()

    override fun createSingle(): Single<SurveyResponseModel> {
        // surveyKey is passed as the argument named countryCode.
        return surveyApi.putSurvey(
            countryCode = surveyKey,
            body = fromModel(surveyToSend)
        )
            .map { it.toModel() }
    }
}

/**
 * Arguments are positional, so their order must match the SurveyResponse constructor: the
 * questions list first, then the id and the string fields.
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

private fun fromModel(answersAlternativesModel: AnswersAlternativesModel): AnswerAlternative {
    return AnswerAlternative(
        answersAlternativesModel.nr,
        answersAlternativesModel.text
    )
}
