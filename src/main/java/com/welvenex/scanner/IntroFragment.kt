/*
 * Shows the scanner introduction with a close button and a continue button. Close cancels the
 * whole hosting activity with RESULT_CANCELED, and continue navigates through the scanner graph to
 * the scanner screen. View binding lives in _binding from onCreateView. The toolbar and padding
 * holder are looked up by id, so each one is optional. The screen is reported to the screen
 * tracker on every resume.
 */
package com.welvenex.scanner

import android.app.Activity.RESULT_CANCELED
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.welvenex.scanner.databinding.FragmentIntroBinding
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.ScreenTracker
import org.jetbrains.anko.topPadding
import org.koin.android.ext.android.inject

class IntroFragment : Fragment(R.layout.fragment_intro) {
    private val screenTracker: ScreenTracker by inject()
    private var _binding : FragmentIntroBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    var toolbar: Toolbar? = null
    var paddingHolder: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentIntroBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById<Toolbar>(R.id.toolbar)?.apply {
           setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.off_white))
        }

        paddingHolder = view.findViewById<View>(R.id.paddingHolder)

        // Pads the holder view's top by the status bar height the callback supplies, keeping
        // content below the status bar.
        withTopInset(view) {statusBarHeight ->
            paddingHolder?.topPadding = statusBarHeight
        }

        toolbar?.setTitle(R.string.title_scan_offers)
        toolbar?.setNavigationIcon(R.drawable.ic_close_24)
        toolbar?.setNavigationOnClickListener {
            // Sets the result before finish so the caller sees a cancel rather than a default
            // result.
            requireActivity().setResult(RESULT_CANCELED)
            requireActivity().finish()
            }

        binding.continueButton.setOnClickListener {
            findNavController().navigate(IntroFragmentDirections.actionIntroToScannerFragment())
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs in onResume rather than onCreate, so returning to this screen logs it again.
        screenTracker.trackScreen(this)
    }
}
