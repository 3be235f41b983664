/*
 * Shop number and article configurations for a one-click order, both defaulting to null.
 */
package welvenex.core.usecases.favorite

import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class OneClickOrderModel(
        val shopNumber: String? = null,
        val configurations: List<ArticleConfigurationModel>? = null
)
