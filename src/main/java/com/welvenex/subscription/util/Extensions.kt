package com.welvenex.subscription.util

import android.widget.TextView
import com.welvenex.common.util.HelperFunctions
import com.welvenex.subscription.R
import welvenex.common.extensions.show
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel

object Extensions {

  /*
   * Formats the price with the formatCurrency() function from the HelperFunctions class
   */
  fun Double.formattedPriceText(currency: String): String {
    return HelperFunctions.formatCurrency(this, currency, false)
  }

  //Extension function to Show the subscription amount on the TextView
  fun TextView.showOriginalPriceForSubscription(
    showPerMonth: Boolean,
    item: SubscriptionMenuItemModel
  ) {
    // The per month branch shows price inside a template string, while the other branch shows
    // originalPrice bare; both use the item's currency code.
    if (showPerMonth) {
      this.text = context.getString(
        R.string.subscription_upgrade_value_description,
        item.price.formattedPriceText(item.currencyCode)
      )
    } else {
      this.text = item.originalPrice.formattedPriceText(item.currencyCode)
    }
    // The view is made visible after the text is set, so a hidden view never shows stale text.
    show()
  }

  // Shows the original (undiscounted) price of the item on the TextView
  fun TextView.showOriginalPrice(item: SubscriptionMenuItemModel) =
    showOriginalPriceForSubscription(false, item)
}
