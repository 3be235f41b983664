/*
 * Abstract base screen for choosing a gift type that inflates the chooser layout, pads the view
 * under the status bar and sends toolbar navigation clicks to the activity's back handling. It
 * also switches between a loading placeholder and the list. The binding exists only between
 * onCreateView and onDestroyView, while toolbar and paddingHolder are looked up in onViewCreated.
 */
package com.welvenex.sendgift.giftchooser.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import com.welvenex.sendgift.R
import com.welvenex.sendgift.databinding.FragmentGiftChooserBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.BaseFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.withTopInset
import welvenex.core.analytics.EventLogger
import org.jetbrains.anko.setTopPadding
import org.koin.android.ext.android.inject

abstract class BaseGiftTypeChooserFragment(
  @LayoutRes layoutId: Int = R.layout.fragment_gift_chooser
) : BaseFragment(layoutId), AdapterDelegateAction.Callback {
  private var _binding: FragmentGiftChooserBinding? = null
  /**
   * Throws when read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  val binding get() = _binding!!

  val eventLogger: EventLogger by inject()

  var toolbar: Toolbar? = null
  var paddingHolder: View? = null

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    _binding = FragmentGiftChooserBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    toolbar = view.findViewById(R.id.toolbar)
    paddingHolder = view.findViewById(R.id.paddingHolder)
    // Only paddingHolder receives the top inset, so a layout without that id gets no padding.
    withTopInset(view) { paddingHolder?.setTopPadding(it) }

    toolbar?.setNavigationOnClickListener { activity?.onBackPressed() }
  }

  /**
   * Hides the list and shows the placeholder; showLceContent does the reverse.
   */
  fun showLceLoading() {
    binding.recyclerView.hide()
    binding.loadingHolder.root.show()
  }

  fun showLceContent() {
    binding.recyclerView.show()
    binding.loadingHolder.root.hide()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // After this, reading binding throws until the view is created again.
    _binding = null
  }

}
