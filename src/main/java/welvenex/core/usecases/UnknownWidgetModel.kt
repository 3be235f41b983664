/*
 * Catch-all widget model that passes its mType value straight through as the widget type.
 */
package welvenex.core.usecases

data class UnknownWidgetModel(private val mType: String, override val backgroundColor: String) :
    WidgetModel(mType)
