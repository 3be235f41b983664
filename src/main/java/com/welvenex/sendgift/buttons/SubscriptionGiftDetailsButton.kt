/*
 * A compound view that inflates its own layout into itself; once setupButton runs, it shows the
 * duration-select label and forwards taps on the holder to the given callback.
 */
package com.welvenex.sendgift.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.welvenex.sendgift.R

class SubscriptionGiftDetailsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.button_subscription_details, this)
    }

    /**
     * Relies on init having inflated the layout first, since both lookups expect these ids inside
     * it; a second call replaces the earlier listener.
     */
    internal fun setupButton(onClick: () -> Unit) {
        findViewById<AppCompatTextView>(R.id.txt_subscription_details_button).text =
            context.getString(R.string.subscription_duration_select)

        // Bind click listener to the button holder
        findViewById<ConstraintLayout>(R.id.view_btn_holder).setOnClickListener {
            onClick()
        }
    }
}
