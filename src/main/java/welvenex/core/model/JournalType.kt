/*
 * Maps journal entry kinds to integer codes; fromValue returns the matching constant, or null for
 * unlisted codes.
 */
package welvenex.core.model

enum class JournalType(val journalType: Int) {
    DISCOUNT(18), PAYMENT(8), RECIPE(7), SUB_RECIPE(16), SUB_SUB_RECIPE(17), VAT(12), ARTICLE(1), INFORMATION(4);

    companion object {
        fun fromValue(journalType: Int) = JournalType.values().find { it.journalType == journalType }
    }
}
