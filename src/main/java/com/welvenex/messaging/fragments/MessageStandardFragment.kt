/*
 * Shows one in-app message as a details row and a button row in the base fragment's list.
 * onViewCreated picks a path from the navigation args. A silent push is built straight from the
 * args text. Any other message is fetched through the activity-scoped view model and read back
 * from its latestMessage. After content appears, the delayed loading overlay is hidden, at once or
 * after a render delay for HTML. onAction then handles the call-to-action button and the dialog
 * shown when ordering is switched off.
 */
package com.welvenex.messaging.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.PreorderDisableDialogDetailsDelegate
import com.welvenex.delegates.view.EhPreOrderDialog
import com.welvenex.messaging.R
import com.welvenex.messaging.delegates.MessageButtonDelegate
import com.welvenex.messaging.delegates.MessageButtonItem
import com.welvenex.messaging.delegates.MyMessageDetailsDelegate
import com.welvenex.messaging.delegates.MyMessageDetailsItem
import com.welvenex.messaging.util.FooterLinearLayoutManager
import com.welvenex.messaging.util.tryToRedirect
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.EventLogger
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.usecases.messaging.models.InAppContentType
import welvenex.core.usecases.messaging.models.InAppMessageModel
import welvenex.core.usecases.messaging.models.isHtml
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel


private const val PREORDER_DEEP_LINK = "eh://app.coffee-app.example/pre_order"

class MessageStandardFragment : BaseMessagingLceFragment() {
    /**
     * Activity-scoped, so the latestMessages list already loaded on the inbox screen is available
     * here for the toolbar title.
     */
    private val messagingViewModel by sharedViewModel<MessagingViewModel>()
    private val screenTracker by inject<ScreenTracker>()
    private val adapter by inject<EhDelegatesAdapter>()
    private val eventLogger by inject<EventLogger>()
    private val featureToggles: EhFeatureToggles by inject()
    private val args: MessageStandardFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation args are parsed only on first use, which is after the fragment has
     * its arguments.
     */
    private val messageKey: String by lazy { args.inAppMessageKey }
    private val isForSilentPush: Boolean by lazy { args.isForSilentPush }
    private val silentMessageText: String by lazy { args.pushMessageText }
    private val silentMessageCreatedAt: String by lazy { args.messageCreateAt }

    /**
     * Kept so the dialog's own click action can dismiss it later in onAction.
     */
    private var preorderDisabledDialog: AlertDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A silent push needs no fetch: the content comes from the args, so the delayed overlay is
        // hidden right away.
        if (isForSilentPush) {
            toolbar?.title = getString(R.string.silent_push)
            populateView(isSilentPush = true)
            hideDelayedLoading()
        } else {
            // firstOrNull yields a null title when the key is not in the cached list.
            toolbar?.title = messagingViewModel.latestMessages.firstOrNull { it.inAppMessageKey == messageKey }?.title
            fetchMessage()
        }

        // These delegates render the MyMessageDetailsItem and MessageButtonItem rows that
        // populateView builds.
        adapter.addDelegates(
            MyMessageDetailsDelegate(),
            MessageButtonDelegate()
        )
        binding.recyclerView.let {
            // Registering this fragment as the action callback routes button clicks to onAction.
            it.adapter = adapter as RecyclerView.Adapter<*>
            adapter.setActionCallback(this@MessageStandardFragment)
        }

        binding.recyclerView?.layoutManager = FooterLinearLayoutManager(requireContext())
    }

    private fun fetchMessage() {
        // The success handler ignores the emitted value and reads
        // messagingViewModel.latestMessage. It fills the list before showing it and starts the
        // render delay last.
        showLceLoading()
        // The subscription is disposed at ON_DESTROY, so the callbacks do not run after the view
        // is gone.
        messagingViewModel.getMessage1(messageKey)
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                {
                    populateView(false)
                    showLceContent()
                    observeExtraDelayToLetWebViewFullyRender()
                },
                ::showLceError
            )
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    // For HTML messages the loading indicator is hidden only after an extra delay, giving the WebView time to render.
    private fun observeExtraDelayToLetWebViewFullyRender() {
        if (messagingViewModel.latestMessage.isHtml()) {
            // The delay is subscribed on the io scheduler but observed on the main thread, because
            // hideDelayedLoading touches views. It is also disposed at ON_DESTROY.
            messagingViewModel.getExtraDelayForWebViewRendering().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe {
                    hideDelayedLoading()
                }
        } else {
            hideDelayedLoading()
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action is MessageButtonDelegate.Action.CallToActionButtonOnClick) {
            // The pair is (message key, call-to-action URL) from latestMessage; the click is
            // logged before any branch.
            with(messagingViewModel.latestMessage.inAppMessageKey to messagingViewModel.latestMessage.callToActionUrl) {
                eventLogger.logCTAButtonClick(first, second)

                // The URL match ignores case. The dialog appears only when ORDER_ENABLED is
                // exactly false; every other URL switches to the web view.
                if (second.equals("eh://app.sample-cafe.example/pre_order", true) && featureToggles.ORDER_ENABLED == false) {
                    // This fragment is passed as the dialog's callback, so its item clicks come
                    // back to onAction as ClickAction.
                    preorderDisabledDialog = EhPreOrderDialog.showPreorderDisableDialog(
                        context = requireContext(),
                        adapter = get(),
                        actionCallback = this@MessageStandardFragment
                    )
                    preorderDisabledDialog?.show()
                } else {
                    showWebViewContent()
                    // The lambda passed to tryToRedirect loads the same URL into the web view
                    // wrapper.
                    requireContext().tryToRedirect(second) {
                        binding.webViewWrapper?.loadUrl(second)
                    }
                }
            }
        } else if (action is PreorderDisableDialogDetailsDelegate.Action.ClickAction) {
            // Opens the dialog item's link with ACTION_VIEW, then closes the dialog.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(action.data.link)))
            preorderDisabledDialog?.dismiss()
        }
    }

    private fun populateView(isSilentPush: Boolean) {
        // The list always has two rows: details, then the button.
        mutableListOf<AdapterDelegateItem>().apply {
            if (isSilentPush) {
                // The silent-push row gets a new TEXT-type model made from the args, titled with
                // the silent_push string.
                add(
                    MyMessageDetailsItem(
                        InAppMessageModel(
                            title = getString(R.string.silent_push),
                            inAppContent = silentMessageText,
                            inAppContentType = InAppContentType.TEXT,
                            created = silentMessageCreatedAt
                        )
                    )
                )
            } else {
                add(MyMessageDetailsItem(messagingViewModel.latestMessage))
            }
            // The button row always takes latestMessage, even on the silent path; the isSilentPush
            // flag is passed through to it.
            add(MessageButtonItem(messagingViewModel.latestMessage, isSilentPush = isSilentPush))
        }.also {
            adapter.setItems(it)
        }
    }
}
