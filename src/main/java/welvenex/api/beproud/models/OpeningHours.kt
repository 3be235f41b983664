/*
 * One weekday's opening window as unparsed strings, plus an integer sortOrder.
 */
package welvenex.api.beproud.models

data class OpeningHours(val weekDay: String? = null,
                        val openFrom: String? = null,
                        val openTo: String? = null,
                        val sortOrder: Int? = null)
