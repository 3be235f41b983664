/*
 * Wraps one in-app message for the details delegate, using the message's inAppMessageKey as its
 * comparison id.
 */
package com.welvenex.messaging.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.messaging.models.InAppMessageModel

data class MyMessageDetailsItem(val message: InAppMessageModel) : AdapterDelegateItem {
    override fun comparisonId(): String = message.inAppMessageKey
}
