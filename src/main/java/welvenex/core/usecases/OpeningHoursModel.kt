/*
 * Holds a regular weekday's opening window, with both times kept as strings.
 */
package welvenex.core.usecases

data class OpeningHoursModel(
    val weekDay: String,
    val openFrom: String,
    val openTo: String
)
