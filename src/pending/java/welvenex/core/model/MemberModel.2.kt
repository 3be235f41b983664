package welvenex.core.model

val PaymentTokenModel.isNotPreferred get() = !preferred

fun PaymentTokenModel.getSimplifiedCardIssuer(): String {
    // Case-insensitive match; "visa" is tested first, so an issuer containing both names becomes
    // "Visa".
    return when {
        cardIssuer.contains("visa", true) -> "Visa"
        cardIssuer.contains("mastercard", true) -> "MasterCard"
        else -> cardIssuer
    }
}
