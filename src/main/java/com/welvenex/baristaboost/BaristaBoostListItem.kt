/*
 * List row for a banner; equal label and description give equal comparison ids, whatever the
 * banner.
 */
package com.welvenex.baristaboost

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class BaristaBoostListItem(val label: String, val description: String? = null, val data: Banner) : AdapterDelegateItem {

    override fun comparisonId(): String = label + description
}
