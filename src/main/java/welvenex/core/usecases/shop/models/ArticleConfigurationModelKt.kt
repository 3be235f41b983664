/*
 * Converts article configurations between the API request and response types and the domain
 * ArticleConfigurationModel, in both directions. Lists are mapped element by element, and each
 * element's position becomes its index. Each inbound article first builds an ArticleRef, then
 * passes it down to its levels, extra choices and upsells so they point back to it. A missing name
 * or description becomes an empty string on the way in and turns back into null on the way out.
 */
@file:JvmName("ArticleConfigurationModelKt")

package welvenex.core.usecases.shop.models

import welvenex.api.doeapi.models.ArticleConfiguration
import welvenex.api.doeapi.models.ArticleConfigurationResponse
import welvenex.core.usecases.preorder.models.DigitalOrderKey

/**
 * A null list yields an empty list. Each element gets its position as index and no parent, so
 * three items get indices 0, 1 and 2 at the top level.
 */
fun List<ArticleConfiguration>?.toModelList(
    digitalOrderKey: DigitalOrderKey?
): List<ArticleConfigurationModel> = (this ?: emptyList()).mapIndexed { index, article ->
    article.toModel(digitalOrderKey, index, null)
}

fun List<ArticleConfigurationResponse>?.responseToModelList(
    digitalOrderKey: DigitalOrderKey?
): List<ArticleConfigurationModel> = (this ?: emptyList()).mapIndexed { index, article ->
    article.toModel(digitalOrderKey, index, null)
}

/**
 * No stock flag is passed on this path, so outOfStock is not written back. An empty articleName or
 * description becomes null, which undoes the "" default set by toModel.
 */
fun ArticleConfigurationModel.fromModel(): ArticleConfiguration {
    return ArticleConfiguration(
        articleNumber = articleRef.articleNumber.value,
        articleName = articleName.nullIfEmpty(),
        shortDescription = shortDescription,
        description = description.nullIfEmpty(),
        articleUrl = articleUrl,
        img = img,
        icon = icon,
        iconSelected = iconSelected,
        levels = levels.fromModel(),
        extraChoices = extraChoices.fromModel(),
        navName = navName,
        upsell = upsells.fromModel(),
        isComplexConfiguration = isComplexConfiguration
    )
}

/**
 * Unlike fromModel, this carries outOfStock, so the stock state round-trips through the response
 * type.
 */
fun ArticleConfigurationModel.toResponse(): ArticleConfigurationResponse {
    return ArticleConfigurationResponse(
        articleNumber = articleRef.articleNumber.value,
        articleName = articleName.nullIfEmpty(),
        shortDescription = shortDescription,
        description = description.nullIfEmpty(),
        articleUrl = articleUrl,
        img = img,
        icon = icon,
        iconSelected = iconSelected,
        levels = levels.toResponse(),
        extraChoices = extraChoices.toResponse(),
        navName = navName,
        upsell = upsells.toResponse(),
        isComplexConfiguration = isComplexConfiguration,
        outOfStock = outOfStock
    )
}

/**
 * articleNumber must be present, since the !! throws NullPointerException when it is null. index
 * and digitalOrderKey feed only the local key.
 */
fun ArticleConfiguration.toModel(
    digitalOrderKey: DigitalOrderKey?,
    index: Int?,
    parent: LevelRef?
): ArticleConfigurationModel {
    // The ref is built before the model because the child conversions below take it as their
    // parent.
    val ref = ArticleRef(
        parent = parent,
        articleNumber = ArticleNumber(articleNumber!!),
        localArticleKey = LocalArticleKey.from(digitalOrderKey, index)
    )
    // On this path outOfStock is always set to false, whatever the input holds.
    return ArticleConfigurationModel(
        articleRef = ref,
        articleName = articleName ?: "",
        shortDescription = shortDescription,
        description = description ?: "",
        articleUrl = articleUrl,
        img = img,
        icon = icon,
        iconSelected = iconSelected,
        levels = levels.orEmpty().toModel(ref),
        extraChoices = extraChoices.orEmpty().toModel(ref),
        upsells = upsell.orEmpty().toModel(ref),
        navName = navName,
        isComplexConfiguration = isComplexConfiguration ?: false,
        outOfStock = false
    )
}

fun ArticleConfigurationResponse.toModel(
    digitalOrderKey: DigitalOrderKey?,
    index: Int?,
    parent: LevelRef?
): ArticleConfigurationModel {
    val ref = ArticleRef(
        parent = parent,
        articleNumber = ArticleNumber(articleNumber!!),
        localArticleKey = LocalArticleKey.from(digitalOrderKey, index)
    )
    // A missing outOfStock or isComplexConfiguration defaults to false.
    return ArticleConfigurationModel(
        articleRef = ref,
        articleName = articleName ?: "",
        shortDescription = shortDescription,
        description = description ?: "",
        articleUrl = articleUrl,
        img = img,
        icon = icon,
        iconSelected = iconSelected,
        levels = levels.orEmpty().responseToModel(ref),
        extraChoices = extraChoices.orEmpty().reponseToModel(ref),
        upsells = upsell.orEmpty().responseToModel(ref),
        navName = navName,
        isComplexConfiguration = isComplexConfiguration ?: false,
        outOfStock = outOfStock ?: false
    )
}

/**
 * For example, -1 gives null, while 0 and 5 are kept.
 */
fun Int.nullIfNegative(): Int? = if (this < 0) null else this
/**
 * Only a zero-length string becomes null, so " " is kept as it is.
 */
fun String.nullIfEmpty(): String? = if (isEmpty()) null else this
