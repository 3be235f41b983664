/*
 * Inflates the shared LCE layout and switches which of its recycler, loading and empty holders are
 * visible for the loading, content and error states. Subclasses call these show methods, which
 * reach the views through binding.
 */
package se.welvenex.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.error.showError

import se.welvenex.app.R
import se.welvenex.app.databinding.FragmentLceBinding

abstract class BaseLceFragment(@LayoutRes layout: Int = R.layout.fragment_lce) :
    BaseFragment(layout),
    AdapterDelegateAction.Callback {

    private var _binding: FragmentLceBinding? = null
    /**
     * Throws until onCreateView has set _binding, so the show methods must not run before the view
     * is created.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLceBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun showLceLoading() {
        binding.recyclerView.show()
        binding.loadingHolder.root.show()
        binding.emptyHolder.root.hide()
    }

    fun showLceContent() {
        binding.recyclerView.show()
        binding.loadingHolder.root.hide()
        binding.emptyHolder.root.hide()
    }

    /**
     * Unlike the other two states, this leaves the empty holder as it was and hands the throwable
     * to showError for display.
     */
    fun showLceError(t: Throwable) {
        binding.recyclerView.show()
        binding.loadingHolder.root.hide()
        showError(t)
    }
}
