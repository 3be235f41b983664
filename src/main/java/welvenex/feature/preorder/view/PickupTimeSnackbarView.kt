package welvenex.feature.preorder.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.android.material.snackbar.ContentViewCallback
import welvenex.feature.preorder.R

/**
 * Content of the PickupTimeSnackbar: tells that the chosen pickup time has passed. It fades itself
 * in and out as the bar shows and hides.
 */
class PickupTimeSnackbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ContentViewCallback {

    init {
        // The layout's views are added into this LinearLayout.
        inflate(context, R.layout.snackbar_pickup_time, this)
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // Alpha is reset first, so each fade starts from the same value even after an interrupted
        // one; the Snackbar supplies the delay and duration.
        alpha = 0f
        animate().alpha(1f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        alpha = 1f
        animate().alpha(0f).setDuration(duration.toLong()).setStartDelay(delay.toLong()).start()
    }
}
