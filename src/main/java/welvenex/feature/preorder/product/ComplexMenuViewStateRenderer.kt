/*
 * Builds the item list for a complex menu screen: a hero section from the selected article, then,
 * for each level that has rows, a header followed by that level's selected rows. Loading and error
 * states are mapped to new LceResource values of the same kind.
 */
package welvenex.feature.preorder.product

import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.RowModel
import welvenex.feature.preorder.domain.ProductDetailsState
import welvenex.feature.preorder.product.delegates.ComplexMenuHeroSection
import welvenex.feature.preorder.product.delegates.ComplexMenuRowHeaderItem
import welvenex.feature.preorder.product.delegates.ComplexMenuSelectedItem

object ComplexMenuViewStateRenderer {

    /**
     * When configurations is Content, selectedArticle must be non-null, or the !! throws
     * NullPointerException.
     */
    fun mapViewStateToList(viewState: ProductDetailsState): ProductDetailsViewState =
            when (viewState.configurations) {
                is LceResource.Loading -> ProductDetailsViewState(LceResource.loading())
                is LceResource.Error -> ProductDetailsViewState(LceResource.error(viewState.configurations.error))
                is LceResource.Content ->
                    ProductDetailsViewState(renderContent(viewState.selectedArticle!!))
            }

    private fun renderContent(selectedArticle: ArticleConfigurationModel): LceResource<List<Any>> {
        val list = mutableListOf<Any>()

        list.add(ComplexMenuHeroSection(image = selectedArticle.img,
                title = selectedArticle.articleName,
                description = selectedArticle.description))

        // Levels are ordered by row count ascending, with null rows counted as 0; sortedBy is
        // stable, so equal counts keep their order. For example, counts 3, null, 1 become null, 1,
        // 3, and the null level is then skipped.
        selectedArticle.levels.levels.sortedBy { it.rows?.size ?: 0 }.forEach {
            if (!it.rows.isNullOrEmpty()) {
                val title = it.levelName ?: ""
                // A level with exactly one row is marked not changeable, since there is no
                // alternative to pick; two or more rows make it changeable.
                val canChooseItem = (it.rows ?: emptyList()).size > 1
                list.add(ComplexMenuRowHeaderItem(title = title,
                        levelRef = it.levelRef, changeable = canChooseItem))
                list.addAll(renderLevelRows(it.rows ?: emptyList()))
            }
        }
        return LceResource.success(list)
    }

    /**
     * Only selected rows produce items, but changeable uses the size of all rows. So a level with
     * three rows and one selected yields one changeable item; a missing name or image becomes an
     * empty string.
     */
    private fun renderLevelRows(rows: List<RowModel>): List<ComplexMenuSelectedItem> {
        return rows.filter { it.selected }
                .map { ComplexMenuSelectedItem(articleRef = it.articleRef,
                        title = it.articleName ?: "",
                        image = it.image ?: "",
                        changeable = rows.size > 1) }
    }
}
