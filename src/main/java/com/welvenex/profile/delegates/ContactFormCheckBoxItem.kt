/*
 * Holds the data for one switch row; an empty default description is hidden, and comparisonId
 * joins title and id, so "Push" and 7 give "Push7".
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ContactFormCheckBoxItem(
    val id: Long,
    val title: String,
    val isChecked:Boolean,
    val description:String = "",
    val onCheckBoxClick:((Pair<Long,Boolean>) -> Unit)
) : AdapterDelegateItem {
    override fun comparisonId(): String = title+id
}
