/*
 * Adapter item for a search hit whose comparison id is its title, so results with equal titles
 * share one id.
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.faq.SectionModel

class FaqSearchResult(val title: String, val sectionModel: SectionModel) :
    AdapterDelegateItem {
    override fun comparisonId(): String {
       return title
    }
}
