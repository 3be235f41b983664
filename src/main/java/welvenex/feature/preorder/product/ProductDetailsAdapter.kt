/*
 * List adapter for product detail content. It registers one delegate per row kind once, at
 * construction, and passes the shared callback to the AnyListDelegationAdapter base. The kinds
 * range from hero sections and selection rows to upsells, complex menu items, warnings and layout
 * spacers, so a single item list can mix all of them.
 */
package welvenex.feature.preorder.product

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AnyListDelegationAdapter
import welvenex.feature.preorder.product.delegates.ArticleSelectionItemDelegate
import welvenex.feature.preorder.product.delegates.ArticleSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.ComplexMenuChoiceItemDelegate
import welvenex.feature.preorder.product.delegates.ComplexMenuHeroSectionDelegate
import welvenex.feature.preorder.product.delegates.ComplexMenuRowHeaderItemDelegate
import welvenex.feature.preorder.product.delegates.ComplexMenuSelectedItemDelegate
import welvenex.feature.preorder.product.delegates.DetailsHeroSectionDelegate
import welvenex.feature.preorder.product.delegates.DetailsIconSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.DetailsTextSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.DividerDelegate
import welvenex.feature.preorder.product.delegates.ExtraChoiceSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.RowModelIconDelegate
import welvenex.feature.preorder.product.delegates.SpaceDelegate
import welvenex.feature.preorder.product.delegates.UpsellModelDelegate
import welvenex.feature.preorder.product.delegates.UpsellsModelDelegate
import welvenex.feature.preorder.product.delegates.UrlLinkDelegate
import welvenex.feature.preorder.product.delegates.WarningDelegate

class ProductDetailsAdapter(callback: AdapterDelegateAction.Callback) : AnyListDelegationAdapter(callback) {
  /**
   * Registration happens in init, so every delegate is in place before the adapter receives any
   * items.
   */
  init {
    // Each adapter instance gets its own fresh delegate objects. Adding a new row model type
    // requires adding a matching delegate to this call for this adapter to handle it.
    addDelegates(
        DetailsHeroSectionDelegate(),
        ArticleSelectionItemDelegate(),
        ArticleSelectionRowDelegate(),
        DetailsTextSelectionRowDelegate(),
        ExtraChoiceSelectionRowDelegate(),
        DetailsIconSelectionRowDelegate(),
        RowModelIconDelegate(),
        UrlLinkDelegate(),
        UpsellsModelDelegate(),
        UpsellModelDelegate(),
        DividerDelegate(),
        SpaceDelegate(),
        ComplexMenuSelectedItemDelegate(),
        ComplexMenuHeroSectionDelegate(),
        ComplexMenuChoiceItemDelegate(),
        ComplexMenuRowHeaderItemDelegate(),
        WarningDelegate()
    )
  }
}
