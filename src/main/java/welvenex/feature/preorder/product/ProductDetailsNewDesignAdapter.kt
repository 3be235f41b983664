/*
 * Builds the list adapter for the product-details screen by registering, once at construction, a
 * delegate for each kind of row the screen can show. The rows range from hero sections and article
 * selection rows to complex-menu items, dividers, spacing, warnings and a header text. The design
 * flag reaches only four of the delegates. The callback is handed to the base adapter, not to any
 * delegate here.
 */
package welvenex.feature.preorder.product

import com.welvenex.delegates.delegates.HeaderTextDelegate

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
import welvenex.feature.preorder.product.delegates.ExtraChoiceSelectionDelegate
import welvenex.feature.preorder.product.delegates.MasterProductSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.ProductConfigurationSelectionRowDelegate
import welvenex.feature.preorder.product.delegates.ProductUpsellConfigRowDelegate
import welvenex.feature.preorder.product.delegates.RowModelIconDelegate
import welvenex.feature.preorder.product.delegates.SpaceDelegate
import welvenex.feature.preorder.product.delegates.UrlLinkDelegate
import welvenex.feature.preorder.product.delegates.WarningDelegate

/**
 * The adapter keeps neither argument itself. isNewPreOrderDesign is read only while the delegates
 * are built, so switching design later means constructing a new adapter.
 */
class ProductDetailsNewDesignAdapter(isNewPreOrderDesign: Boolean, callback: AdapterDelegateAction.Callback?) : AnyListDelegationAdapter(callback) {
    init {
        // Each delegate is a fresh instance whose only argument, where it takes one, is the design
        // flag. HeaderTextDelegate comes from a shared delegates package, while every other
        // delegate is local to this feature.
        addDelegates(
            DetailsHeroSectionDelegate(isNewPreOrderDesign),
            MasterProductSelectionRowDelegate(),
            ArticleSelectionItemDelegate(),
            ArticleSelectionRowDelegate(isNewPreOrderDesign),
            DetailsTextSelectionRowDelegate(),
            ExtraChoiceSelectionDelegate(),
            DetailsIconSelectionRowDelegate(isNewPreOrderDesign),
            RowModelIconDelegate(),
            ProductConfigurationSelectionRowDelegate(),
            UrlLinkDelegate(isNewPreOrderDesign),
            ProductUpsellConfigRowDelegate(),
            DividerDelegate(),
            SpaceDelegate(),
            ComplexMenuSelectedItemDelegate(),
            ComplexMenuHeroSectionDelegate(),
            ComplexMenuChoiceItemDelegate(),
            ComplexMenuRowHeaderItemDelegate(),
            WarningDelegate(),
            HeaderTextDelegate()
        )
    }
}
