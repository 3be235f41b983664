package welvenex.core

import android.text.SpannableString

/**
 * Marks text as an out of stock label.
 */
class OutOfStockSpannableString(source: String) : SpannableString(source)
