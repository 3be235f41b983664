/*
 * A button that starts a gifted subscription period: setupButton sets the label and, on a tap of
 * the holder, hands the gift model it was given back to onClick. It reports no ButtonAction and
 * takes no enabled flag, so this code never changes the holder's enabled state.
 */
package com.welvenex.subscription.buttons

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welvenex.subscription.R
import welvenex.core.usecases.member.GiftedSubscriptionModel

class StartGiftPeriodButtonState @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_start_gift_period, this)
    }

    internal fun setupButton(
        giftedSubscriptionModel: GiftedSubscriptionModel,
        onClick: (GiftedSubscriptionModel) -> Unit,
        label: String = context.getString(R.string.subscription_gift_start)
    ) {
        findViewById<AppCompatTextView>(R.id.txt_start_subscribe_period_button).text = label
        findViewById<ConstraintLayout>(R.id.view_btn_holder).run {
            setOnClickListener { onClick(giftedSubscriptionModel) }
        }
    }
}
