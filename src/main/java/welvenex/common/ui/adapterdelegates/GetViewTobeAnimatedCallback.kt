/*
 * Single-method callback that is handed a root view.
 */
package welvenex.common.ui.adapterdelegates

import android.view.View

interface GetViewTobeAnimatedCallback {
    fun setViewToBeAnimated(rootView: View)
}
