/*
 * Loads the flash message for the member's home country and keeps its latest state in a
 * BehaviorSubject that starts at loading. fetchFlashMessage takes the first member model, runs the
 * use case, and pushes the wrapped result. Once content is held, only newer content replaces it.
 */
package welvenex.core.repositories

import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberModel
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.flashmessage.FlashMessageModel
import welvenex.core.usecases.flashmessage.GetFlashMessageUseCase

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class FlashMessageRepo(
        private val memberRepo: MemberRepo
) {
    private val flashMessageSubject = BehaviorSubject.createDefault<LceResource<FlashMessageModel>>(LceResource.loading())

    val flashMessageObservable: Observable<LceResource<FlashMessageModel>>
        get() = flashMessageSubject

    fun fetchFlashMessage() {
            // firstOrError ends the chain with an error if the member stream completes without
            // emitting.
            memberRepo.getMemberModelObservable().firstOrError()
                    .flatMap{
                        flashMessageSingle(it)
                    }.toStandardLceResource()
                    .subscribe(
                            {
                                // Existing content is only replaced by new content
                                if(flashMessageSubject.value is LceResource.Content && it !is LceResource.Content) {
                                } else{
                                    // Reached when nothing is held yet or the new item is content.
                                    // Failures from the error callback below are pushed without
                                    // this check.
                                    flashMessageSubject.onNext(it)
                                }
                            },
                            { flashMessageSubject.onNext(LceResource.error(it)) })
                    .ignoreDisposable()
    }

    /**
     * A new use case is built on each call from the member's home country code.
     */
    private fun flashMessageSingle(member: MemberModel) = GetFlashMessageUseCase(member.homeCountryCode).single()

}
