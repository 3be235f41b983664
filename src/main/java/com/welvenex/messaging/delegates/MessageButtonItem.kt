/*
 * Wraps an in-app message for the button delegate. isSilentPush defaults to false, and every
 * instance reports the same empty comparison id.
 */
package com.welvenex.messaging.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.messaging.models.InAppMessageModel

open class MessageButtonItem(
    val message: InAppMessageModel,
    val isSilentPush: Boolean = false
) : AdapterDelegateItem {
    override fun comparisonId(): String = ""
}
