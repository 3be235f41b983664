/*
 * Opens a full-screen message dialog from a Fragment or an AppCompatActivity, as a Completable
 * that runs on the main thread. Video content gets the video dialog and other content gets the
 * standard one. Any other context, or an unavailable FullscreenDialogBase, completes without
 * showing anything, and errors are turned into completion by onErrorComplete.
 */
package com.welvenex.messaging

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.welvenex.common.ui.FullscreenDialogBase
import com.welvenex.common.ui.FullscreenDialogBuilder
import com.welvenex.messaging.fragments.MessageVideoDialogFragment
import com.welvenex.messaging.fragments.MessagingFullscreenDialog

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

internal class FullscreenMessagingDialogBuilderImpl : FullscreenDialogBuilder {

    override fun buildMessageDetails(context: Any, messageKey: String, isVideoContent: Boolean): Completable {
        return Completable.fromCallable {
            // A Fragment uses its activity's manager; requireActivity throws when the Fragment is
            // detached, and that error ends as plain completion.
            val fragmentManager: FragmentManager? = when (context) {
                is Fragment -> context.requireActivity().supportFragmentManager
                is AppCompatActivity -> context.supportFragmentManager
                else -> null
            }

            if (fragmentManager != null && FullscreenDialogBase.isAvailable) {
                if (isVideoContent) {
                    MessageVideoDialogFragment.getInstance(messageKey)
                } else {
                    MessagingFullscreenDialog.getInstance(messageKey)
                }.show(fragmentManager, "dialog")
            }
        }.onErrorComplete().subscribeOn(AndroidSchedulers.mainThread())
    }
}
