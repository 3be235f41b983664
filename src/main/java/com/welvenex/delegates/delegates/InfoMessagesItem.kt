/*
 * Plain title and description row whose comparison id is the title alone.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

data class InfoMessagesItem(
  val title: String,
  val description: String,
) : AdapterDelegateItem {

    override fun comparisonId(): String = title
}
