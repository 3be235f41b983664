/*
 * Wraps an FAQ response item for the adapter, using its question text as the comparison id, so
 * identical texts share one id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.faq.FaqMenuSectionResponseItem

class FaqMenuSectionItem constructor(val faqMenuSectionResponseItem: FaqMenuSectionResponseItem) :
    AdapterDelegateItem {
    override fun comparisonId(): String {
        return faqMenuSectionResponseItem.questionText
    }
}
