/*
 * Fetches the gifts a member can buy for a given country and point of sale, and maps each returned
 * entry to a PurchasableGiftModel.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.PurchasableGiftAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetPurchasableGiftUseCase(
    private var countryCode: String,
    private var posNumber: Int,
    private var myWelveNexNumber: String
) : SingleUseCase<List<PurchasableGiftModel>>(),
    KoinComponent {

    private val purchasableGiftApi: PurchasableGiftAPI by inject()

    /**
     * The outer map transforms the single's response; the inner map converts each gift in its
     * list.
     */
    override fun createSingle(): Single<List<PurchasableGiftModel>> =
        purchasableGiftApi
            .getPurchasableGifts(countryCode, posNumber, myWelveNexNumber)
            .map { it.purchasableGifts.map { data -> data.toModel() } }
}
