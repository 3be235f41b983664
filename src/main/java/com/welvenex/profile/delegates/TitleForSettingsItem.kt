/*
 * Settings title row with a required first text and an optional second; every instance returns the
 * same constant comparison id.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class TitleForSettingsItem(val textOne: TextWithColor,
                                val textTwo: TextWithColor? = null) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return "TitleForSettingsItem"
    }
}
