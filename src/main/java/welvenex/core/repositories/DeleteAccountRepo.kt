/*
 * Holds the messages shown before account deletion in a BehaviorSubject seeded with loading, and
 * offers the deletion request itself. getDeleteAccountDisplayMessages reads the first member model
 * and requests messages for the chosen type, the member's home country and the given language. It
 * pushes the wrapped result, or an error, into the subject. Unlike CurrentOrdersRepo, every result
 * replaces the current value, including over earlier content. resetValue puts loading back so
 * observers stop seeing stale messages. deleteAccount does not touch the subject.
 */
package welvenex.core.repositories

import welvenex.api.beproud.models.CreateAccountDeletionRequest
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.toStandardLceResource
import welvenex.core.model.MemberModel
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.deleteaccount.DeleteAccountMessagesUseCase
import welvenex.core.usecases.deleteaccount.DeleteAccountUseCase
import welvenex.core.usecases.deleteaccount.DeleteAccountUserMessagesModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class DeleteAccountRepo(private val memberRepo: MemberRepo) {

    private val deleteAccountUserMessagesSubject = BehaviorSubject.createDefault<LceResource<DeleteAccountUserMessagesModel>>(LceResource.loading())

    val deleteAccountUserMessagesResourceObservable: Observable<LceResource<DeleteAccountUserMessagesModel>>
        get() = deleteAccountUserMessagesSubject

    fun resetValue() {
        deleteAccountUserMessagesSubject.onNext(LceResource.loading())
    }

    /**
     * Returns nothing; callers get the result through deleteAccountUserMessagesResourceObservable
     * once the fetch finishes.
     */
    fun getDeleteAccountDisplayMessages(languageCode: String, messageTypeBeforeDeleteAccount: MessageTypeBeforeDeleteAccount){
        memberRepo.getMemberModelObservable()
                .firstOrError()
                .flatMap { fetch(it, messageTypeBeforeDeleteAccount, languageCode) }
                .toStandardLceResource()
                .subscribe({
                    deleteAccountUserMessagesSubject.onNext(it)
                }, {
                    deleteAccountUserMessagesSubject.onNext(LceResource.error(it))
                })
                .ignoreDisposable()
    }

    private fun fetch(memberModel: MemberModel, messageTypeBeforeDeleteAccount: MessageTypeBeforeDeleteAccount, languageCode: String): Single<DeleteAccountUserMessagesModel> {
        // The enum constant's name is sent as the message type, so renaming a constant changes the
        // request.
        return DeleteAccountMessagesUseCase(messageTypeBeforeDeleteAccount.name, memberModel.homeCountryCode, languageCode)
                .single()
    }

    fun deleteAccount(myWelveNexNumber: String, phoneNumber: String): Completable {
        // No request is made until the returned Completable is subscribed; fromSingle discards the
        // Single's value and completes on success or passes its error on.
        return Completable.fromSingle(
            DeleteAccountUseCase(
                myWelveNexNumber,
                CreateAccountDeletionRequest(
                    phoneNumber,
                    ""
                )
            ).single()
        )
    }

    enum class MessageTypeBeforeDeleteAccount {
        DeleteMyMembershipBeforeYouDelete, DeleteMyMembershipConfirmation
    }
}
