/*
 * Builds the flat list of adapter items for a product details screen from the selected article and
 * its configuration model. mapToContent is the entry point: it joins the hero section, a spacer,
 * the article switcher row, the level selection rows, the upsell and extra-choice section and an
 * optional link, in that fixed order, and wraps the result as an LceResource success. Each private
 * helper returns a list that is empty when its section has nothing to show, so that section drops
 * out of the screen. Several helpers read viewState.selectedArticle rather than their parameter,
 * and they need it to be non-null; its out-of-stock flag disables rows and forces levels folded.
 */
package welvenex.feature.preorder.product

import com.welvenex.delegates.delegates.HeaderTextItem
import welvenex.core.livedata.LceResource
import welvenex.core.usecases.shop.ConfigurationsModel
import welvenex.core.usecases.shop.models.ArticleConfigurationModel
import welvenex.core.usecases.shop.models.ExtraChoiceCollection
import welvenex.core.usecases.shop.models.LevelModel
import welvenex.core.usecases.shop.models.LevelModelCollection
import welvenex.core.usecases.shop.models.UpsellsCollection
import welvenex.feature.preorder.R
import welvenex.feature.preorder.domain.ProductDetailsState
import welvenex.feature.preorder.product.delegates.ArticleModelIconItem
import welvenex.feature.preorder.product.delegates.DetailsHeroSection
import welvenex.feature.preorder.product.delegates.ExtraChoiceSelectionDetailsItem
import welvenex.feature.preorder.product.delegates.MasterProductSelectionRow
import welvenex.feature.preorder.product.delegates.ProductConfigurationSelectionRowItem
import welvenex.feature.preorder.product.delegates.ProductUpsellConfigRowItem
import welvenex.feature.preorder.product.delegates.RowModelIconItem
import welvenex.feature.preorder.product.delegates.SpaceItem
import welvenex.feature.preorder.product.delegates.UpsellModelItem
import welvenex.feature.preorder.product.delegates.UpsellsModelItem
import welvenex.feature.preorder.product.delegates.UrlLinkItem

abstract class AbsProductDetailsViewStateRenderer {

    /**
     * Returns a one-element list so the hero can be flattened together with the other sections;
     * the price comes from the view state, not from the article.
     */
    private fun renderHeroSection(selectedArticle: ArticleConfigurationModel, price: String, isBundleProductItem: Boolean): List<DetailsHeroSection> {
        return listOf(
                DetailsHeroSection(
                        selectedArticle.img,
                        selectedArticle.articleName,
                        price,
                        selectedArticle.description,
                        selectedArticle.outOfStock,
                        isBundleProductItem
                ))
    }

    private fun renderArticleSelectionRow1(confModel: ConfigurationsModel, selectedArticle: ArticleConfigurationModel, viewState: ProductDetailsState): List<Any> {
        // The switcher row appears only when there is more than one configuration; with zero or
        // one configuration, this section and its spacer are left out.
        if (confModel.configurations.size > 1) {

            val items = confModel.configurations.map {
                // Matching is by articleRef, and the matched entry is built from selectedArticle
                // rather than from the list element, with its enabled flag being the inverse of
                // its out-of-stock flag.
                if (it.articleRef == selectedArticle.articleRef)
                    ArticleModelIconItem(selectedArticle, true, !selectedArticle.outOfStock)
                else
                    ArticleModelIconItem(it, false, !it.outOfStock)
            }

            return listOf(
                    MasterProductSelectionRow(items),
                    SpaceItem(R.dimen.material_baseline_grid_x3, R.color.off_white)
            )
        } else {
            return emptyList()
        }
    }

    private fun renderLevels(selectedArticleLevels: LevelModelCollection, viewState: ProductDetailsState, collapseExpandState: Map<Int, Boolean>): List<Any> {

        // Levels that the customer need not select map to null and are dropped here.
        val levelItems = selectedArticleLevels.levels.mapNotNull { renderLevel(it, viewState, collapseExpandState) }

        return if (levelItems.isNotEmpty()) {
            // For example, three levels of which only one is customerMustSelect give one selection
            // row followed by one spacer, and no levels give no spacer.
            listOf<Any>() + levelItems + SpaceItem(R.dimen.material_baseline_grid_x3, R.color.off_white)
        } else {
            emptyList()
        }
    }

