/*
 * A subscribe button for a user with no preferred card: it sets the label and reports
 * START_SUBSCRIPTION when the holder is tapped, with no card text or change link to fill.
 */
package com.welvenex.subscription.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.subscription.R
import com.welvenex.subscription.buttons.ButtonAction.START_SUBSCRIPTION

class NotActivatedSubscriptionNoCardButtonState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_not_activated_subscription_no_preferred_card, this)
    }

    internal fun setupButton(
        onClick: (ButtonAction) -> Unit,
        isEnabled: Boolean,
        label: String = context.getString(R.string.subscription_subscribe_now)
    ) {
        findViewById<AppCompatTextView>(R.id.txt_subscribe_button).text = label
        // The listener is attached even when the button is disabled; a disabled holder ignores
        // taps, and a later call with isEnabled true enables it again.
        findViewById<ConstraintLayout>(R.id.view_btn_holder).run {
            setOnClickListener { onClick(START_SUBSCRIPTION) }
            setEnabled(isEnabled)
        }
    }
}
