/*
 * Converts the pre-order menu response tree into core models, walking menu levels, master
 * products, articles, prices and tags. Each mapper replaces a missing field with a neutral
 * default: an empty string or list, zero, false or SEK. None of the mapped fields stay null. Only
 * the top-level mapper is visible outside the module, and the private helpers are reached through
 * it.
 */
package welvenex.core.usecases.menu

import android.graphics.Color
import welvenex.api.doeapi.models.GetMenuResponse
import welvenex.api.doeapi.models.MasterProductResponse
import welvenex.api.doeapi.models.MenuLevel1Response
import welvenex.api.doeapi.models.MenuTagResponse
import welvenex.api.doeapi.models.PreorderArticleResponse
import welvenex.api.doeapi.models.PriceResponse
import welvenex.core.usecases.shop.models.ArticleNumber

internal fun GetMenuResponse.toModel(): MenuResponseModel {
    return MenuResponseModel(
        name ?: "",
        menu?.map { it.toModel() } ?: mutableListOf())
}

private fun MenuLevel1Response.toModel(): MenuItemModel {
    return MenuItemModel(
        name ?: "",
        image ?: "",
        textColour?.let { if (it.isNotBlank()) Color.parseColor(it) else null } ?: -1,
        masterProducts?.map { it.toModel() } ?: mutableListOf())
}

private fun MasterProductResponse.toModel(): MasterProductModel {
    return MasterProductModel(
        name ?: "",
        image ?: "",
        defaultArticleNumber ?: "",
        masterProductKey ?: "",
        priceFrom?.toModel() ?: PriceFromModel(0.0, CURRENCY_CODE_SEK),
        menuTags?.map { it.toModel() }?: mutableListOf(),
        articles?.map { it.toModel() }?: mutableListOf(),
        outOfStock ?: false)
}

private fun PreorderArticleResponse.toModel(): ArticleModel {
    return ArticleModel(
        ArticleNumber(articleNumber ?: ""),
        name ?: "",
        navigationName ?: "",
        navigationIcon ?: "",
        price?.toPriceModel() ?: PriceModel(0.0, CURRENCY_CODE_SEK))
}

private fun PriceResponse.toPriceModel(): PriceModel {
    return PriceModel(
        amount ?: 0.0,
        currencyCode ?: CURRENCY_CODE_SEK)
}

private fun PriceResponse.toModel(): PriceFromModel {
    return PriceFromModel(
        amount ?: 0.0,
        currencyCode ?: CURRENCY_CODE_SEK)
}

private fun MenuTagResponse.toModel(): TagModel {
    return TagModel(
        text ?: "",
        priority ?: 0,
        text ?: "")
}