    private fun renderLevel(level: LevelModel, viewState: ProductDetailsState, collapseExpandState: Map<Int, Boolean>): Any? {
        if (level.customerMustSelect) {
            val levelNumber = level.levelNumber
            // A missing level name becomes an empty string, and missing rows become an empty list.
            val levelName = level.levelName ?: ""
            // Row enabling follows the out-of-stock flag of viewState.selectedArticle, not of the
            // row, and the !! throws if no article is selected.
            val items = (level.rows ?: emptyList()).map { RowModelIconItem(it.articleRef, it.selected, it, !viewState.selectedArticle!!.outOfStock) }

            // Stored state wins; otherwise folded unless a selected row is out of stock. Out-of-stock articles are always folded.
            val collapseByDefault = collapseExpandState[level.levelNumber] ?: level.rows?.any { it.outOfStock && it.selected }?.not() ?: true
            // For example, a stored value of false (expanded) still folds the level when the
            // selected article is out of stock.
            val fold = viewState.selectedArticle!!.outOfStock || collapseByDefault

            return ProductConfigurationSelectionRowItem(levelNumber, levelName, items, fold)
        } else {
            return null
        }
    }

    private fun renderUpsells(upsells: UpsellsCollection, viewState: ProductDetailsState): List<Any> {
        return if (upsells.upsells.isEmpty()) {
            emptyList()
        } else {
            val upsell = renderUpsell(upsells, viewState)
            // A non-empty upsell collection becomes a single row item that wraps every upsell;
            // this section adds no trailing spacer.
            listOf(ProductUpsellConfigRowItem("", upsell, viewState.selectedArticle!!.outOfStock))
        }
    }

    private fun renderExtraChoices(extraChoices: ExtraChoiceCollection, viewState: ProductDetailsState): List<Any> {
        return if (extraChoices.choices.isEmpty()) {
            emptyList()
        } else {
            listOf(
                    ExtraChoiceSelectionDetailsItem("", extraChoices.choices, !viewState.selectedArticle!!.outOfStock),
                    SpaceItem(R.dimen.material_baseline_grid_x3, R.color.off_white)
            )
        }
    }

    private fun renderArticleLink(articleUrl: String?): List<Any> {
        // A null URL yields no link item.
        if (articleUrl == null) return emptyList()

        return listOf(UrlLinkItem(articleUrl))
    }

    private fun renderUpsell(upsells: UpsellsCollection, viewState: ProductDetailsState): UpsellsModelItem {
        val upsellItems = upsells.upsells.map {
            // Each upsell is enabled only while the selected article is in stock.
            UpsellModelItem(it.upsellItemRef, it.quantity, it, !viewState.selectedArticle!!.outOfStock)
        }
        return UpsellsModelItem("", upsellItems)
    }

    private fun getMakeYourOwnListItems(selectedArticle: ArticleConfigurationModel, viewState: ProductDetailsState): List<Any> {
        // Joins the lists in argument order into one list.
        fun <T> concatenate(vararg lists: List<T>): List<T> {
            return lists.toList().flatten()
        }

        val upsellList = renderUpsells(selectedArticle.upsells, viewState)
        val extraChoices = renderExtraChoices(selectedArticle.extraChoices, viewState)

        // The section header is added only when at least one of the two sub-lists has items; when
        // both are empty, the result is an empty list.
        return if (upsellList.isEmpty() && extraChoices.isEmpty()) {
            concatenate(upsellList, extraChoices)
        } else {
            concatenate(listOf<Any>(HeaderTextItem(R.string.preorder_product_upsell_extra_choices_section_title, 17f, R.color.eh_black, R.color.off_white, R.style.H3, 16, 16, 0, 16)), upsellList, extraChoices)
        }
    }

    fun mapToContent(selectedArticle: ArticleConfigurationModel, confModel: ConfigurationsModel, viewState: ProductDetailsState, isPreOrderNewDesign: Boolean, collapseExpandState: Map<Int, Boolean>, isBundleProductItem: Boolean = false): LceResource<List<Any>> {
        val lists = listOf(
                renderHeroSection(selectedArticle, viewState.price, isBundleProductItem),
                listOf(SpaceItem(R.dimen.material_baseline_grid_x4, R.color.off_white)),
                renderArticleSelectionRow1(confModel, selectedArticle, viewState),
                renderLevels(selectedArticle.levels, viewState, collapseExpandState),
                getMakeYourOwnListItems(selectedArticle, viewState))
                .flatten()
                .toMutableList()
        // The link is appended after the flattened sections, so it is always the last item.
        lists.addAll(renderArticleLink(selectedArticle.articleUrl))
        return LceResource.success(lists)
    }
}
