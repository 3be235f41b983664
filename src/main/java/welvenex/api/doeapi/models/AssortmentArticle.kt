/*
 * Holds one assortment article's fields as an immutable value, with dates kept as unparsed strings
 * and flags as nullable booleans.
 */
package welvenex.api.doeapi.models

/**
 * Every property defaults to null, so an instance can be built from any subset of fields. Callers
 * must treat null as "not given" rather than false or zero. Data-class equality and copy compare
 * and carry every field.
 */
data class AssortmentArticle (

    val articleNumber: String? = null,
    val articleName: String? = null,
    val creationDate: String? = null,
    val departmentCode: String? = null,
    val departmentName: String? = null,
    val description2: String? = null,
    val directSale: Boolean? = null,
    val modifyDate: String? = null,
    val subDepartmentCode: String? = null,
    val subDepartmentName: String? = null,
    val basicAssortment: Boolean? = null,
    val campaignBlock: Boolean? = null,
    val discountBlock: Boolean? = null,
    val notPrintOnReceipt: Boolean? = null,
    val numberOfMinutes: Int? = null,
    val recipeMax1: Int? = null,
    val recipeMax2: Int? = null,
    val recipeMax3: Int? = null,
    val recipeMax4: Int? = null,
    val recipeMax5: Int? = null,
    val salesQty: Double? = null,
    val salesUnit: String? = null,
    val webPlu: Boolean? = null,
    val winposCC: Boolean? = null,
    val salesUnitName: String? = null

)
