/*
 * Animates an expandable section: an arrow rotates to match the expanded state, and expand and
 * collapse change a view's height frame by frame, with each duration scaled by the view's height
 * in dp.
 */
package welvenex.feature.preorder.animation

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

private const val ANIMATION_TIME = 200L

@Suppress("NestedBlockDepth")
internal object Animations {

  /**
   * Rotates to 180 degrees when expanded and back to 0 otherwise over 200 ms, and returns the flag
   * it was given so the caller can keep it.
   */
  fun toggleArrow(view: View, isExpanded: Boolean): Boolean {
    return if (isExpanded) {
      view.animate().setDuration(ANIMATION_TIME).rotation(180f)
      true
    } else {
      view.animate().setDuration(ANIMATION_TIME).rotation(0f)
      false
    }
  }

  /**
   * Expands a view.
   *
   * @param view The view to expand.
   */

  fun expand(view: View, skipDuration: Boolean = false) {
    val animation = expandAction(view, skipDuration)
    view.startAnimation(animation)
  }

  /**
   * Expands a view.
   *
   * @param view The view to expand.
   * @return The Animation to perform the expansion.
   */
  private fun expandAction(view: View, skipDuration: Boolean = false): Animation? {
    view.measure(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
    )
    // The measured height is the target; the view then starts at height 0 and visible, so it grows
    // from nothing.
    val initialHeight = view.measuredHeight
    view.layoutParams.height = 0
    view.visibility = View.VISIBLE
    val animation: Animation =
        object : Animation() {
          override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the height becomes WRAP_CONTENT, so later content changes can
            // still resize the view.
            if (interpolatedTime == 1f) {
              view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
              view.layoutParams.height = (initialHeight * interpolatedTime).toInt()
            }
            view.requestLayout()
          }
        }
    // One millisecond per dp, so 300 px at density 2 gives 150 ms; skipDuration jumps straight to
    // the end state.
    animation.duration =
        if (skipDuration) 0L else (initialHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
    return animation
  }

  /**
   * Collapses a view.
   *
   * @param view The view to collapse.
   */
  fun collapse(view: View) {
    // Shrinks from the height of the last measure pass; on the final frame the view is hidden with
    // GONE rather than given zero height.
    val initialHeight = view.measuredHeight
    val animation: Animation =
        object : Animation() {
          override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
              view.visibility = View.GONE
            } else {
              view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
              view.requestLayout()
            }
          }
        }
    animation.duration = (initialHeight / view.context.resources.displayMetrics.density).toLong()
    view.startAnimation(animation)
  }
}
