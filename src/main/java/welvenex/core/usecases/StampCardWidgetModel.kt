/*
 * Data class for a stamp card widget, whose type is always the fixed string stampCard.
 */
package welvenex.core.usecases

data class StampCardWidgetModel(private val mType: String, override val backgroundColor: String) :
    WidgetModel("stampCard")
