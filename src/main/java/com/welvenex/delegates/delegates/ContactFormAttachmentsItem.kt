/*
 * Holds one attachment's file name, which doubles as its comparison id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ContactFormAttachmentsItem(val fileName: String) : AdapterDelegateItem {
    override fun comparisonId(): String = fileName
}
