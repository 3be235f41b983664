/*
 * Fallback currency code for menu prices that lack one.
 */
package welvenex.core.usecases.menu

const val CURRENCY_CODE_SEK = "SEK"
