/*
 * Describes one receipt line with its amount, quantity and unit, holding the journal type both as
 * a nullable JournalType and as a raw int.
 */
package welvenex.core.model

data class ReceiptItemModel(
    val amount: Double,
    val description: String,
    val quantity: Double,
    val journalTypeEnum: JournalType?,
    val journalType: Int,
    val journalTypeDescription: String,
    val subType: Int,
    val code: String,
    val unit: String
)
