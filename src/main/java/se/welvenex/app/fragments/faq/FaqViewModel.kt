/*
 * Forwards FAQ menu requests, keyed by language code, and section requests, keyed by session id
 * and language code, straight to the FAQ repository.
 */
package se.welvenex.app.fragments.faq

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.repositories.FaqRepo
import welvenex.core.repositories.MemberRepo

class FaqViewModel(val memberRepo: MemberRepo, val faqRepo: FaqRepo) : AutoDisposeViewModel() {

    fun getFaqMenu(languageCode: String) {
        faqRepo.getFaqMenu(languageCode)
    }

    fun getFaqMenuSection(sessionId: String, languageCode: String) {
        faqRepo.getFaqMenuSection(sessionId, languageCode)
    }
}
