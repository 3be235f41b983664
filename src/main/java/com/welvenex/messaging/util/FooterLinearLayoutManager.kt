package com.welvenex.messaging.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager whose last item sits at the bottom of the list when the items
 * are shorter than the list, so the message's button stays at the foot of the screen.
 */
class FooterLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        // Pre-layout passes only set up animations, so only the real layout is shifted. With no
        // children there is nothing to move.
        if (state.isPreLayout || childCount == 0) return
        val footer = getChildAt(childCount - 1) ?: return
        // Move only when the last child is the adapter's last item, meaning the footer is on
        // screen and not scrolled away.
        if (getPosition(footer) != itemCount - 1) return
        // For example, height 800, padding 16 and a footer bottom of 500 give a gap of 284. A full
        // list gives zero or less and stays put.
        val gap = height - paddingBottom - getDecoratedBottom(footer)
        if (gap > 0) footer.offsetTopAndBottom(gap)
    }
}
