package welvenex.api.doeapi.models

/**
 * The response to return a product customization level.
 */


data class LevelResponse (

    val levelNumber: Int? = null,

    val levelName: String? = null,

    val requiredNumberOfSelections: Int? = null,

    val customerMustSelect: Boolean? = null,

    val rows: List<RowResponse>? = null

)
