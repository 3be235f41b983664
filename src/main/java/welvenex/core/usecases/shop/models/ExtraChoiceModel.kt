/*
 * Holds one extra choice of an article; only selected can change after creation.
 */
package welvenex.core.usecases.shop.models

data class ExtraChoiceModel(
    val articleName: String? = null,
    val extraChoiceItemRef: ExtraChoiceItemRef,
    val articleNumber: ArticleNumber? = null,
    val quantity: Double,
    var selected: Boolean,
    val outOfStock: Boolean
)
