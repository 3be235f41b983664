package welvenex.common.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * Inflate a child layout to a [ViewGroup]
 */
fun ViewGroup.inflateChild(layoutRes: Int): View = LayoutInflater.from(context)
    .inflate(layoutRes, this, false)
