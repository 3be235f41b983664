/*
 * Loading row model whose id is "loading" followed by msg, for example "loadingSyncing", or just
 * "loading" when msg is null.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class SimpleLoadingItem(val msg: String? = null) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "loading${msg ?: ""}"
    }
}
