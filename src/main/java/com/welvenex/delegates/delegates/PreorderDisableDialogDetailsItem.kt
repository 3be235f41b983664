package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

/**
 * Row item for the preorder dialog, whose link doubles as its comparison id.
 */
class PreorderDisableDialogDetailsItem(val link: String) : AdapterDelegateItem {
    override fun comparisonId(): String = link
}
