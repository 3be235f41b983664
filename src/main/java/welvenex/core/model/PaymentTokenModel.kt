/*
 * Holds one stored payment card token with its masked number, issuer, expiry and preferred flag;
 * Serializable, so Java serialization can carry it.
 */
package welvenex.core.model

import java.io.Serializable

data class PaymentTokenModel(
    val tokenKey: String,
    val registered: String,
    val deRegistered: String,
    val cardExpirationDate: String,
    val cardNumberMasked: String,
    val cardIssuer: String,
    val name: String,
    val preferred: Boolean
): Serializable
