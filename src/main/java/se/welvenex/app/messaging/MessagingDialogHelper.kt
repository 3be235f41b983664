package se.welvenex.app.messaging

import com.welvenex.common.ui.FullscreenDialogBuilder
import com.welvenex.messaging.repositories.MessagingRepo
import welvenex.core.analytics.EventLogger
import welvenex.core.rx.ignoreDisposable
import welvenex.core.usecases.messaging.models.DisplayType
import welvenex.core.usecases.messaging.models.isExpired
import welvenex.core.usecases.messaging.models.isUnread
import welvenex.core.usecases.messaging.models.isVideoContent
import se.welvenex.app.analytics.ScreenNames
import timber.log.Timber

/**
 * Shows, over a tracked screen, the newest unread pop-up or takeover message whose showOnThisScreen
 * is that screen's deep-link name (ScreenNames.dynamicLinkScreens). Messages come from the repo's
 * cached list, so nothing is shown before the first message fetch.
 */
class MessagingDialogHelper(
    private val messagingRepo: MessagingRepo,
    private val fullscreenDialogBuilder: FullscreenDialogBuilder,
    private val eventLogger: EventLogger
) {

    /**
     * screen is handed on to the dialog builder; a screen with no deep-link name shows nothing.
     */
    fun maybeShowLatestUnreadScreenMessage(screen: Any, screenNameOverride: String?) {
        // Messages name their screen by its deep-link name: a title override such as "Faq" is
        // turned into one, otherwise the screen's class is looked up.
        val screenName = with(ScreenNames) { screenNameOverride?.toDynamicLinkName() }
            ?: ScreenNames.dynamicLinkScreens[screen::class]
            ?: return
        // Of several matches, the one created last wins; no match means no dialog.
        messagingRepo.latestMessages
            .filter {
                // Counts only unread, unexpired pop-ups or takeovers for this screen, compared
                // ignoring case.
                it.isUnread() && !it.isExpired() &&
                    (it.displayType == DisplayType.POP_UP || it.displayType == DisplayType.TAKE_OVER) &&
                    it.showOnThisScreen.equals(screenName, ignoreCase = true)
            }
            .maxByOrNull { it.created }
            ?.let { message ->
                eventLogger.viewInboxMessage(message.inAppMessageKey)
                // The view is logged before the dialog is built; a build failure is only logged,
                // and the subscription is not kept.
                fullscreenDialogBuilder.buildMessageDetails(screen, message.inAppMessageKey, message.isVideoContent())
                    .subscribe({}, { Timber.e(it) })
                    .ignoreDisposable()
            }
    }
}
