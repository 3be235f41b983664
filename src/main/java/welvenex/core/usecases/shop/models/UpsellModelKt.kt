/*
 * Converts upsell data between the API's Upsell and UpsellResponse types and the shop's
 * UpsellModel and UpsellsCollection, including nested quantity alternatives. Inbound converters
 * throw when articleNumber is null and replace missing names, prices, flags and quantities with
 * empty or zero defaults. Each upsell gets an item reference built from the parent article
 * reference and its own number. Outbound converters recompute the selection flag from quantity
 * alone and turn an empty collection into null.
 */
@file:JvmName("UpsellModelKt")

package welvenex.core.usecases.shop.models

import welvenex.api.doeapi.models.QuantityAlternative
import welvenex.api.doeapi.models.QuantityAlternativeResponse
import welvenex.api.doeapi.models.Upsell
import welvenex.api.doeapi.models.UpsellResponse

internal fun Upsell.toModel(parent: ArticleRef): UpsellModel {
    // The !! throws a NullPointerException for an upsell without an article number, so the whole
    // list conversion fails.
    val number = ArticleNumber(articleNumber!!)
    return UpsellModel(
        articleNumber = number,
        articleName = articleName ?: "",
        upsellItemRef = parent.withUpsell(article = number),
        quantity = if (selected == true) quantity ?: 0.0 else 0.0,
        selected = selected == true && quantity != 0.0,
        isAffectingPrice = isAffectingPrice ?: false,
        price = price ?: 0.0,
        articleUrl = articleUrl,
        currency = currency,
        description = description,
        icon = icon,
        iconSelected = iconSelected,
        img = img,
        navName = navName,
        quantityAlternatives = quantityAlternatives?.map { it.toModel() } ?: emptyList(),
        shortDescription = shortDescription,
        outOfStock = false,
    )
}

internal fun UpsellResponse.toModel(parent: ArticleRef): UpsellModel {
    val number = ArticleNumber(articleNumber!!)
    return UpsellModel(
        articleNumber = number,
        articleName = articleName ?: "",
        upsellItemRef = parent.withUpsell(article = number),
        quantity = if (selected == true) quantity ?: 0.0 else 0.0,
        selected = selected == true && quantity != 0.0,
        isAffectingPrice = isAffectingPrice ?: false,
        price = price ?: 0.0,
        articleUrl = articleUrl,
        currency = currency,
        description = description,
        icon = icon,
        iconSelected = iconSelected,
        img = img,
        navName = navName,
        quantityAlternatives = quantityAlternatives?.map { it.toModel() } ?: emptyList(),
        shortDescription = shortDescription,
        outOfStock = outOfStock ?: false,
    )
}

/**
 * Outbound selection ignores the model's selected field: a model with selected=false but quantity
 * 1.0 is sent as selected. outOfStock is not passed on.
 */
internal fun UpsellModel.fromModel() = Upsell(
    articleNumber = articleNumber?.value,
    articleName = articleName,
    quantity = quantity,
    selected = quantity != 0.0,
    articleUrl = articleUrl,
    description = description,
    icon = icon,
    iconSelected = iconSelected,
    img = img,
    shortDescription = shortDescription,
    navName = navName,
    quantityAlternatives = quantityAlternatives.map { it.fromModel() },
    price = price,
    currency = currency,
    isAffectingPrice = isAffectingPrice,
)

/**
 * Same rules as fromModel, but this converter passes outOfStock through.
 */
internal fun UpsellModel.toResponse() = UpsellResponse(
    articleNumber = articleNumber?.value,
    articleName = articleName,
    quantity = quantity,
    selected = quantity != 0.0,
    articleUrl = articleUrl,
    description = description,
    icon = icon,
    iconSelected = iconSelected,
    img = img,
    shortDescription = shortDescription,
    navName = navName,
    quantityAlternatives = quantityAlternatives.map { it.toResponse() },
    price = price,
    currency = currency,
    isAffectingPrice = isAffectingPrice,
    outOfStock = outOfStock,
)

/**
 * A missing alternative quantity becomes 0.0; displayText is copied as is, null included.
 */
internal fun QuantityAlternativeResponse.toModel() = QuantityAlternativeModel(
    displayText = displayText,
    quantity = quantity ?: 0.0,
)

internal fun QuantityAlternative.toModel() = QuantityAlternativeModel(
    displayText = displayText,
    quantity = quantity ?: 0.0,
)

internal fun QuantityAlternativeModel.fromModel() = QuantityAlternative(
    quantity = quantity,
    displayText = displayText,
)

internal fun QuantityAlternativeModel.toResponse() = QuantityAlternativeResponse(
    quantity = quantity,
    displayText = displayText,
)

/**
 * Every upsell shares the same parent, which is also stored on the collection.
 */
internal fun List<Upsell>.toModel(parent: ArticleRef): UpsellsCollection = UpsellsCollection(
    parent = parent,
    upsells = this.map { it.toModel(parent) },
)

internal fun List<UpsellResponse>.responseToModel(parent: ArticleRef): UpsellsCollection = UpsellsCollection(
    parent = parent,
    upsells = this.map { it.toModel(parent) },
)

/**
 * An empty collection yields null rather than an empty list.
 */
internal fun UpsellsCollection.fromModel(): List<Upsell>? = this.upsells.map { it.fromModel() }.ifEmpty { null }

internal fun UpsellsCollection.toResponse(): List<UpsellResponse>? = this.upsells.map { it.toResponse() }.ifEmpty { null }
