/*
 * Holds one named menu entry with its image, text colour and nested master products, all optional.
 */
package welvenex.api.doeapi.models

data class MenuLevel1(

    val name: String? = null,

    val image: String? = null,

    val masterProducts: List<MasterProduct>? = null,

    val textColour: String? = null
)
