/*
 * Keeps the FAQ menu and one FAQ section as LCE resources that screens observe. Each
 * BehaviorSubject starts in the loading state and replays its latest value to new subscribers.
 * getFaqMenu and getFaqMenuSection start a use-case request and push its result into the matching
 * subject, or push the error wrapped in LceResource.error. Observers can subscribe before or after
 * a fetch and still receive the current state.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.faq.FaqDetailUseCase
import welvenex.core.usecases.faq.FaqMenuSectionModel
import welvenex.core.usecases.faq.FaqSectionMenuModel
import welvenex.core.usecases.faq.FaqUseCase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FaqRepo {
    private val faqMenuSubject = BehaviorSubject.createDefault<LceResource<FaqMenuSectionModel>>(LceResource.loading())
    private val faqMenuSectionSubject = BehaviorSubject.createDefault<LceResource<FaqSectionMenuModel>>(LceResource.loading())

    /**
     * Exposes the subject as a plain Observable, so callers can read states but cannot push their
     * own.
     */
    fun getFaqMenuSubjectResourceObservable(): Observable<LceResource<FaqMenuSectionModel>> {
        return faqMenuSubject
    }

    fun getFaqMenuSectionSubjectResourceObservable(): Observable<LceResource<FaqSectionMenuModel>> {
        return faqMenuSectionSubject
    }

    /**
     * Returns nothing; the outcome reaches callers only through faqMenuSubject.
     */
    fun getFaqMenu(languageCode: String) {
        FaqUseCase(languageCode = languageCode)
            .single()
            .toStandardLceResource()
            .subscribe(
                { resource -> faqMenuSubject.onNext(resource) },
                { error -> faqMenuSubject.onNext(LceResource.error(error)) }
            ).ignoreDisposable()
    }

    /**
     * Each call replaces the previous section in faqMenuSectionSubject, so observers see only the
     * most recently fetched section.
     */
    fun getFaqMenuSection(sessionId: String, languageCode: String) {
        FaqDetailUseCase(
            sessionId = sessionId,
            languageCode = languageCode
        ).single()
            .toStandardLceResource()
            .subscribe(
                { resource -> faqMenuSectionSubject.onNext(resource) },
                { error -> faqMenuSectionSubject.onNext(LceResource.error(error)) }
            ).ignoreDisposable()
    }

}
