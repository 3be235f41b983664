/*
 * Enumerates function names, each carrying its string value in fName.
 */
package welvenex.core.usecases.member

enum class FunctionName(val fName: String) {
    REGISTER_USER("RegisterUser"),
    REDEMPTION_CODE("RedemptionCode"),
    APP_LAUNCHED("AppLaunched")
}
