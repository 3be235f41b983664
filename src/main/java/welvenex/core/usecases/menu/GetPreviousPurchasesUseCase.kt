/*
 * Fetches a member's previous purchases from the order API and turns the response into app models.
 * createSingle sends the member number given at construction to the API. It then maps the emitted
 * response through the private toModel functions: one for the whole response, one for each
 * purchase. Missing fields become defaults, so the models carry fewer nulls than the API response.
 */
package welvenex.core.usecases.menu

import welvenex.api.doeapi.OrderAPI
import welvenex.api.doeapi.models.GetPreviousPurchasesResponse
import welvenex.api.doeapi.models.PreviousPurchase
import welvenex.core.usecases.SingleUseCase
import welvenex.core.usecases.preorder.models.DigitalOrderKey
import welvenex.core.usecases.preorder.models.toModel
import welvenex.core.usecases.shop.models.toModelList
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetPreviousPurchasesUseCase(private var memberNumber: String) : SingleUseCase<PreviousPurchasesModel>(), KoinComponent {

    /**
     * `by inject()` resolves lazily on first use, so Koin must provide an OrderAPI before
     * createSingle runs.
     */
    private val orderAPI: OrderAPI by inject()

    override fun createSingle(): Single<PreviousPurchasesModel> {
        // Each createSingle call starts a new request; errors from the API Single pass through
        // unchanged.
        return orderAPI.getPreviousPurchases(memberNumber).map { previousPurchases ->
            toModel(previousPurchases)
        }
    }
}

/**
 * A null purchasedOrders gives an empty list, so callers get no purchases instead of null.
 */
private fun toModel(response: GetPreviousPurchasesResponse) =
    PreviousPurchasesModel(response.purchasedOrders?.map { it -> toModel(it) } ?: mutableListOf())

/**
 * The purchase and its configurations get separate DigitalOrderKey wrappers of the same raw key; a
 * null key stays null. Missing currency becomes "SEK", missing text becomes "", missing totals
 * become 0.0, but null payments stay null.
 */
private fun toModel(previousPurchase: PreviousPurchase) =
    PreviousPurchaseModel(
        configurations = (previousPurchase.configurations ?: emptyList()).toModelList(
            previousPurchase.digitalOrderKey?.let { DigitalOrderKey(it) }
        ),
        currencyCode = previousPurchase.currencyCode ?: "SEK",
        customerDisplayName = previousPurchase.customerDisplayName,
        digitalOrderKey = previousPurchase.digitalOrderKey?.let { DigitalOrderKey(it) },
        estimatedPickupTime = previousPurchase.estimatedPickupTime,
        image = previousPurchase.image ?: "",
        includeMemberDiscount = previousPurchase.includeMemberDiscount,
        myWelveNexNumber = previousPurchase.myWelveNexNumber,
        orderCreated = previousPurchase.orderCreated,
        orderCreatedInShop = previousPurchase.orderCreatedInShop,
        orderDescription = previousPurchase.orderDescription ?: "",
        orderFullyPaid = previousPurchase.orderFullyPaid,
        orderGrossTotal = previousPurchase.orderGrossTotal ?: 0.0,
        orderLastUpdated = previousPurchase.orderLastUpdated,
        orderName = previousPurchase.orderName ?: "",
        orderNumber = previousPurchase.orderNumber,
        orderTotal = previousPurchase.orderTotal ?: 0.0,
        orderType = previousPurchase.orderType,
        payments = previousPurchase.payments?.map { it.toModel() },
        shopNumber = previousPurchase.shopNumber
    )
