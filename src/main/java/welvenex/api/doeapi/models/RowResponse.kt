/*
 * Holds one row's values as a data class, so equality, hashing and copy come from its properties;
 * only two of them are mutable.
 */
package welvenex.api.doeapi.models

/**
 * Every property except selectedConfigurationTime defaults to null, so that Long must be given
 * whenever a row is built.
 */
data class RowResponse(
    val rowNumber: Int? = null,
    val articleNumber: String? = null,
    val articleName: String? = null,
    val quantity: Double? = null,
    val quantityUnit: String? = null,
    val selected: Boolean? = null,
    val image: String? = null,
    val icon: String? = null,
    val iconSelected: String? = null,
    val outOfStock: Boolean? = null,
    var configuration: ArticleConfigurationResponse? = null
    ,
    var selectedConfigurationTime: Long

)
