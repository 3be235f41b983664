/*
 * Immutable product details snapshot; price has no default, so every construction must supply it.
 */
package welvenex.feature.preorder.domain

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel

data class ProductDetailsState(
    val configurations: LceResource<ConfigurationsModel> = LceResource.loading(),
    val selectedArticle: ArticleConfigurationModel? = null,
    val price: String,
    val isUpdating: Boolean = false
) {
    /**
     * == true turns a missing selection into false.
     */
    val isComplexConfiguration: Boolean get() = selectedArticle?.isComplexConfiguration == true

    fun selectedArticleHasChanges(): Boolean {
        val selectedArticleRef = selectedArticle?.articleRef
        // True only when the selected article has a ref, configurations are Content, and the entry
        // with that ref is absent or unequal to selectedArticle; for example, Loading gives false.
        return if (selectedArticleRef != null) when (configurations) {
            !is LceResource.Content -> false
            else -> configurations.data.configurations.firstOrNull {
                it.articleRef == selectedArticleRef
            } != selectedArticle
        } else false
    }
}
