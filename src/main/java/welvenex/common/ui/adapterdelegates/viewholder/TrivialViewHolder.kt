package welvenex.common.ui.adapterdelegates.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter delegate view holder that has no special handling.
 */
class TrivialViewHolder(view: View) : RecyclerView.ViewHolder(view)
