/*
 * Shows the user's message inbox. On view creation it loads messages from the messaging view model
 * and, in developer mode, appends locally stored silent push events. The result becomes adapter
 * items: message rows with dividers, or a single empty state. Clicks come back from the adapter
 * through onAction, which opens a message (a video activity or the standard detail screen),
 * deletes it, or leaves for an external link from the empty state. A successful delete calls
 * fetchMessages again, so the list is rebuilt from a fresh load, and every Rx subscription here is
 * bound to the fragment lifecycle through AutoDispose.
 */
package com.welvenex.messaging.fragments

import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.EmptyStateViewDelegate
import com.welvenex.delegates.delegates.EmptyStateViewItem
import com.welvenex.events.EventViewModel
import com.welvenex.messaging.R
import com.welvenex.messaging.activities.MessagingVideoActivity
import com.welvenex.messaging.delegates.MyMessageInboxItem
import com.welvenex.messaging.delegates.MyMessageInboxItemDelegate
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.prefs.EhPrefs
import welvenex.core.usecases.messaging.models.DisplayType
import welvenex.core.usecases.messaging.models.InAppContentType
import welvenex.core.usecases.messaging.models.InAppMessageReadRowModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageInboxFragment : BaseMessagingLceFragment() {

    /**
     * Obtained with sharedViewModel, so the instance is scoped to the host activity rather than to
     * this fragment.
     */
    private val messagingViewModel: MessagingViewModel by sharedViewModel()
    private val eventViewModel: EventViewModel by viewModel()
    private val screenTracker: ScreenTracker by inject()
    private val adapter: EhDelegatesAdapter by inject()
    private val eventLogger: EventLogger by inject()
    private val prefs: EhPrefs by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar?.title = getString(R.string.profile_mymessages)
        adapter.addDelegates(MyMessageInboxItemDelegate())
        // The cast throws ClassCastException if the injected adapter is not a
        // RecyclerView.Adapter.
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>
        // Registers this fragment as the receiver of item clicks, which arrive in onAction.
        adapter.setActionCallback(this)

        fetchMessages()
    }

    private fun fetchMessages() {
        // The loading state stays until the load succeeds (content) or fails (showLceError).
        showLceLoading()

        // Disposed at ON_DESTROY, so a result that arrives after the fragment is destroyed is
        // dropped.
        messagingViewModel.getMessages()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                // Renders the list, either at once or after the silent push events arrive.
                getSilentPushMessages(it)

                showLceContent()
                hideDelayedLoading()

                // Read after the load so the count sent to analytics reflects the messages just
                // fetched.
                val unreadCount = messagingViewModel.unreadCount()
                eventLogger.setUserPropertyUnreadMessage(unreadCount)
            }, this::showLceError)
    }

    // In developer mode, locally stored silent push events are listed after the inbox messages.
    private fun getSilentPushMessages(messages: List<InAppMessageReadRowModel>) {
        // Comparing with true means a null preference counts as disabled.
        if (prefs.DEVELOPER_MODE == true) {
            // Inbox messages are sorted newest first by visibleFrom. Silent push rows are appended
            // after them, so they always follow every inbox message whatever their dates.
            val newMessages = messages.sortedByDescending { it.visibleFrom }.toMutableList()
            // Disposed at ON_PAUSE rather than ON_DESTROY. distinctUntilChanged skips an emission
            // equal to the previous one.
            eventViewModel.observeEvents()
                .distinctUntilChanged()
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_PAUSE)))
                .subscribe({
                    // Events are ordered newest first by their created value.
                    with(it.sortedByDescending { it.created }) {
                        this.forEach {
                            // Each event becomes a TEXT row with DisplayType.NONE, the silent_push
                            // label and the event name. Its created value fills two positions, and
                            // the other string fields are empty.
                            newMessages.add(
                                InAppMessageReadRowModel(
                                    "",
                                    "",
                                    getString(R.string.silent_push),
                                    it.eventName,
                                    InAppContentType.TEXT,
                                    false,
                                    DisplayType.NONE,
                                    it.created,
                                    "",
                                    it.created,
                                    "",
                                    "",
                                    ""
                                )
                            )
                        }
                    }
                    // If observing events fails, the messages are shown as received, without the
                    // sort.
                    populateViews(newMessages)
                }, { populateViews(messages) })
        } else {
            populateViews(messages)
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, including returns from a detail screen.
        screenTracker.trackScreen(this)
    }

    override fun onAction(action: AdapterDelegateAction) {
        when (action) {
            is MyMessageInboxItemDelegate.Action.ClickOpenMessageAction -> navigateToDetails(
                action.messageKey,
                action.contentType,
                action.pushMessageText,
                action.created,
                action.isSilentPush
            )
            is MyMessageInboxItemDelegate.Action.ClickDeleteItemAction -> deleteMessage(
                action.messageKey,
                action.isSilentPush
            )
            is EmptyStateViewDelegate.Action.ClickAction -> {
                // The host activity is finished, and then the pre-order URI is opened with an
                // ACTION_VIEW intent.
                activity?.finish()
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(Constants.Intents.PRE_ORDER.uri)
                    )
                )
            }
        }
    }

    private fun navigateToDetails(
        messageKey: String,
        contentType: InAppContentType,
        pushMessageText: String,
        created: String,
        isSilentPush: Boolean
    ) {
        // The view is logged and the message marked as read before leaving this screen.
        eventLogger.viewInboxMessage(messageKey)

        messagingViewModel.markMessageAsRead(messageKey)
        // VIDEO and VIDEO_WITH_TEXT open MessagingVideoActivity, which is skipped when the
        // fragment has no context. Every other type navigates to the standard message screen with
        // the key, silent flag, text and created value.
        when (contentType) {
            InAppContentType.VIDEO,
            InAppContentType.VIDEO_WITH_TEXT ->
                context?.let { startActivity(MessagingVideoActivity.getIntent(it,messageKey, true)) }
            else -> safeNavigate(
                MessageInboxFragmentDirections.actionMessageInboxFragmentToMyMessageStandardFragment(
                    messageKey,
                    isSilentPush,
                    pushMessageText,
                    created
                )
            )
        }
    }

    private fun deleteMessage(messageKey: String, isSilentPush: Boolean) {
        // A silent push row clears every stored event, not only the clicked one, and then reloads
        // the list. No loading state is shown for this path.
        if (isSilentPush) {
            eventViewModel.deleteAllEvents()
                .ignoreElement()
                .`as`(AutoDispose.autoDisposable<Any>(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe { fetchMessages() }
        } else {
            showLceLoading()
            // A regular message is deleted through the view model. On success the list is reloaded
            // and the deletion is logged; on failure the error state is shown.
            messagingViewModel.deleteMessage(messageKey)
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe({
                    fetchMessages()
                    eventLogger.deleteInboxMessage(messageKey)
                }, this::showLceError)
        }
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    private fun getPx(@DimenRes dimenResId: Int): Int {
        return requireContext().resources.getDimensionPixelSize(dimenResId)
    }

    private fun getColor(@ColorRes colorResId: Int): Int {
        return ContextCompat.getColor(requireContext(), colorResId)
    }

    private fun populateViews(messages: List<InAppMessageReadRowModel>) {
        val items = mutableListOf<AdapterDelegateItem>()

        // An empty list yields one empty state item. Its button click arrives as
        // EmptyStateViewDelegate.Action.ClickAction.
        if (messages.isEmpty()) {
            items.add(
                EmptyStateViewItem(
                    R.drawable.ic_empty_state_messages,
                    getString(R.string.message_list_empty_title),
                    getString(R.string.message_list_empty_details),
                    getString(R.string.message_list_empty_order_coffee_button_title)
                )
            )
        } else {
            messages
                .forEach {
                    // Each message is followed by a divider, so the list ends with a divider. For
                    // example, 3 messages produce 6 items.
                    items.add(MyMessageInboxItem(it))
                    items.add(
                        DividerItem(
                            getColor(R.color.tapa_30_percent),
                            getPx(R.dimen.material_baseline_grid_x4_5)
                        )
                    )
                }
        }

        // Replaces the adapter's whole item list on each call.
        adapter.setItems(items)
    }
}
