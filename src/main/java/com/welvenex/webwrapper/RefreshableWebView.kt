/*
 * A WebView that turns on its LockableSwipeRefreshLayout only while the content is scrolled
 * against an edge. The layout starts disabled. An overscroll clamped on either axis enables it,
 * and lifting the finger disables it again.
 */
package com.welvenex.webwrapper

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class RefreshableWebView @JvmOverloads constructor(
    context: Context,
    private val swipeRefreshLayout: LockableSwipeRefreshLayout,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    init {

        swipeRefreshLayout.isEnabled = false
    }

    override fun onOverScrolled(
        scrollX: Int,
        scrollY: Int,
        clampedX: Boolean,
        clampedY: Boolean
    ) {
        if (clampedX || clampedY) swipeRefreshLayout.isEnabled = true
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // After the gesture ends, refresh stays off until the next clamped overscroll.
        if(event.actionMasked == MotionEvent.ACTION_UP) swipeRefreshLayout.isEnabled = false
        return super.onTouchEvent(event)
    }
}
