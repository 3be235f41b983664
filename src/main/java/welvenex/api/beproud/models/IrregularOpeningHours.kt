/*
 * Holds one day's irregular opening times and reason as strings; every field defaults to null.
 */
package welvenex.api.beproud.models

data class IrregularOpeningHours (

    val irregularDay: String? = null,
    val openFrom: String? = null,
    val openTo: String? = null,
    val irregularReason: String? = null

)
