/*
 * Holds article configurations alongside optional cached responses, and resolves article and level
 * references against them. A reference is resolved by finding its root among the top-level
 * configurations. The lookup then walks down the chain of parent levels, where each level's rows
 * hold nested configurations.
 */
package welvenex.core.usecases.shop

import welvenex.api.doeapi.models.ArticleConfigurationResponse
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.LevelModel
import welvenex.core.usecases.shop.models.LevelRef

/**
 * Shared Model
 *
 * Wrapper class to easily access and retrieve values from or
 * related to articleConfigurationModels.
 *
 * Also wraps the article configurations to be stored in cache.
 */
data class ConfigurationsModel(
    val configurations: List<ArticleConfigurationModel>,
    val cacheBundleConfigurations: List<ArticleConfigurationResponse>?
) {
    /**
     * Throws when configurations is empty.
     */
    fun first() = configurations.first()

    fun articleByRef(articleRef: ArticleRef?): ArticleConfigurationModel? {
        if (articleRef == null) {
            return null
        }
        val root = articleRef.root
        val rootConf = configurations.firstOrNull { root.isRefOf(it) }

        // Identity check: the root reference needs no descent, and an unmatched root ends the
        // lookup with null.
        if (root === articleRef || rootConf == null) {
            return rootConf
        }
        return getArticleConfByRef(rootConf, articleRef)
    }

    private fun getArticleConfByRef(
        rootArticle: ArticleConfigurationModel, articleRef: ArticleRef
    ): ArticleConfigurationModel? {
        // A reference without a parent level is a root, so it matches only the given root article
        // itself.
        val parent = articleRef.parent ?: run {
            return rootArticle.takeIf { articleRef.isRefOf(it) }
        }
        // The parent level belongs directly to rootArticle, so that level's rows are searched for
        // a matching nested configuration.
        return if (parent.parent.isRefOf(rootArticle)) {
            rootArticle.levels[parent.levelNr]?.rows?.firstOrNull {
                val configuration = it.configuration
                configuration != null && articleRef.isRefOf(configuration)
            }?.configuration
        } else {
            // Level X -> Level (x + 1)
            getArticleConfByRef(rootArticle, parent.parent)?.let {
                // The parent article is resolved from the root first, then the search repeats
                // inside it, where the direct-level case applies.
                getArticleConfByRef(it, articleRef)
            }
        }
    }

    /**
     * Null when the owning article cannot be resolved or has no entry for levelNr.
     */
    fun findLevelByRef(levelRef: LevelRef): LevelModel? = articleByRef(levelRef.parent)?.levels?.get(levelRef.levelNr)
}
