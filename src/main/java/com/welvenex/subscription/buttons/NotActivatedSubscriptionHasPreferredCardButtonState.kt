/*
 * A subscribe button for a user with a preferred card: it shows a caller-supplied label and the
 * card's masked number. It sends START_SUBSCRIPTION when the holder is tapped and CHANGE_PAY_CARD
 * when the change link is tapped. The token is non-null here, so no fallback text is needed.
 */
package com.welvenex.subscription.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.subscription.R
import com.welvenex.subscription.buttons.ButtonAction.CHANGE_PAY_CARD
import com.welvenex.subscription.buttons.ButtonAction.START_SUBSCRIPTION
import welvenex.core.model.PaymentTokenModel

class NotActivatedSubscriptionHasPreferredCardButtonState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_not_activated_subscription_has_preferred_card, this)
    }

    internal fun setupButton(
        paymentTokenModel: PaymentTokenModel,
        onClick: (ButtonAction) -> Unit,
        isEnabled: Boolean,
        label: String = context.getString(R.string.subscription_subscribe_now)
    ) {
        findViewById<AppCompatTextView>(R.id.txt_subscribe_button).text = label
        findViewById<AppCompatTextView>(R.id.txt_pay_card_identifier).text =
            paymentTokenModel.cardNumberMasked
        // The change link always gets a listener, even when isEnabled is false; only the holder
        // below is disabled.
        findViewById<AppCompatTextView>(R.id.txt_pay_card_change).setOnClickListener {
            onClick.invoke(
                CHANGE_PAY_CARD
            )
        }

        findViewById<ConstraintLayout>(R.id.view_btn_holder).run {
            setOnClickListener { onClick(START_SUBSCRIPTION) }
            setEnabled(isEnabled)
        }
    }
}
