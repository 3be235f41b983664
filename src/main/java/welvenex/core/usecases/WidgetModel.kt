/*
 * Sealed base class: StampCardWidgetModel and UnknownWidgetModel each set the type string and
 * supply a background color.
 */
package welvenex.core.usecases

sealed class WidgetModel(val type: String) {
    abstract val backgroundColor: String
}
