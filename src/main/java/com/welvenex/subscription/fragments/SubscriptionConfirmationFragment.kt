/*
 * Shows the result screen after a subscription change, driven by two navigation arguments: a flag
 * that says whether the outcome was positive, and a body message. onCreateView inflates the view
 * binding. onViewCreated then sets up the toolbar and the top inset padding, switches the image
 * and title for the negative case, fills the body text and wires the button back to the
 * subscription menu. onResume reports the screen to the injected tracker.
 */
package com.welvenex.subscription.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.welvenex.subscription.R
import com.welvenex.subscription.databinding.FragmentConfirmationSubscriptionBinding
import welvenex.common.extensions.safeNavigate
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.ScreenTracker
import org.jetbrains.anko.setTopPadding
import org.koin.android.ext.android.inject

class SubscriptionConfirmationFragment(
    @LayoutRes layoutId: Int = R.layout.fragment_confirmation_subscription,
) : BaseFragment(layoutId) {
    private var _binding: FragmentConfirmationSubscriptionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView assigns _binding, so view access
     * must stay within the view lifecycle.
     */
    private val binding get() = _binding!!
    private val screenTracker: ScreenTracker by inject()

    private val args: SubscriptionConfirmationFragmentArgs by navArgs()
    /**
     * Lazy, so the arguments are first read in onViewCreated, once the fragment's arguments are
     * attached.
     */
    private val isPositive by lazy { args.isPositiveConfirmation }
    private val message by lazy { args.message }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConfirmationSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        val paddingHolder: ConstraintLayout? = view.findViewById(R.id.paddingHolder)

        // The toolbar and padding holder are looked up as nullable, so a layout without them skips
        // these calls instead of crashing.
        toolbar?.setTitle(R.string.gift_type_subscription)
        toolbar?.setNavigationOnClickListener {
            // Closes the whole activity rather than popping back to the previous screen.
            requireActivity().finish()
        }

        withTopInset(view) {
            paddingHolder?.setTopPadding(it)
        }

        // Only the negative case overrides the image and title; a positive result keeps the
        // layout's defaults.
        if (isPositive.not()) {
            binding.imgConfirmation.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_confirmation_negative))
            binding.txtTitle.text = getString(R.string.subscription_unsubscribed_title)
        }

        binding.txtBody.text = message
        binding.btnBackToMainPage.setOnClickListener {
            safeNavigate(SubscriptionConfirmationFragmentDirections.actionSubscriptionConfirmationFragmentToSubscriptionMenuFragment())
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracking here rather than at creation reports the screen each time it becomes visible
        // again.
        screenTracker.trackScreen(this)
    }
}
