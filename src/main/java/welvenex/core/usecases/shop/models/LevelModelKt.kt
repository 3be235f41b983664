/*
 * Converts between the shop's LevelModel collections and the API's Level and LevelResponse types
 * in both directions, handing each row to the matching row converter. Inbound conversion derives a
 * LevelRef from the parent article, so each row is keyed under its level. Outbound conversion
 * leaves the refs behind.
 */
@file:JvmName("LevelModelKt")

package welvenex.core.usecases.shop.models

import welvenex.api.doeapi.models.Level
import welvenex.api.doeapi.models.LevelResponse

fun LevelModel.fromModel() = Level(
        levelNumber.nullIfNegative(),
        levelName,
        requiredNumberOfSelections,
        customerMustSelect,
        rows?.map { it.fromModel() }
)

fun LevelModel.toResponse() = LevelResponse(
        levelNumber.nullIfNegative(),
        levelName,
        requiredNumberOfSelections,
        customerMustSelect,
        rows?.map { it.toResponse() }
)

fun Level.toModel(parent: ArticleRef): LevelModel {
    // A missing level number is stored as Int.MIN_VALUE, so levelNumber and levelRef are never
    // null; missing rows become an empty list and a missing customerMustSelect becomes false.
    val levelRef = parent.withLevel(levelNumber ?: Int.MIN_VALUE)

    return LevelModel(
            levelNumber = levelRef.levelNr,
            levelRef = levelRef,
            levelName = levelName,
            requiredNumberOfSelections = requiredNumberOfSelections,
            customerMustSelect = customerMustSelect ?: false,
            rows = rows?.map { it.toModel(levelRef) } ?: emptyList()
    )
}

fun LevelResponse.toModel(parent: ArticleRef): LevelModel {
    val levelRef = parent.withLevel(levelNumber ?: Int.MIN_VALUE)

    return LevelModel(
            levelNumber = levelRef.levelNr,
            levelRef = levelRef,
            levelName = levelName,
            requiredNumberOfSelections = requiredNumberOfSelections,
            customerMustSelect = customerMustSelect ?: false,
            rows = rows?.map { it.toModel(levelRef) } ?: emptyList()
    )
}

fun List<Level>.toModel(parent: ArticleRef) = LevelModelCollection(parent, map { it.toModel(parent) })
fun List<LevelResponse>.responseToModel(parent: ArticleRef) = LevelModelCollection(parent, map { it.toModel(parent) })

/**
 * An empty collection converts to null rather than to an empty list.
 */
fun LevelModelCollection.toResponse() = levels.map { it.toResponse() }.takeIf { it.isNotEmpty() }
fun LevelModelCollection.fromModel() = levels.map { it.fromModel() }.takeIf { it.isNotEmpty() }
