package welvenex.core

import android.text.SpannableString

/**
 * Marks text as an in stock label.
 */
class InStockSpannableString(source: String) : SpannableString(source)
