/*
 * Holds a backend row's root view plus its option text and checkmark views, which are looked up
 * once when the holder is created.
 */
package com.welvenex.profile.developersettings

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.profile.R

class BackendViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView) {
    val textView: TextView = rootView.findViewById(R.id.tv_option)
    val checkmark: View = rootView.findViewById(R.id.checkmark)
}
