/*
 * Hosts a WebViewWrapper view. The URL and optional text size travel through the arguments bundle
 * that newInstance builds, and onCreate reads them back. Once the view exists, the fragment
 * registers itself for URL and title callbacks, applies the text size and a user agent extended
 * with the app version, then loads the URL. For the registration help-text path it instead loads
 * inline HTML fetched by GetRegistrationHelpTextUseCase. Titles, external redirects, back presses
 * and resume are handled through the wrapper.
 */
package com.welvenex.webwrapper

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welvenex.webwrapper.databinding.FragmentWebBinding
import welvenex.core.EhBuildConfig
import welvenex.core.usecases.register.GetRegistrationHelpTextUseCase
import org.koin.android.ext.android.inject

class WebFragment : Fragment(
    R.layout.fragment_web
), HistoryBack, WebViewWrapper.OnUrlCallback, WebViewWrapper.OnTitleCallback {
    private var _binding: FragmentWebBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private lateinit var url: String
    private var textSize: Int? = null
    private val buildConfig: EhBuildConfig by inject()

    private val sBundleUrl = "sBundleUrl"
    private val sTextSize = "sTextSize"
    /**
     * A Bundle int cannot be null, so newInstance stores this in place of a null text size and
     * onCreate maps it back to null.
     */
    private val errorCode = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also { bundle ->
            bundle.getString(sBundleUrl, "")?.also {
                url = it
            }

            bundle.getInt(sTextSize).also {
                // newInstance(url) stores -1, so textSize becomes null here, while
                // newInstance(url, 18) stores 18, which is kept as 18.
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
        _binding = FragmentWebBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        binding.webViewWrapper.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webViewWrapper.setOnUrlCallback(this)
        binding.webViewWrapper.setOnTitleCallback(this)
        // Callbacks, text size and user agent are all set before the load call below, so the first
        // page already uses them.
        binding.webViewWrapper.setTextSize(textSize)

        val userAgent: String = binding.webViewWrapper.getUserAgent()
        // For a base agent A and version name V this gives "A [EH-ANDROID-V]".
        val customUserAgent = "$userAgent [EH-ANDROID-${buildConfig.VERSION_NAME}]"
        binding.webViewWrapper.setUserAgentString(customUserAgent)

        // This is a case-insensitive match on the registration help-text path, whose content comes
        // from the use case instead of being loaded by URL.
        if (url.contains("api/Application/v1/androidPhone/text/f7b41e58-6e1a-4244-b052-32741d6035c8", true)) {
            loadHelpText()
        } else {
            binding.webViewWrapper.loadUrl(url)
        }
    }

    private fun loadHelpText() {
        // On success the returned body is wrapped in a minimal HTML page that links style.css and
        // is loaded as inline data; on failure the host activity is finished.
        GetRegistrationHelpTextUseCase().execute(onSuccess = { body ->
            val text = "<!DOCTYPE html><html><head><link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\" /></head><body>$body</body></html>"
            binding.webViewWrapper.loadData(
                text,
                "text/html",
                "UTF-8"
            )
        }, onFailure = {
            activity?.finish()
        })
    }

    override fun onBackPressed(): Boolean {
        return binding.webViewWrapper.onBackPressed()
    }

    override fun onTitle(title: String) {
        // The help page is inline data, so its title is not copied to the activity, while every
        // other page's title is.
        if (!url.contains("api/Application/v1/androidPhone/text/f7b41e58-6e1a-4244-b052-32741d6035c8", true)) {
            activity?.setTitle(title)
        }
    }

    override fun handleUrlRedirect(url: String): Boolean {
        // This uses the redirect's own url parameter, which shadows the fragment's url field, and
        // NEW_TASK starts the handling app in its own task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can handle this URL; the redirect is dropped.
        }

        // The redirect is reported as handled whether or not an app was found.
        return true
    }

    companion object {
        var TAG = "WebFragment"

        @JvmStatic
        fun newInstance(url: String, textSize: Int? = null) =
            WebFragment().apply {
                // Supply arguments
                val sBundleUrl = "sBundleUrl"
                val sTextSize = "sTextSize"
                val args = Bundle()

                args.putString(sBundleUrl, url)
                args.putInt(sTextSize, textSize ?: errorCode)
                arguments = args
            }
    }
}
