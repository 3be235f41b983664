/*
 * Shows a subclass's layout inside a shared fullscreen frame that has a close button. onCreateView
 * inflates the frame, and onViewCreated inflates the contentView resource into the frame's content
 * container and wires the close image to dismiss. The companion flag isAvailable is a single value
 * shared by every subclass: constructing any instance clears it, and dismissing an instance sets
 * it again.
 */
package com.welvenex.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import com.welvenex.common.R
import com.welvenex.common.databinding.DialogFullscreenBaseBinding
import welvenex.common.extensions.hide
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction

abstract class FullscreenDialogBase(@LayoutRes val contentView: Int) : DialogFragment(), AdapterDelegateAction.Callback {

    /**
     * Null until onCreateView runs, so the binding getter throws if it is used before then.
     */
    private var _binding: DialogFullscreenBaseBinding? = null
    private val binding get() = _binding!!

    companion object {
        var isAvailable = true
    }

    init {
        isAvailable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate because DialogFragment reads it when it builds the
        // dialog, which happens after this step.
        setStyle(STYLE_NORMAL, R.style.FullscreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogFullscreenBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is inflated without a parent, so it takes the container's default layout
        // params when addView attaches it.
        val contentLayout = View.inflate(requireContext(), contentView, null)
        binding.toolbarTakeOverHolder.imgCloseBtn.setOnClickListener {
            dismiss()
        }
        binding.viewContent.addView(contentLayout)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isAvailable = true
    }

    protected fun hideTakeOverToolbar() {
        // This hides the whole toolbar, close button included, and it needs the view to exist
        // already.
        binding.toolbarTakeOverHolder.root.hide()
    }
}
