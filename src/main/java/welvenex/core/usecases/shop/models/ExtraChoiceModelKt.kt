/*
 * Converts extra choices between the API types ExtraChoice and ExtraChoiceResponse and
 * ExtraChoiceModel, both singly and as lists wrapped in an ExtraChoiceCollection tied to a parent
 * ArticleRef. Each model's item reference comes from the parent combined with the choice's own
 * article number. Missing API values default to an empty name, zero quantity and not selected.
 */
@file:JvmName("ExtraChoiceModelKt")

package welvenex.core.usecases.shop.models

import welvenex.api.doeapi.models.ExtraChoice
import welvenex.api.doeapi.models.ExtraChoiceResponse

fun ExtraChoice.toModel(parent: ArticleRef): ExtraChoiceModel {
    // A null articleNumber throws here, so every incoming choice must carry one; the same number
    // feeds both the reference and the model.
    val number = ArticleNumber(articleNumber!!)
    return ExtraChoiceModel(
        articleName = articleName.orEmpty(),
        extraChoiceItemRef = parent.withExtraChoice(number),
        articleNumber = number,
        quantity = quantity ?: 0.0,
        selected = selected ?: false,
        outOfStock = false
    )
}

fun ExtraChoiceResponse.toModel(parent: ArticleRef): ExtraChoiceModel {
    val number = ArticleNumber(articleNumber!!)
    return ExtraChoiceModel(
        articleName = articleName.orEmpty(),
        extraChoiceItemRef = parent.withExtraChoice(number),
        articleNumber = number,
        quantity = quantity ?: 0.0,
        selected = selected ?: false,
        outOfStock = outOfStock ?: false
    )
}

/**
 * outOfStock is not passed on when converting back to the request type.
 */
fun ExtraChoiceModel.fromModel(): ExtraChoice {
    return ExtraChoice(
        articleNumber = articleNumber?.value,
        articleName = articleName,
        quantity = quantity,
        selected = selected
    )
}

fun ExtraChoiceModel.toResponse(): ExtraChoiceResponse {
    return ExtraChoiceResponse(
        articleNumber = articleNumber?.value,
        articleName = articleName,
        quantity = quantity,
        selected = selected,
        outOfStock = outOfStock
    )
}


fun List<ExtraChoice>.toModel(parent: ArticleRef): ExtraChoiceCollection {
    return ExtraChoiceCollection(
        parent,
        this.map { it.toModel(parent) }
    )
}

fun List<ExtraChoiceResponse>.reponseToModel(parent: ArticleRef): ExtraChoiceCollection {
    return ExtraChoiceCollection(
        parent,
        this.map {
            it.toModel(parent = parent)
        }
    )
}


fun ExtraChoiceCollection.fromModel(): List<ExtraChoice>? {
    // An empty collection yields null, not an empty list: zero choices map to null.
    return choices.map { it.fromModel() }.takeIf { it.isNotEmpty() }
}

fun ExtraChoiceCollection.toResponse(): List<ExtraChoiceResponse>? {
    return choices.map { it.toResponse() }.takeIf { it.isNotEmpty() }
}
