/*
 * Shows one message in a full-screen dialog. onViewCreated reads the message key from the
 * arguments, wires the delegate adapter, starts the fetch through the shared MessagingViewModel
 * and marks the message read. On success the list gets a details item and a button item built from
 * latestMessage, the loading holder is hidden, and a separate delayed-loading overlay is hidden
 * either at once or after an extra delay for HTML messages. The call-to-action button swaps the
 * list for the web view wrapper.
 */
package com.welvenex.messaging.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.common.ui.FullscreenDialogBase
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.messaging.R
import com.welvenex.messaging.delegates.MessageButtonDelegate
import com.welvenex.messaging.delegates.MessageButtonItem
import com.welvenex.messaging.delegates.MyMessageDetailsDelegate
import com.welvenex.messaging.delegates.MyMessageDetailsItem
import com.welvenex.messaging.util.FooterLinearLayoutManager
import com.welvenex.messaging.util.tryToRedirect
import com.welvenex.messaging.viewmodels.MessagingViewModel
import com.welvenex.webwrapper.WebViewWrapper
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.error.showError
import welvenex.core.usecases.messaging.models.isHtml
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MessagingFullscreenDialog : FullscreenDialogBase(R.layout.fragment_lce_messaging) {

    /**
     * Shared with the hosting activity, so this dialog works on the same message state as the
     * activity's other screens.
     */
    private val messagingViewModel: MessagingViewModel by sharedViewModel()
    private val adapter: EhDelegatesAdapter by inject()

    /**
     * These stay null until onViewCreated looks them up, and every use goes through ?., so calls
     * made before then do nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var loadingHolder: ConstraintLayout? = null
    private var delayedLoadingHolder: ConstraintLayout? = null
    private var webViewWrapper: WebViewWrapper? = null
    private var toolbarHolder: ConstraintLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_lce_messaging, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView = view.findViewById(R.id.recyclerView)
        loadingHolder = view.findViewById(R.id.loadingHolder)
        delayedLoadingHolder = view.findViewById(R.id.delayedLoadingHolder)
        webViewWrapper = view.findViewById(R.id.webViewWrapper)
        toolbarHolder = view.findViewById(R.id.toolbarHolder)

        // The top inset becomes top padding on paddingHolder so the content clears it.
        withTopInset(view) { topInset ->
            view.findViewById<ConstraintLayout>(R.id.paddingHolder)?.topPadding = topInset
        }

        adapter.addDelegates(MyMessageDetailsDelegate(), MessageButtonDelegate())
        recyclerView?.adapter = adapter as RecyclerView.Adapter<*>
        adapter.setActionCallback(this)
        hideOriginalToolbar()

        // A missing argument becomes an empty key rather than a crash, and that key is still
        // fetched and marked read.
        val messageKey = requireArguments().getString(MESSAGE_KEY).orEmpty()

        fetchMessage(messageKey)
        messagingViewModel.markMessageAsRead(messageKey)

        recyclerView?.run {
            layoutManager = FooterLinearLayoutManager(requireContext())
        }
    }

    private fun fetchMessage(messageKey: String) {
        showLceLoading()
        // Disposed at ON_DESTROY so neither callback touches views after the dialog is destroyed.
        // The success block ignores the emitted value and populateView reads latestMessage, so
        // this relies on the view model holding the fetched message by then.
        messagingViewModel.getMessage(messageKey)
            .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                populateView()
                showLceContent()
                observeExtraDelayToLetWebViewFullyRender()
            }, ::showLceError)
    }

    /**
     * Both LCE states keep the list visible and only toggle the loading holder; the
     * delayed-loading overlay is handled elsewhere.
     */
    fun showLceLoading() {
        recyclerView?.show()
        loadingHolder?.show()
    }

    fun showLceContent() {
        recyclerView?.show()
        loadingHolder?.hide()
    }

    private fun showLceError(throwable: Throwable) {
        recyclerView?.show()
        loadingHolder?.hide()
        showError(throwable)
    }

    private fun hideDelayedLoading() {
        delayedLoadingHolder?.hide()
    }

    private fun observeExtraDelayToLetWebViewFullyRender() {
        // HTML messages keep the delayed-loading overlay until the extra delay emits, which gives
        // the web content time to render; other messages drop it immediately.
        if (messagingViewModel.latestMessage.isHtml()) {
            // Subscribed on the io scheduler and observed on the main thread, because hiding the
            // overlay is a view change.
            messagingViewModel
                .getExtraDelayForWebViewRendering()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    hideDelayedLoading()
                }
        } else {
            hideDelayedLoading()
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        // There is no else branch, so any other adapter action is ignored.
        when (action) {
            is MessageButtonDelegate.Action.CallToActionButtonOnClick -> {
                val url = messagingViewModel.latestMessage.callToActionUrl

                // The list is hidden and the wrapper shown before tryToRedirect runs; the block
                // passed to it loads the same URL into the wrapper.
                showWebViewContent()
                requireActivity().tryToRedirect(url) {
                    webViewWrapper?.loadUrl(url)
                }
            }
        }
    }

    private fun hideOriginalToolbar() {
        toolbarHolder?.hide()
    }

    private fun showWebViewContent() {
        recyclerView?.hide()
        webViewWrapper?.show()
    }

    private fun populateView() {
        val viewItems = mutableListOf<AdapterDelegateItem>()

        // The details item comes first and the button item second; setItems receives this two-item
        // list.
        viewItems += MyMessageDetailsItem(messagingViewModel.latestMessage)
        viewItems += MessageButtonItem(messagingViewModel.latestMessage)

        adapter.setItems(viewItems)
    }

    companion object {
        const val MESSAGE_KEY = "MESSAGE_KEY"
        /**
         * Stores the key under MESSAGE_KEY, which onViewCreated reads back through
         * requireArguments.
         */
        fun getInstance(messageKey: String): MessagingFullscreenDialog {
            return MessagingFullscreenDialog().apply {
                arguments = Bundle().apply { putString(MESSAGE_KEY, messageKey) }
            }
        }
    }
}
