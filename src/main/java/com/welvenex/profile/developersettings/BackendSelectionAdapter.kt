/*
 * A list adapter for Backends that registers one delegate, so BackendAdapterDelegate binds every
 * row and taps reach selectionCallback.
 */
package com.welvenex.profile.developersettings

import com.welvenex.common.util.Constants.Backends
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class BackendSelectionAdapter(
    selectionCallback: (Backends) -> Unit
) : ListDelegationAdapter<List<Backends>>() {
    init {
        delegatesManager.addDelegate(BackendAdapterDelegate(selectionCallback))
    }
}
