/*
 * Shows a URL or the registration help text in a plain WebView, reading its arguments the same way
 * WebFragment does. For the help-text path, HTML fetched through GetRegistrationHelpTextUseCase is
 * loaded in place of the URL, and initWebView then installs the clients and settings. The
 * WebViewClient keeps every navigation inside the view except URLs whose query holds a nested
 * link. handleDeepLink turns such a URL into an app deep-link intent and finishes the host
 * activity. Page titles go to the activity title except on the help page.
 */
package com.welvenex.webwrapper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.welvenex.webwrapper.databinding.FragmentWebViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import welvenex.core.EhBuildConfig
import welvenex.core.usecases.register.GetRegistrationHelpTextUseCase
import org.koin.android.ext.android.inject

/**
 * Plain WebView variant: links carrying a "link" query parameter are turned into in-app deep links,
 * all others load inside this view.
 */
class WebViewFragment : Fragment(R.layout.fragment_web_view) {
    private var _binding: FragmentWebViewBinding? = null
    private val binding get() = _binding!!

    private lateinit var url: String
    private var textSize: Int? = null
    private val buildConfig: EhBuildConfig by inject()

    private val sBundleUrl = "sBundleUrl"
    private val sTextSize = "sTextSize"
    /**
     * This marks an absent text size in the arguments bundle, and onCreate turns it back into
     * null.
     */
    private val errorCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also { bundle ->
            bundle.getString(sBundleUrl, "")?.also {
                url = it
            }

            bundle.getInt(sTextSize).also {
                // newInstance(url) stores -1, which yields null here, while newInstance(url, 16)
                // yields 16.
                textSize = if (it == errorCode) {
                    null
                } else {
                    it
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is a case-insensitive match on the help-text path, whose content is fetched by the
        // use case rather than loaded by URL.
        if (url.contains("api/Application/v1/androidPhone/text/f7b41e58-6e1a-4244-b052-32741d6035c8", true)) {
            loadHelpText()
        } else {
            binding.webView.loadUrl(url)
        }
        initWebView()
    }

    private fun initWebView() {
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.webViewClient = object : WebViewClient() {
            // Every branch returns true, so the WebView never navigates on its own, and ordinary
            // URLs are reloaded explicitly through view.loadUrl so they stay in this view.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val deepUri = Uri.parse(url)
                val deepUrl = deepUri.toString()
                // A URL containing "link" is treated as a deep link candidate only when it
                // carries a "link" query parameter; ordinary URLs load normally.
                if (deepUrl.contains("link", true) && deepUri.isHierarchical && deepUri.getQueryParameter("link") != null) {
                    // The isHierarchical test above guards getQueryParameter, which throws
                    // UnsupportedOperationException for opaque URIs such as mailto ones.
                    handleDeepLink(deepUri)
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // checks if the help text is being loaded and does not show the help text url as a title
                if (!url.contains("api/Application/v1/androidPhone/text/f7b41e58-6e1a-4244-b052-32741d6035c8", true)) {
                    activity?.title = view.title
                }
            }
        }

        // clearCache(true) removes the disk cache files as well as the in-memory cache.
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.settings.domStorageEnabled = true
        // JavaScript and DOM storage are enabled for loaded pages, and JavaScript may also open
        // windows without a user gesture.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.isHorizontalScrollBarEnabled = false
    }

    private fun handleDeepLink(deepUri: Uri) {
        try {
            // The link value is parsed as a URI of its own, and its screen parameter names the
            // destination; for example, a nested link carrying screen=orders gives an app deep
            // link whose path is orders.
            val extra = deepUri.getQueryParameter("link")
            if (extra != null) {
                val deepLinkUri = Uri.parse(extra)
                val destination = deepLinkUri.getQueryParameter("screen")

                // A missing or empty screen parameter ends here without opening anything or
                // logging.
                if (destination.isNullOrEmpty()) {
                    return
                }

                val eHDeepLinkUrl = "eh://app.cafe-app.example/$destination"

                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(eHDeepLinkUrl))
                // finish is reached only if startActivity did not throw, so the current screen
                // stays open when no app handles the deep link.
                startActivity(intent)
                requireActivity().finish()
            } else {
                // This records a non-fatal report to Crashlytics; the caller has already checked
                // that this parameter is present.
                FirebaseCrashlytics.getInstance().recordException(RuntimeException("Url did not have value for Link Parameter"))
            }
        } catch (e: ActivityNotFoundException) {
            // No activity matched the deep-link intent, so the failure is reported to Crashlytics
            // and the page stays as it is.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun loadHelpText() {
        // The fetched body is wrapped in a minimal HTML page that links style.css and is loaded as
        // inline data; a failure finishes the host activity.
        GetRegistrationHelpTextUseCase().execute(onSuccess = { body ->
            val text = "<!DOCTYPE html><html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /></head><body>$body</body></html>"
            binding.webView.loadData(
                text,
                "text/html",
                "UTF-8"
            )
        }, onFailure = {
            activity?.finish()
        })
    }

    companion object {
        var TAG = "WebFragment"

        @JvmStatic
        fun newInstance(url: String, textSize: Int? = null) =
            WebViewFragment().apply {
                // Supply arguments
                val sBundleUrl = "sBundleUrl"
                // These keys must match the instance fields that onCreate reads, and a null
                // textSize is stored as errorCode.
                val sTextSize = "sTextSize"
                val args = Bundle()

                args.putString(sBundleUrl, url)
                args.putInt(sTextSize, textSize ?: errorCode)
                arguments = args
            }
    }
}
