/*
 * Holds one menu section: name, image, text colour and its master products.
 */
package welvenex.core.usecases.menu

data class MenuItemModel(
    val name: String,
    val image: String,
    val textColour: Int,
    val masterProducts: List<MasterProductModel>
)
