/*
 * Converts between the upsell models and the shop API types. toRequest copies an
 * UpsellRequestModel field by field, converting each configuration with fromModel. toModel turns
 * each priced article response into an ArticleConfigurationWithPriceModel, and JvmName fixes the
 * Java class name for these top-level functions.
 */
@file:JvmName("GetUpsellConfigurationUseCaseKt")

package welvenex.core.usecases.upsell

import welvenex.api.doeapi.models.ArticleConfigurationWithPriceResponse
import welvenex.api.doeapi.models.Price
import welvenex.api.doeapi.models.UpsellConfigurationRequest
import welvenex.core.usecases.menu.PriceModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ArticleNumber
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.LocalArticleKey
import welvenex.core.usecases.shop.models.fromModel
import welvenex.core.usecases.shop.models.reponseToModel
import welvenex.core.usecases.shop.models.responseToModel

fun UpsellRequestModel.toRequest(): UpsellConfigurationRequest {
    return UpsellConfigurationRequest(
        configurations = configurations.map { it.fromModel() },
        customerDisplayName = customerDisplayName,
        digitalOrderKey = digitalOrderKey,
        includeMemberDiscount = includeMemberDiscount,
        myWelveNexNumber = myWelveNexNumber,
        orderType = orderType,
        preorderPickupOption = preorderPickupOption,
        requestedPickupTimeEnd = requestedPickupTimeEnd,
        requestedPickupTimeStart = requestedPickupTimeStart,
        shopNumber = shopNumber
    )
}

// toModel
fun ArticleConfigurationWithPriceResponse.toModel(index: Int?): ArticleConfigurationWithPriceModel {
    // articleNumber!! throws when the response omits it, which inside the Rx map makes the whole
    // Single fail. The ref gets a null first component and a local key built from the index.
    val articleRef = ArticleRef(
        null,
        ArticleNumber(articleNumber!!),
        LocalArticleKey.from(null, index)
    )
    // Missing names and descriptions become empty strings and missing flags become false. Null
    // levels, extra choices and upsell lists become empty, and all three are mapped against the
    // same articleRef.
    val config = ArticleConfigurationModel(
        articleRef,
        articleName.orEmpty(),
        shortDescription,
        description.orEmpty(),
        articleUrl,
        img,
        icon,
        iconSelected,
        levels.orEmpty().responseToModel(articleRef),
        extraChoices.orEmpty().reponseToModel(articleRef),
        upsell.orEmpty().responseToModel(articleRef),
        navName,
        isComplexConfiguration ?: false,
        outOfStock ?: false
    )
    // A null price becomes amount 0.0 with currency "SEK". A price whose amount alone is null
    // keeps its currency but gets 0.0.
    return ArticleConfigurationWithPriceModel(config, toPriceModel(price))
}

// helper
private fun toPriceModel(price: Price?) =
    PriceModel(
        amount = price?.amount ?: 0.0,
        currencyCode = price?.currencyCode ?: "SEK"
    )
