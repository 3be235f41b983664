/*
 * One view definition that pairs its navigation flags with the widgets it shows.
 */
package welvenex.core.usecases

data class ViewModel(
    val key: String,
    val title: String,
    val icon: String,
    val showAsFab: Boolean,
    val isTabBarItem: Boolean,
    val widgets: List<WidgetModel>
)
