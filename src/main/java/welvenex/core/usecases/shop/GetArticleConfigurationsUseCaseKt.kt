/*
 * Extracts one article's configuration from a cached bundle response and maps configuration
 * responses into the model.
 */
@file:JvmName("GetArticleConfigurationsUseCaseKt")

package welvenex.core.usecases.shop

import welvenex.api.doeapi.models.ArticleConfigurationResponse
import welvenex.api.doeapi.models.GetConfigurationResponse3
import welvenex.core.usecases.shop.models.responseToModelList

internal fun List<ArticleConfigurationResponse>.getConfigurationsModel(
    articleNumber: String,
    levelNumber: Int,
): List<ArticleConfigurationResponse>? {
    // Only the first response is checked, and only if flagged complex; a missing level, row or
    // configuration yields null.
    return firstOrNull()?.takeIf { it.isComplexConfiguration == true }?.let { response ->
        response.levels
            ?.firstOrNull { it.customerMustSelect == true && it.levelNumber == levelNumber }
            ?.rows
            ?.firstOrNull { it.articleNumber == articleNumber }
            ?.configuration
            ?.let { mutableListOf(it) }
    }
}

/**
 * Null configurations map to an empty model list, while the raw value is passed on unchanged.
 */
internal fun GetConfigurationResponse3.toModel(): ConfigurationsModel =
    ConfigurationsModel(
        configurations.orEmpty().responseToModelList(
            null,
        ),
        configurations,
    )
