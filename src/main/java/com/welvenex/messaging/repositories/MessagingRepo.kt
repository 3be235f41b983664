/*
 * Fetches, reads and deletes in-app messages for the current member. Each call first resolves the
 * member number through MemberRepo, then runs the matching use case. Only the list fetch feeds
 * messagesSubject, which caches the last list. markMessageAsRead edits a cached row in place and
 * re-emits it, so observers and latestMessages see the read state without another fetch.
 */
package com.welvenex.messaging.repositories

import welvenex.core.repositories.MemberRepo
import welvenex.core.usecases.messaging.DeleteInAppMessageUseCase
import welvenex.core.usecases.messaging.GetInAppMessageUseCase
import welvenex.core.usecases.messaging.GetListInAppMessagesUseCase
import welvenex.core.usecases.messaging.models.InAppMessageModel
import welvenex.core.usecases.messaging.models.InAppMessageReadRowModel
import welvenex.core.usecases.messaging.models.isUnread
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import okhttp3.ResponseBody

class MessagingRepo(private val memberRepo: MemberRepo) {

    /**
     * Starts with an empty list, so value stays non-null until the subject terminates.
     */
    internal val messagesSubject: BehaviorSubject<List<InAppMessageReadRowModel>> = BehaviorSubject.createDefault(listOf())

    val latestMessages: List<InAppMessageReadRowModel> get() = messagesSubject.value ?: emptyList()

    fun getListInAppMessagesSingle(): Single<List<InAppMessageReadRowModel>> {
        // latestMessages is read when this Single is built, not when it fails. A failure in the
        // member lookup or the use case therefore yields the cache as it stood at call time. A
        // success replaces the cache before it is returned.
        return memberRepo.getMyWelveNexNumberSingle().flatMap { memberNumber ->
            GetListInAppMessagesUseCase(memberNumber)
                .single()
                .doOnSuccess { messagesSubject.onNext(it.inAppMessages) }
                .map { it.inAppMessages }
        }.onErrorReturnItem(latestMessages)
    }

    fun getInAppMessageSingle(messageKey: String): Single<InAppMessageModel> {
        return memberRepo.getMyWelveNexNumberSingle().flatMap { memberNumber ->
            GetInAppMessageUseCase(memberNumber, messageKey)
                .single()
                .map { usecaseResponse -> usecaseResponse.inAppMessage }
        }
    }

    fun deleteInAppMessageSingle(messageKey: String): Single<ResponseBody> {
        return memberRepo.getMyWelveNexNumberSingle().flatMap { memberNumber ->
            DeleteInAppMessageUseCase(memberNumber, messageKey)
                .single()
        }
    }

    fun markMessageAsRead(messageKey: String) {
        // Nothing happens if the key is not cached or the row is already read.
        latestMessages.firstOrNull { it.inAppMessageKey == messageKey }.also { model ->
            if (model != null && model.isUnread()) {
                model.isRead = true
                messagesSubject.onNext(latestMessages)
            }
        }
    }
}
