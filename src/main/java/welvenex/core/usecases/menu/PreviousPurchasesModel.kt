/*
 * Wraps the earlier orders returned together as one list.
 */
package welvenex.core.usecases.menu

data class PreviousPurchasesModel(
    val purchasedOrders: List<PreviousPurchaseModel>,
)
