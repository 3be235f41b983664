/*
 * Offers widget that passes the fixed type "offers" to WidgetModel and overrides the background
 * colour.
 */
package welvenex.core.usecases

data class OffersWidgetModel(
    private val mType: String,
    override val backgroundColor: String
) : WidgetModel("offers")
