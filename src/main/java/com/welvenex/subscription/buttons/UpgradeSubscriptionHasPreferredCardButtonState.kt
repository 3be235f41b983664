/*
 * An upgrade button for a user with a preferred card: it shows the label, the masked card number
 * and, when canUpgrade is set, an upgrade description. A holder tap reports UPGRADE_SUBSCRIPTION
 * and a change-link tap reports CHANGE_PAY_CARD through the same onClick.
 */
package com.welvenex.subscription.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.subscription.R
import com.welvenex.subscription.buttons.ButtonAction.CHANGE_PAY_CARD
import com.welvenex.subscription.buttons.ButtonAction.UPGRADE_SUBSCRIPTION
import welvenex.common.extensions.show
import welvenex.core.model.PaymentTokenModel

class UpgradeSubscriptionHasPreferredCardButtonState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_upgrade_subscription_has_preferred_card, this)
    }

    internal fun setupButton(
        paymentTokenModel: PaymentTokenModel,
        onClick: (ButtonAction) -> Unit,
        isEnabled: Boolean,
        label: String = context.getString(R.string.general_select),
        canUpgrade: Boolean = false
    ) {
        findViewById<AppCompatTextView>(R.id.txt_subscribe_button).text = label
        findViewById<AppCompatTextView>(R.id.txt_pay_card_identifier).text =
            paymentTokenModel.cardNumberMasked
        findViewById<AppCompatTextView>(R.id.txt_pay_card_change).setOnClickListener {
            onClick.invoke(
                CHANGE_PAY_CARD
            )
        }

        findViewById<ConstraintLayout>(R.id.view_btn_holder).run {
            setOnClickListener { onClick(UPGRADE_SUBSCRIPTION) }
            setEnabled(isEnabled)
        }

        // Nothing here hides the description when canUpgrade is false, so after a call with true
        // it stays shown until something else changes it.
        if (canUpgrade) {
            findViewById<AppCompatTextView>(R.id.txt_upgrade_description).show()
        }
    }
}
