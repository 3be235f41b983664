/*
 * Binds each Backends entry to a checkmark list row, showing its name, reporting taps through
 * selectionCallback, and marking the row whose url matches the backend stored in prefs. Rows are
 * inflated in onCreateViewHolder and filled in onBindViewHolder on each bind.
 */
package com.welvenex.profile.developersettings

import android.view.LayoutInflater
import android.view.ViewGroup
import com.welvenex.common.util.Constants
import com.welvenex.common.util.Constants.Backends
import com.welvenex.profile.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.core.prefs.EhPrefs
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BackendAdapterDelegate(
    private val selectionCallback: (Constants.Backends) -> Unit
) : AbsListItemAdapterDelegate<Backends, Backends, BackendViewHolder>(), KoinComponent {

    private val prefs: EhPrefs by inject()

    override fun onCreateViewHolder(parent: ViewGroup): BackendViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.checkmark_text_list_item, parent, false)
        return BackendViewHolder(view)
    }

    override fun onBindViewHolder(item: Backends, holder: BackendViewHolder, payloads: MutableList<Any>) {
        holder.textView.text = item.name
        holder.rootView.setOnClickListener { selectionCallback(item) }
        // No stored backend means the production backend is in use
        if (prefs.CURRENT_BACKEND.isNullOrBlank() && item.url == Backends.PROD.url) {
            holder.checkmark.show()
        } else if (item.url == prefs.CURRENT_BACKEND) {
            holder.checkmark.show()
        } else {
            // Hiding explicitly stops a recycled row from keeping the checkmark of the item it
            // showed before.
            holder.checkmark.hide()
        }
    }

    /**
     * Every item is accepted, so this delegate binds the whole list.
     */
    override fun isForViewType(item: Backends, items: MutableList<Backends>, position: Int) = true
}
