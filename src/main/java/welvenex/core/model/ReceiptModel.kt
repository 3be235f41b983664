/*
 * Holds one receipt's company, shop and booking details with its journal items, and derives a
 * display label by falling back through the shop address, the shop name, a lone payment item's
 * description and the journal type description.
 */
package welvenex.core.model

/**
 * Representation of a receipt
 */
data class ReceiptModel (
    val journalType: Int,
    val journalTypeDescription: String,
    val companyName: String,
    val companySlogan: String,
    val companyOrganizationNumber: String,
    val companyUrl: String,
    val companyImageUrl:String,
    val bookingDate: Long,
    val receipt: Int,
    val receiptVoid: Boolean,
    val total: Double,
    val currencyCode: String,
    val cashier: String,
    val myWelveNexNumber: String,
    val journalItems: List<ReceiptItemModel>,
    val terminal: Int,
    val profitCenter: Int,
    val shopName: String,
    val shopAddress: String,
    val shopPostalCode: String,
    val shopCity: String,
    val shopPhoneNumber: String,
    val country: String,
    val countryCode: String
) {
    /**
     * Recomputed on every read; whitespace-only values count as blank, and the result is an empty
     * string when every source is blank.
     */
    val label
        get() = when {
            shopAddress.isNotBlank() -> shopAddress
            shopName.isNotBlank() -> shopName
            // The count check runs first, so index 0 is never read on an empty list.
            journalItems.count() == 1 && journalItems[0].journalTypeEnum == JournalType.PAYMENT
                    && journalItems[0].description.isNotBlank() -> journalItems[0].description
            journalTypeDescription.isNotBlank() -> journalTypeDescription
            else -> ""
        }
}
