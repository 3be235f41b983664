/*
 * Picks what ReceiptDetailsFragment does with a generated receipt PDF: share or save.
 */
package com.welvenex.profile.receipts

enum class PdfOperations {
  SHARE,
  SAVE
}
