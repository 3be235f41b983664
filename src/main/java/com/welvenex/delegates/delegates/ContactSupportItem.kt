/*
 * Holds the country-and-currency label, which also serves as the item's comparison id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

class ContactSupportItem(val countryCodeWithCurrency: String) : AdapterDelegateItem {
    override fun comparisonId(): String = countryCodeWithCurrency
}
