/*
 * Wraps a subscription menu model as a list item whose comparison id is the model's subscription
 * menu key.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.subscription.models.SubscriptionMenuItemModel

open class SubscriptionMenuItem(val subscriptionMenuItemModel: SubscriptionMenuItemModel) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return subscriptionMenuItemModel.subscriptionMenuKey
    }
}
