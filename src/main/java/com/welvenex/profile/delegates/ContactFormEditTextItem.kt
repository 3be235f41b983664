/*
 * Holds one contact form field's settings together with its state: the delegate changes value,
 * errorMessage and isCharEntered as the user types.
 */
package com.welvenex.profile.delegates

import android.text.InputType
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class ContactFormEditTextItem(
    val id: Long,
    val type: String,
    val title: String,
    var value: String,
    val description: String = "",
    var errorMessage: String = "",
    val editTextSize: EditTextSize = EditTextSize.NORMAL,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    val defaultErrorMessage: String = "",
    var isCharEntered: Boolean = false
) : AdapterDelegateItem {
    /**
     * The adapter identifies the item by its numeric id alone, as a string.
     */
    override fun comparisonId(): String {
        return id.toString()
    }
}
