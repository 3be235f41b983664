/*
 * Describes one text-entry row: label, hint, description, input type and filters, length limit,
 * validator, IME action, and the colours and box mode of its input layout. The class is open, so
 * other items can extend it. text and editable are var, so they can change on the same instance
 * after creation.
 */
package com.welvenex.delegates.delegates

import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo

import com.welvenex.delegates.R

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem

open class TextInputItem(
    val label: String? = null,
    val hint: String,
    val description: String? = null,
    val backgroundColor: Int? = null,
    val inputType: Int? = InputType.TYPE_CLASS_TEXT,
    val inputFilters: Array<InputFilter>? = null,
    val maxLength: Int? = null,
    var text: String? = null,
    var editable: Boolean = true,
    val inputValidator: InputValidator? = null,
    val showAddButton: Boolean = false,
    val imeOptions: Int = EditorInfo.IME_ACTION_DONE,
    val textInputLayoutBoxBgColor: Int = R.color.white,
    val boxBackgroundMode: BoxBackgroundMode = BoxBackgroundMode.BOX_BACKGROUND_FILLED,
    val textInputEditTextBgColor: Int = R.color.white,
    val hintTextColor: Int = R.color.cutty_sark,
    val hintDefaultTextColor: Int = R.color.cutty_sark,
    val bottomMargin: Int = 0,
) : AdapterDelegateItem {
    /**
     * Identity joins the hint and the description. A null description adds the text "null", so
     * hint "Name" gives "Namenull".
     */
    override fun comparisonId(): String {
        return hint + description
    }
}
