/*
 * Models a numbered, named level with its selection requirement and rows; every field defaults to
 * null.
 */
package welvenex.api.doeapi.models


data class Level (

    val levelNumber: Int? = null,

    val levelName: String? = null,

    val requiredNumberOfSelections: Int? = null,

    val customerMustSelect: Boolean? = null,

    val rows: List<Row>? = null

)
