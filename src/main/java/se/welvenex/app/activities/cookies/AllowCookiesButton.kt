/*
 * Custom view that inflates the allow-cookies button layout into itself and forwards taps on its
 * holder view to the callback given to setupButton.
 */
package se.welvenex.app.activities.cookies

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import se.welvenex.app.R

class AllowCookiesButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.button_allow_cookies, this)
    }

    internal fun setupButton(onClick: () -> Unit) {
        // Each call replaces the previous listener, so only the latest callback runs.
        findViewById<ConstraintLayout>(R.id.view_btn_holder).setOnClickListener {
            onClick()
        }
    }

}
