/*
 * Error row model whose id is "error" followed by the message, so a null message and "" both give
 * "error".
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class SimpleErrorItem(val errorMsg: String? = null) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "error${errorMsg ?: ""}"
    }
}
