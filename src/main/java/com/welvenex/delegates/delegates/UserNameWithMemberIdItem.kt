/*
 * Holds the greeting row's name and unread flag; the name is its comparison id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class UserNameWithMemberIdItem(
    val username: String,
    val msgUnread: Boolean
) : AdapterDelegateItem {
    override fun comparisonId(): String = username
}
