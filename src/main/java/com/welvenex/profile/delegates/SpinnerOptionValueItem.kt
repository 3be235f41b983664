/*
 * Pairs a custom field option with its selected flag as a list item whose comparison id is the
 * option name.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.contactsupport.CustomFieldOptionModel

class SpinnerOptionValueItem(val optionValue: CustomFieldOptionModel,
                         val isSelected: Boolean) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return optionValue.name
    }
}
