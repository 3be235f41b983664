/*
 * Declares one method that returns an RxJava Completable for a message key.
 */
package com.welvenex.common.ui

import io.reactivex.Completable

interface FullscreenDialogBuilder {
   fun buildMessageDetails(context: Any, messageKey: String, isVideoContent: Boolean): Completable
}
