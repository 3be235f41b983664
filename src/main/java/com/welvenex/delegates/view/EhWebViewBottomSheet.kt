/*
 * Shows an HTML text passed as a fragment argument in a bottom sheet with a confirm button and a
 * close view. A caller creates the sheet with newInstance and attaches a Callback through
 * setOnCompletedCallback. Each button reports its own event and then dismisses, and onDismiss adds
 * onCompleted afterwards. The HTML lives in the arguments bundle and survives recreation. The
 * callback is a plain field, so a sheet the fragment manager rebuilds has none until it is set
 * again.
 */
package com.welvenex.delegates.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvenex.delegates.R
import com.welvenex.delegates.databinding.ItemWebviewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.extensions.hideIfNoText

/**
 * Argument key for the HTML the sheet shows.
 */
private const val HTML_CONTENT = "html_content"

/**
 * Bottom sheet showing an HTML text (stamp card and challenge information). The button reports
 * onSuccess, the close view onCancelled; every dismissal ends with onCompleted.
 */
class EhWebViewBottomSheet : BottomSheetDialogFragment() {
    /**
     * Every method has an empty default body, so a caller overrides only the events it needs.
     */
    interface Callback {
        fun onCompleted() {}
        fun onCancelled() {}
        fun onSuccess() {}
    }

    private var _binding: ItemWebviewBinding? = null
    /**
     * Throws if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var completedCallback: Callback? = null

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setOnCompletedCallback(callback: Callback): EhWebViewBottomSheet {
        completedCallback = callback
        return this
    }

    companion object {
        const val TAG = "EhWebViewBottomSheet"

        @JvmStatic
        fun newInstance(htmlContent: String): EhWebViewBottomSheet = EhWebViewBottomSheet().apply {
            isCancelable = true
            arguments = Bundle().apply { putString(HTML_CONTENT, htmlContent) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has effect only before the dialog is created, which is why it runs here rather
        // than in onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ItemWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument is passed on as an empty string rather than null.
        binding.webView.hideIfNoText(arguments?.getString(HTML_CONTENT).orEmpty())
        // The event callback runs before dismiss, so onSuccess or onCancelled always come before
        // onCompleted.
        binding.txtSubscribeButton.setOnClickListener {
            completedCallback?.onSuccess()
            dismiss()
        }
        binding.viewCloseButton.setOnClickListener {
            completedCallback?.onCancelled()
            dismiss()
        }
    }

    /**
     * This runs for every way the sheet closes, including back and an outside tap. onCompleted
     * therefore also fires when neither button was pressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        completedCallback?.onCompleted()
    }
}
