/*
 * Always passes "flashMessage" to WidgetModel and supplies its own background color.
 */
package welvenex.core.usecases

data class FlashMessageWidgetModel(
        private val mType: String,
        override val backgroundColor: String) : WidgetModel("flashMessage")
