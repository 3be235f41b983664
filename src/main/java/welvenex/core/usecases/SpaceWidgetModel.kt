/*
 * Space widget whose fixed type is "space" and whose Data carries a size string.
 */
package welvenex.core.usecases

data class SpaceWidgetModel(
    private val mType: String,
    override val backgroundColor: String,
    val data: Data
) : WidgetModel("space") {
    data class Data(
        val size: String
    )
}
