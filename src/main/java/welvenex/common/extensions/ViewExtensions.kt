/*
 * Extension helpers that change view visibility, show or hide text and HTML views depending on
 * whether content is present, and run circular reveal animations centred on the view. They also
 * adjust margins and padding per side while keeping the current value of any side not passed.
 */
package welvenex.common.extensions

import android.animation.Animator
import android.graphics.Color
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.WebView
import android.widget.TextView
import kotlin.math.max

/**
 * Sets visibility of a view to [View.VISIBLE]
 */
fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Sets the data if available, otherwise hides the view
 */
fun TextView.setTextAndShow(data: String?) {
    // Null and whitespace-only text both hide the view, so a value of "  " is never shown.
    if (data.isNullOrBlank()) {
        hide()
    } else {
        text = data
        show()
    }
}

/**
 * Sets visibility of a view to [View.GONE]
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * Sets visibility of a view to [View.INVISIBLE]
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Circular hide transition
 */
fun View.circularHide() {
    // createCircularReveal throws on a detached view, so an unattached view is hidden without
    // animating.
    if (!isAttachedToWindow) {
        hide()
        return
    }

    val width  	= width
    val height 	= height
    // The radius equals the longer side, which always covers the corners from the centre: a
    // 200x100 view gets radius 200 from (100,50), while its corners are about 112 away.
    val d       = max(width, height).toFloat()

    ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, d, 0f).apply {
        duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Visibility changes only when the shrink ends, so the view stays visible while
                // the circle closes.
                hide()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {}
        })
        start()
    }
}

fun WebView.hideIfNoText(dataText: String) {
    // Only an empty string hides the view; unlike setTextAndShow, whitespace-only HTML is still
    // loaded.
    if (dataText.isEmpty()) {
        hide()
    } else {
        setBackgroundColor(Color.TRANSPARENT)
        loadDataWithBaseURL(null, dataText, "text/html", "utf-8", null)
    }
}

/**
 * Circular show transition
 */
fun View.circularShow() {
    // A detached view returns with its visibility left unchanged.
    if (!isAttachedToWindow)
        return
    
    val width  	= width
    val height 	= height
    val d       = max(width, height).toFloat()

    ViewAnimationUtils.createCircularReveal(this, width / 2, height / 2, 0f, d).apply {
        duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        interpolator = AccelerateDecelerateInterpolator()
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationStart(animation: Animator) {
                // The view is shown when the animation starts, so the growing circle is visible
                // from radius 0.
                show()
            }
        })
        start()
    }
}

fun View.setMargin(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // Layout params that are not MarginLayoutParams give null, and then nothing below has any
    // effect.
    val params = layoutParams as? ViewGroup.MarginLayoutParams
    // Start and end values go into the left and right margins; a null argument keeps the existing
    // margin.
    params?.leftMargin   = start ?: params?.leftMargin      ?: 0
    params?.topMargin    = top ?: params?.topMargin         ?: 0
    params?.rightMargin  = end ?: params?.rightMargin       ?: 0
    params?.bottomMargin = bottom ?: params?.bottomMargin   ?: 0

    // The params are reassigned so that the view picks up the changed margins.
    params?.let { layoutParams = it }
}

fun View.setPadding(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) {
    // All four arguments are non-null Ints here, so the call resolves to View's own member
    // setPadding and does not recurse into this extension.
    setPadding(start ?: paddingStart, top ?: paddingTop, end ?: paddingEnd, bottom ?: paddingBottom)
}
