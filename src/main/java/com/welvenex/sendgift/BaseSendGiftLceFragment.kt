/*
 * Base for send-gift screens that switch between a loading placeholder and a RecyclerView of
 * content. onCreateView inflates the binding. onViewCreated then looks up an optional toolbar and
 * padding view, pads the padding view by the top inset, and routes navigation clicks to back
 * press. Subclasses call showLceLoading and showLceContent to toggle states, only after
 * onCreateView has run.
 */
package com.welvenex.sendgift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.welvenex.sendgift.databinding.FragmentSendGiftLceBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.EventLogger
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

abstract class BaseSendGiftLceFragment(@LayoutRes contentLayoutId: Int = R.layout.fragment_send_gift_lce) : BaseFragment(contentLayoutId),
        AdapterDelegateAction.Callback {

    private var _binding: FragmentSendGiftLceBinding? = null
    /**
     * Throws while _binding is null, that is, before onCreateView.
     */
    val binding get() = _binding!!

    /**
     * Nullable because the lookup returns null when the layout has no view with this id, and every
     * use goes through a safe call.
     */
    var toolbar: Toolbar? = null
    var paddingHolder: View? = null

    val eventLogger : EventLogger by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSendGiftLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        paddingHolder = view.findViewById(R.id.paddingHolder)

        // The value passed to the callback becomes the holder's top padding, pushing content below
        // the top inset.
        withTopInset(view) {
            paddingHolder?.topPadding = it
        }

        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Loading and content are mutually exclusive: each call shows one view and hides the other.
     */
    fun showLceLoading() {
        binding.recyclerView.hide()
        binding.loadingHolder.root.show()
    }

    fun showLceContent() {
        binding.recyclerView.show()
        binding.loadingHolder.root.hide()
    }
}
