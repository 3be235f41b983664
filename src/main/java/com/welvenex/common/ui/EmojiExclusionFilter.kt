package com.welvenex.common.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter that drops emoji (surrogate pairs and other symbols) from typed or pasted text.
 */
class EmojiExclusionFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (index in start until end) {
            val type = Character.getType(source[index])
            // Each char is tested on its own, so both halves of every surrogate pair are dropped.
            // This covers all such pairs, not just emoji.
            if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) {
                kept.append(source[index])
            }
        }
        // Null keeps the source as it is.
        return if (kept.length == end - start) null else kept
    }
}
