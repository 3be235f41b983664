/*
 * Groups a survey response's questions with identifying and purchase-context fields, all
 * read-only; timestamps and numbers such as shop, cashier and receipt are kept as unparsed
 * strings.
 */
package welvenex.core.usecases.survey

data class SurveyResponseModel(
    val questions: List<QuestionModel>,
    val surveyResponseId: Int,
    val surveyKey: String,
    val surveyResponseKey: String,
    val created: String,
    val lastModified: String,
    val myWelveNexNumber: String,
    val shopCountryCode: String,
    val shopNumber: String,
    val posNumber: String,
    val cashierNumber: String,
    val receiptNumber: String,
    val purchasePerformed: String,
    val purchaseKey: String
)
