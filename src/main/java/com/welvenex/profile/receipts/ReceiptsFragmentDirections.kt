/*
 * Supplies argument-free NavDirections for the list-to-details action that ReceiptsFragment passes
 * to NavController.navigate.
 */
package com.welvenex.profile.receipts

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welvenex.profile.R

class ReceiptsFragmentDirections private constructor() {
  companion object {
    fun actionReceiptsFragmentToReceiptDetailsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_receiptsFragment_to_receiptDetailsFragment)
  }
}
