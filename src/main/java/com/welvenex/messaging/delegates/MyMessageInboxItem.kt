/*
 * Wraps one inbox row model as an adapter item, using its message key as the comparison id.
 */
package com.welvenex.messaging.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.messaging.models.InAppMessageReadRowModel

open class MyMessageInboxItem(
    val inAppMessageReadRowModel: InAppMessageReadRowModel
) : AdapterDelegateItem {
    override fun comparisonId(): String = inAppMessageReadRowModel.inAppMessageKey
}
