// Stand-in for Anko (not served by the Maven registry): the app calls two of Anko's property setters by their JVM
// names, so they are functions here, in their own file because they would clash with the properties' setters.
package org.jetbrains.anko

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes

fun View.setTopPadding(value: Int) {
    topPadding = value
}

fun TextView.setTextColorResource(@ColorRes colorRes: Int) {
    textColorResource = colorRes
}
