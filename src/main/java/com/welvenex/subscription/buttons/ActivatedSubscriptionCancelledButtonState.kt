/*
 * A button for a subscription that is still active but cancelled: it shows the masked card, offers
 * a change-card link, and resumes the subscription when the holder is tapped. Both taps report a
 * ButtonAction through the one onClick callback, and setupButton depends on the layout that init
 * inflates.
 */
package com.welvenex.subscription.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.subscription.R
import com.welvenex.subscription.buttons.ButtonAction.CHANGE_PAY_CARD
import com.welvenex.subscription.buttons.ButtonAction.RESUME_SUBSCRIPTION
import welvenex.core.model.PaymentTokenModel

class ActivatedSubscriptionCancelledButtonState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_activated_subscription_cancelled, this)
    }

    internal fun setupButton(
        paymentTokenModel: PaymentTokenModel?,
        onClick: (ButtonAction) -> Unit,
        isEnabled: Boolean
    ) {
        findViewById<AppCompatTextView>(R.id.txt_pay_card_identifier).text =
            paymentTokenModel?.cardNumberMasked ?: context.getString(R.string.subscription_unknown)

        // The change link gets a listener only when enabled, because setEnabled below touches just
        // the holder; on a first setup with isEnabled false, the link does nothing.
        if (isEnabled) {
            findViewById<AppCompatTextView>(R.id.txt_pay_card_change).setOnClickListener {
                onClick.invoke(
                    CHANGE_PAY_CARD
                )
            }
        }

        findViewById<ConstraintLayout>(R.id.view_btn_holder).run {
            setOnClickListener { onClick(RESUME_SUBSCRIPTION) }
            setEnabled(isEnabled)
        }
    }
}
