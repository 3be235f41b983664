/*
 * Wraps a SectionModel for the adapter; its comparison id is the section id as text, so id 7 gives
 * "7".
 */
package com.welvenex.delegates.delegates

import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.usecases.faq.SectionModel

class FaqSessionItem constructor(val sectionModel: SectionModel) : AdapterDelegateItem {
    override fun comparisonId(): String {
        return sectionModel.id.toString()
    }
}
