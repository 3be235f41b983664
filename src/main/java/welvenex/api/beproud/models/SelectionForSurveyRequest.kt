/*
 * Holds the purchase, shop, member and language details sent when asking whether a purchase is
 * chosen for a survey; every field defaults to null, so callers can set any subset.
 */
package welvenex.api.beproud.models

data class SelectionForSurveyRequest(
    val surveyTypeKey: String? = null,
    val memberHomeCountryCode: String? = null,
    val myWelveNexNumber: String? = null,
    val shopCountryCode: String? = null,
    val shopNumber: String? = null,
    val posNumber: String? = null,
    val cashierNumber: String? = null,
    val purchasePerformed: String? = null,
    val receiptNumber: String? = null,
    val languageCode: String? = null,
    val purchaseKey: String? = null
)
