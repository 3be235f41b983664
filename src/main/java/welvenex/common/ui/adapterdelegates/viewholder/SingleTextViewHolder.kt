/*
 * View holder exposing one TextView with id text, looked up lazily from the item view on first
 * access.
 */
package welvenex.common.ui.adapterdelegates.viewholder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import welvenex.common.android.ui.R

import kotterknife.bindView

class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: TextView by bindView(R.id.text)
}
