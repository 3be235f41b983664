/*
 * Shows a "how it works" page by rendering an HTML string passed as a navigation argument inside a
 * WebView. onCreateView inflates the binding. onViewCreated sets the toolbar title and back
 * action, applies the top inset to the padding holder, and loads the HTML over a transparent
 * background. onResume reports the screen to the injected tracker.
 */
package com.welvenex.subscription.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.FragmentHowItWorksSubscriptionBinding
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.ScreenTracker
import org.jetbrains.anko.setTopPadding
import org.koin.android.ext.android.inject

class SubscriptionHowItWorksFragment(
    @LayoutRes layoutId: Int = R.layout.fragment_how_it_works_subscription,
) : BaseFragment(layoutId) {
    private var _binding: FragmentHowItWorksSubscriptionBinding? = null
    private val binding get() = _binding!!
    /**
     * Nullable because the layout lookups in onViewCreated may find nothing, and every use goes
     * through a safe call.
     */
    private var toolbar: Toolbar? = null
    private var paddingHolder: View? = null
    private val screenTracker: ScreenTracker by inject()

    private val args: SubscriptionHowItWorksFragmentArgs by navArgs()
    /**
     * Lazy, so the argument is first read when the page is loaded in onViewCreated.
     */
    private val howItWorksHtmlText: String by lazy { args.howItWorksHtmlText }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHowItWorksSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)

        toolbar?.title = getString(R.string.how_it_works)
        toolbar?.setNavigationOnClickListener {
            // Hands back navigation to the activity; the confirmation screen instead finishes the
            // activity outright.
            activity?.onBackPressed()
        }

        withTopInset(view) {
            paddingHolder?.setTopPadding(it)
        }

        val myWebView: WebView = binding.viewHowItWorksWebView
        with(myWebView) {
            // A transparent WebView lets the fragment's own background show behind the HTML page.
            setBackgroundColor(Color.TRANSPARENT)
            // The HTML is loaded from the string with a null base URL, so relative links or images
            // in it have no base to resolve against.
            loadDataWithBaseURL(null, howItWorksHtmlText, "text/html", "utf-8", null)
        }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }
}
