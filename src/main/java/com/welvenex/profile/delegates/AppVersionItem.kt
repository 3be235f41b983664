/*
 * Marks the app version row for its delegate; every instance shares one comparison id.
 */
package com.welvenex.profile.delegates

import android.view.Gravity
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class AppVersionItem(val textGravity: Int = Gravity.START or Gravity.CENTER_VERTICAL) : AdapterDelegateItem {
    override fun comparisonId(): String = "AppVersionItem"
}
