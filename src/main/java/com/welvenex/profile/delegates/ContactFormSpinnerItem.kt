/*
 * Holds the data for one contact-form dropdown row: its id, label, options, current choice and
 * error text.
 */
package com.welvenex.profile.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.contactsupport.CustomFieldOptionModel

open class ContactFormSpinnerItem(
    val id: Long,
    val title: String,
    val options: List<CustomFieldOptionModel>,
    val errorMessage: String = "",
    val selectedValue: String = "-",
    val description: String = "",
) : AdapterDelegateItem {

    /**
     * The id is turned into its decimal text, so an id of 42 gives "42", and items with equal ids
     * compare as the same entry.
     */
    override fun comparisonId(): String {
        return id.toString()
    }
}
