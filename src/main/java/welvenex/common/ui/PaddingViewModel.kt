/*
 * Holds a cached top system-bar inset and a bottom padding, and uses them to pad views or a
 * GoogleMap. When the inset is already known it is applied at once. Otherwise a window-insets
 * listener records it on the first dispatch and applies it, so later calls skip the listener.
 * Being a ViewModel, the cached value outlives the views it pads.
 */
package welvenex.common.ui

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap
import welvenex.common.ui.utils.getDpToPx

class PaddingViewModel : ViewModel() {
    var insetTop: Int? = null

    /**
     * The value is 56 dp, converted to pixels once when the ViewModel is created.
     */
    var bottomPadding = getDpToPx(56)

    fun applyTopPadding(target: View) {
        if (insetTop != null) {
            target.setPadding(target.paddingStart, insetTop!!, target.paddingEnd, target.paddingBottom)
        } else {
            val viewModel = this
            ViewCompat.setOnApplyWindowInsetsListener(target) { v: View, insets: WindowInsetsCompat ->
                viewModel.insetTop = insets.systemWindowInsetTop
                v.setPadding(v.paddingStart, insetTop!!, v.paddingEnd, v.paddingBottom)
                insets
            }
        }
    }

    fun applyBottomPadding(target: View) {
        target.setPadding(target.paddingStart, target.paddingTop, target.paddingEnd, bottomPadding)
    }

    fun applyPadding(target: GoogleMap, viewToGetInsetsFrom: View) {
        if (insetTop != null) {
            target.setPadding(0, insetTop!!, 0, bottomPadding)
        } else {
            val viewModel = this
            ViewCompat.setOnApplyWindowInsetsListener(viewToGetInsetsFrom) { _: View, insets: WindowInsetsCompat ->
                viewModel.insetTop = insets.systemWindowInsetTop
                // The bottom padding is read when insets arrive, not when the listener is set.
                target.setPadding(0, viewModel.insetTop!!, 0, viewModel.bottomPadding)
                insets
            }
        }
    }
}
