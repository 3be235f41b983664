/*
 * Shows coffee-card information in an info bottom sheet, with text assembled from a
 * CardBalanceItem. First a discount sentence is chosen, then joined by blank lines with an
 * optional details paragraph and an optional minimum-deposit line. The assembled text is passed to
 * showInfoMessagesBottomSheet with a click handler that does nothing.
 */
package com.welvenex.delegates.view

import android.app.Activity

import com.welvenex.common.util.HelperFunctions
import com.welvenex.delegates.R
import com.welvenex.delegates.items.CardBalanceItem

import kotlin.math.roundToInt

class EhCoffeeCardDialog {
    companion object {
        fun showInfoMessage(
            context: Activity,
            cardBalanceItem: CardBalanceItem,
            fikaFeatureEnabled: Boolean = false
        ) {
            // When fikaFeatureEnabled is true, the points wording wins regardless of the
            // discounts. Otherwise the raw discounts are compared before rounding, so 9.6 and 10.4
            // take the "different" text and read "10" and "10". Values of 10.0 and 10.0 take the
            // "same" text.
            val discountStr = when {
                fikaFeatureEnabled -> context.getString(R.string.coffeecard_discount_with_fika_points)
                cardBalanceItem.eatInDiscount == cardBalanceItem.takeAwayDiscount ->
                    String.format(
                        context.getString(R.string.coffeecard_discount_same),
                        cardBalanceItem.eatInDiscount.roundToInt().toString()
                    )
                else -> {
                    String.format(
                        context.getString(R.string.coffeecard_discount_different),
                        cardBalanceItem.eatInDiscount.roundToInt().toString(),
                        cardBalanceItem.takeAwayDiscount.roundToInt().toString()
                    )
                }
            }

            // The details paragraph is included only when the feature flag is off. A null
            // minimumDeposit appends an empty string, so the text then ends with a trailing blank
            // line.
            val descriptionStr = StringBuilder()
                .append(discountStr)
                .append("\n\n")
                .apply {
                    if (!fikaFeatureEnabled) {
                        this.append(context.getString(R.string.info_dialog_coffee_card_details))
                            .append("\n\n")
                    }
                }
                .append(
                    when {
                        cardBalanceItem.minimumDeposit != null -> {
                            context.getString(
                                R.string.coffeecard_banner_subtitle_two,
                                HelperFunctions.formatCurrency(
                                    cardBalanceItem.minimumDeposit,
                                    cardBalanceItem.currency,
                                    true
                                )
                            )
                        }
                        else -> ""
                    }
                )
                .toString();

            showInfoMessagesBottomSheet(
                context,
                title = context.getString(R.string.info_dialog_coffee_card_header_title),
                description = descriptionStr,
                onClick = {
                    //remove close action
                }
            )
        }
    }
}
