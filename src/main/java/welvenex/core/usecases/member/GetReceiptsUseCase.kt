/*
 * Fetches one page of a member's receipts and turns the API response into model types.
 * createSingle passes member, page and count straight to the API. It then maps the response
 * through three private toModel extensions: the response level keeps totalMatches, each receipt
 * converts its journal items, and each item becomes a ReceiptItemModel.
 */
package welvenex.core.usecases.member

import welvenex.api.beproud.MemberAPI
import welvenex.core.model.JournalType
import welvenex.core.model.ReceiptItemModel
import welvenex.core.model.ReceiptModel
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import org.koin.core.component.inject

class GetReceiptsUseCase(private var member: String,
                         private var page: Int,
                         private var count: Int) : SingleUseCase<GetReceiptsUseCase.Response>() {

    private val memberApi: MemberAPI by inject()

    override fun createSingle(): Single<Response> {
        return memberApi.getReceipts(member, page, count).map { response -> response.toModel() }
    }

    /**
     * totalMatches is copied from the API as it is, apart from receipts.size, which only counts
     * this page.
     */
    data class Response(val receipts: List<ReceiptModel>, val totalMatches: Int)
}

private fun MemberAPI.ReceiptsResponse.toModel(): GetReceiptsUseCase.Response {
    val receipts = this.receipts.map { receipt ->
        receipt.toModel()
    }
    return GetReceiptsUseCase.Response(receipts, this.totalMatches)
}

private fun MemberAPI.Receipt.toModel(): ReceiptModel {
    val receiptItems: List<ReceiptItemModel> = journalItems.map {
        it.toModel()
    }
    // Only the shop and country fields get an empty string when null; every other field passes
    // through as the API gives it.
    return ReceiptModel(
            journalType,
            journalTypeDescription,
            companyName,
            companySlogan,
            companyOrganizationNumber,
            companyUrl,
            companyImageUrl,
            bookingDate,
            receipt,
            receiptVoid,
            total,
            currencyCode,
            cashier,
            myWelveNexNumber,
            receiptItems,
            terminal,
            profitCenter,
            shopName ?: "",
            shopAddress ?: "",
            shopPostalCode ?: "",
            shopCity ?: "",
            shopPhoneNumber ?: "",
            country ?: "",
            countryCode ?: ""
    )
}

private fun MemberAPI.ReceiptItem.toModel(): ReceiptItemModel {
    return ReceiptItemModel(
            amount,
            description,
            quantity,
            JournalType.fromValue(journalType),
            journalType,
            journalTypeDescription,
            subType,
            code,
            unit
    )
}
