/*
 * These functions find the ScreenInsetHost among a view's contexts and pass its cached insets to a
 * callback.
 */
@file:JvmName("ScreenInsetHostKt")

package welvenex.common.ui

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.core.view.ViewCompat

fun withTopInset(target: View, body: (Int) -> Unit) {
    val host = target.findScreenInsetHost()
    val cached = host?.insetTop

    // With no cached top inset, or no host at all, the function waits for the first insets
    // dispatch; when a host exists, it stores the value there.
    if (cached != null) {
        body(cached)
    } else {
        ViewCompat.setOnApplyWindowInsetsListener(target) { _, insets ->
            val top = insets.systemWindowInsetTop

            host?.insetTop = top
            body(top)

            insets
        }
    }
}

fun withBottomInset(target: View, body: (Int) -> Unit) {
    val host = target.findScreenInsetHost()
    // The bottom inset is never waited for; an unknown value or a missing host gives 0.
    val bottom = host?.insetBottom ?: 0

    body(bottom)
}

/**
 * Walks the context wrapper chain of the view to find a [ScreenInsetHost]
 */
fun View.findScreenInsetHost(): ScreenInsetHost? {
    var ctx: Context? = context
    // The walk stops at the first context that is not a wrapper.
    while (ctx is ContextWrapper) {
        if (ctx is ScreenInsetHost) return ctx
        ctx = ctx.baseContext
    }
    
    return null
}
