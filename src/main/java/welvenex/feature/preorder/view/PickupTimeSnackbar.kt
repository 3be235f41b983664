package welvenex.feature.preorder.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import welvenex.feature.preorder.R
import org.jetbrains.anko.dimen

/**
 * The inflated view serves as both the bar's content and its ContentViewCallback, so show and hide
 * animations are driven by the view itself.
 */
class PickupTimeSnackbar(parent: ViewGroup, content: PickupTimeSnackbarView) :
  BaseTransientBottomBar<PickupTimeSnackbar>(parent, content, content) {

  init {
    // The transparent background plus bottom padding lets the custom layout float above the bottom
    // edge instead of filling a default bar.
    view.setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
    view.setPadding(0, 0, 0, context.dimen(R.dimen.material_baseline_grid_x9))
  }

  companion object {

    /**
     * Throws IllegalArgumentException when neither a CoordinatorLayout nor any FrameLayout lies on
     * the path from view up to the root.
     */
    fun make(view: View): PickupTimeSnackbar {
      val parent = view.findSuitableParent()
      if (parent != null) {
        return (LayoutInflater.from(view.context)
            .inflate(R.layout.layout_snackbar_pickup_time, parent, false) as PickupTimeSnackbarView)
            .let { layout: PickupTimeSnackbarView ->
              PickupTimeSnackbar(parent, layout)
            }
      } else {
        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      }
    }

    /**
     * Walks up the parents: a CoordinatorLayout wins at once, the decor content FrameLayout stops
     * the search, and otherwise the last FrameLayout seen is returned.
     */
    private fun View?.findSuitableParent(): ViewGroup? {
      var view = this
      var fallback: ViewGroup? = null
      do {
        if (view is CoordinatorLayout) {
          // We've found a CoordinatorLayout, use it
          return view
        } else if (view is FrameLayout) {
          if (view.id == android.R.id.content) {
            // If we've hit the decor content view, then we didn't find a CoL in the
            // hierarchy, so use it.
            return view
          } else {
            // It's not the content view but we'll use it as our fallback
            fallback = view
          }
        }

        if (view != null) {
          // Else, we will loop and crawl up the view hierarchy and try to find a parent
          val parent = view.parent
          // A parent that is not a View (such as the view root) ends the walk.
          view = if (parent is View) parent else null
        }
      } while (view != null)

      // If we reach here then we didn't find a CoL or a suitable content view so we'll fallback
      return fallback
    }
  }
}
