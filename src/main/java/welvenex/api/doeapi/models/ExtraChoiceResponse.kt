/*
 * Carries the same four fields as ExtraChoice plus outOfStock, each defaulting to null.
 */
package welvenex.api.doeapi.models

data class ExtraChoiceResponse(

    val articleNumber: String? = null,

    val articleName: String? = null,

    val quantity: Double? = null,

    val selected: Boolean? = null,

    val outOfStock: Boolean? = null
)
