/*
 * Holds one optional extra item; every field defaults to null.
 */
package welvenex.api.doeapi.models

data class ExtraChoice(

    val articleNumber: String? = null,

    val articleName: String? = null,

    val quantity: Double? = null,

    val selected: Boolean? = null
)
