/*
 * Hosts a screen that switches between a list, a loading holder and a web view inside one inflated
 * layout. The binding is created in onCreateView, and the views are looked up in onViewCreated, so
 * the helpers only affect the screen after both have run. Subclasses call the show/hide helpers to
 * move between loading, content, error and web states. The toolbar's back arrow asks the web view
 * wrapper first and falls back to the activity.
 */
package com.welvenex.messaging.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.messaging.R
import com.welvenex.messaging.databinding.FragmentLceMessagingBinding
import com.welvenex.webwrapper.WebViewWrapper
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.EventLogger
import welvenex.core.error.showError
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

/**
 * Base fragment for showing LCE (Loading-Content-Error) state.
 */
abstract class BaseMessagingLceFragment(
    layoutId: Int = R.layout.fragment_lce_messaging
) : BaseFragment(layoutId), AdapterDelegateAction.Callback {

    private var _binding: FragmentLceMessagingBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    val binding: FragmentLceMessagingBinding get() = _binding!!

    /**
     * Protected so subclasses can set the title; stays null if the layout has no view with
     * R.id.toolbar.
     */
    protected var toolbar: Toolbar? = null

    /**
     * These views are nullable and reached through safe calls, so each helper silently does
     * nothing for a view the layout lacks.
     */
    private var paddingHolder: View? = null
    private var recyclerView: RecyclerView? = null
    private var loadingHolder: View? = null
    private var webViewWrapper: WebViewWrapper? = null

    private val eventLogger by inject<EventLogger>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        _binding = FragmentLceMessagingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)
        recyclerView = view.findViewById(R.id.recyclerView)
        loadingHolder = view.findViewById(R.id.loadingHolder)
        webViewWrapper = view.findViewById(R.id.webViewWrapper)

        // The inset callback sets paddingHolder's top padding so content sits below the top inset.
        withTopInset(view) { topInset -> paddingHolder?.topPadding = topInset }

        toolbar?.setNavigationOnClickListener {
            // Only an explicit false falls through to the activity; if webViewWrapper is null, the
            // comparison is null == false, which is false, so the tap does nothing.
            if (webViewWrapper?.onBackPressed() == false) {
                activity?.onBackPressed()
            }
        }
    }

    protected fun showLceLoading() {
        recyclerView?.hide()
        loadingHolder?.show()
    }

    protected fun showLceContent() {
        recyclerView?.show()
        loadingHolder?.hide()
    }

    /**
     * The list is shown rather than hidden and the loading holder goes away, then showError
     * reports the throwable.
     */
    protected fun showLceError(t: Throwable) {
        recyclerView?.show()
        loadingHolder?.hide()
        showError(t)
    }

    protected fun showWebViewContent() {
        // loadingHolder is left as it was; only the list and the wrapper change.
        recyclerView?.hide()
        webViewWrapper?.show()
    }

    protected fun hideDelayedLoading() {
        // This goes through binding, not the looked-up views, so it needs onCreateView to have
        // run; delayedLoadingHolder is separate from loadingHolder.
        binding.delayedLoadingHolder.hide()
    }
}
