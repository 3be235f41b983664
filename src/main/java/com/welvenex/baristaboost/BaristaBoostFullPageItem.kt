/*
 * Full-page banner item; label "News" with no description gives the comparison id "Newsnull".
 */
package com.welvenex.baristaboost

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.campaign.Banner

class BaristaBoostFullPageItem(val label: String, val description: String? = null, val data: Banner) : AdapterDelegateItem {

    override fun comparisonId(): String = label + description
}
