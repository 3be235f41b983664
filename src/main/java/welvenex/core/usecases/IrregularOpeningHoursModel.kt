/*
 * Holds one exceptional day's opening window and its reason, all as strings.
 */
package welvenex.core.usecases

data class IrregularOpeningHoursModel(
    val irregularDay: String,
    val openFrom: String,
    val openTo: String,
    val irregularReason: String
)
