/*
 * Records one survey submission: its answers, keys and timestamps, the shop, point of sale,
 * cashier and receipt it relates to, and a success flag with an error list.
 */
package welvenex.api.beproud.models

/**
 * Every field defaults to null, so a missing success flag stays distinct from false; dates and
 * identifiers such as shopNumber are held as strings.
 */
data class SurveyResponse(
    val answers: List<SurveyAnswer>? = null,
    val surveyResponseId: Int? = null,
    val surveyKey: String? = null,
    val surveyResponseKey: String? = null,
    val created: String? = null,
    val lastModified: String? = null,
    val myWelveNexNumber: String? = null,
    val shopCountryCode: String? = null,
    val shopNumber: String? = null,
    val posNumber: String? = null,
    val cashierNumber: String? = null,
    val receiptNumber: String? = null,
    val purchasePerformed: String? = null,
    val purchaseKey: String? = null,
    val success: Boolean? = null,
    val errors: List<Error>? = null
)
