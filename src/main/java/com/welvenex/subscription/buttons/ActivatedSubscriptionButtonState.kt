/*
 * Shows the masked card number of an active subscription and turns a tap on the holder into
 * CANCEL_SUBSCRIPTION for the caller's onClick. The layout is inflated into this frame at
 * construction, so setupButton can look up its children and may run again to replace the text and
 * listener.
 */
package com.welvenex.subscription.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.subscription.R
import com.welvenex.subscription.buttons.ButtonAction.CANCEL_SUBSCRIPTION
import welvenex.core.model.PaymentTokenModel

class ActivatedSubscriptionButtonState @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_activated_subscription, this)
    }

    internal fun setupButton(
        paymentTokenUsedForPurchase: PaymentTokenModel?,
        onClick: (ButtonAction) -> Unit,
        isEnabled: Boolean
    ) {
        // A null token shows the localized unknown string instead of an empty field.
        findViewById<AppCompatTextView>(R.id.txt_pay_card_identifier).text =
            paymentTokenUsedForPurchase?.cardNumberMasked ?: context.getString(R.string.subscription_unknown)

        findViewById<ConstraintLayout>(R.id.view_btn_holder).run {
            setOnClickListener { onClick(CANCEL_SUBSCRIPTION) }
            setEnabled(isEnabled)
        }
    }
}
