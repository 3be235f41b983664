/*
 * Holds the Swish payment request token, which may be null.
 */
package welvenex.core.usecases.topup

data class SwishRequestToken(val token: String?)
