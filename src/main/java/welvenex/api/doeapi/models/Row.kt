/*
 * Holds one numbered article line with its quantity, unit, images, selection flag and optional
 * configuration.
 */
package welvenex.api.doeapi.models

data class Row (
    val rowNumber: Int? = null,
    val articleName: String? = null,
    val articleNumber: String? = null,
    val quantity: Double? = null,
    val quantityUnit: String? = null,
    val selected: Boolean? = null,
    val image: String? = null,
    val configuration: ArticleConfiguration? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val selectedConfigurationTime: Long
)
