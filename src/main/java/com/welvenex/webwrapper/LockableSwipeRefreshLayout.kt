package com.welvenex.webwrapper

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Swipe-to-refresh that can be locked off: while locked, enabling it has no effect, so the web
 * view's edge handling cannot switch pull-to-refresh back on.
 */
class LockableSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    var isLocked = false
        set(value) {
            field = value
            // Locking disables at once. Unlocking does not re-enable; that takes a later
            // setEnabled(true).
            if (value) super.setEnabled(false)
        }

    override fun setEnabled(enabled: Boolean) {
        // While locked, every request ends as disabled.
        super.setEnabled(enabled && !isLocked)
    }
}
