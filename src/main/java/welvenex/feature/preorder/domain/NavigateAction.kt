/*
 * Closed set of navigation requests. Singleton objects stand for targets that need no data. Data
 * classes carry the order key, level reference or article reference that their target needs. NONE
 * is the default and means no navigation is pending.
 */
package welvenex.feature.preorder.domain

import welvenex.core.usecases.preorder.models.DigitalOrderKey
import welvenex.core.usecases.shop.models.ArticleRef
import welvenex.core.usecases.shop.models.LevelRef

sealed class NavigateAction {
    object NONE : NavigateAction()
    object SELECT_SHOP : NavigateAction()
    object BASKET_MODAL : NavigateAction()
    object BASKET : NavigateAction()
    object BACK : NavigateAction()
    object BACK_TO_COMPLEX_MENU : NavigateAction()
    data class OrderStatus(val digitalOrderKey: DigitalOrderKey) : NavigateAction()
    data class ComplexMenuChoices(val levelRef: LevelRef) : NavigateAction()
    data class ComplexMenuProductDetails(val articleRef: ArticleRef) : NavigateAction()
}
