/*
 * Exposes in-app messages to the UI by passing list, detail, delete and read calls through to
 * MessagingRepo, and keeps the last fetched message in latestMessage. Fetching one message through
 * getMessage also refreshes the repo's list in the background, bound to this ViewModel.
 */
package com.welvenex.messaging.viewmodels

import com.welvenex.messaging.repositories.MessagingRepo
import com.uber.autodispose.AutoDispose

import welvenex.common.ui.rx.AutoDisposeViewModel
import welvenex.core.usecases.messaging.models.InAppMessageModel
import welvenex.core.usecases.messaging.models.InAppMessageReadRowModel
import welvenex.core.usecases.messaging.models.isUnread

import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

class MessagingViewModel(
    private val messagingRepo: MessagingRepo,
) : AutoDisposeViewModel() {

    /**
     * Holds an empty model until a getMessage or getMessage1 call succeeds.
     */
    var latestMessage = InAppMessageModel()

    /**
     * Read once at construction, while the two functions below read the repo property again on
     * each call.
     */
    val latestMessages: List<InAppMessageReadRowModel> = messagingRepo.latestMessages

    fun isAnyUnread(): Boolean = messagingRepo.latestMessages.any { it.isUnread() }

    fun unreadCount(): Int = messagingRepo.latestMessages.filter { !it.isRead }.size

    fun getMessages(): Single<List<InAppMessageReadRowModel>> = messagingRepo.getListInAppMessagesSingle()

    fun messagesSubject(): Observable<List<InAppMessageReadRowModel>> = messagingRepo.messagesSubject

    fun getMessage(messageKey: String): Single<InAppMessageModel> = messagingRepo.getInAppMessageSingle(messageKey)
        .doOnSuccess {
            latestMessage = it
            // Refetches the list and drops the result; the subscription uses this ViewModel as its
            // AutoDispose scope.
            getMessages().ignoreElement().`as`(AutoDispose.autoDisposable<Any>(this)).subscribe()
        }

    /**
     * Same as getMessage but without the list refresh.
     */
    fun getMessage1(messageKey: String): Single<InAppMessageModel> = messagingRepo.getInAppMessageSingle(messageKey)
        .doOnSuccess {
            latestMessage = it
        }

    fun deleteMessage(messageKey: String): Single<ResponseBody> = messagingRepo.deleteInAppMessageSingle(messageKey)

    fun markMessageAsRead(messageKey: String) = messagingRepo.markMessageAsRead(messageKey)

    /**
     * Emits 0 once after 500 ms, then completes.
     */
    internal fun getExtraDelayForWebViewRendering(): Observable<Long> {
        return Observable.timer(500, TimeUnit.MILLISECONDS)
    }
}
