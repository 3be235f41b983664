/*
 * Shows a list of adapter-delegate items in a bottom sheet dialog and reports the user's choice
 * through a Callback. The caller creates the sheet with newInstance, chains the callback and item
 * setters, then shows it. onViewCreated registers the delegates on the injected adapter, loads the
 * items and opens the sheet expanded. Button clicks arrive in onAction, which forwards them and
 * dismisses. onDismiss then reports takeAction: false after a button click, true for any other
 * close.
 */
package com.welvenex.delegates.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.welvenex.delegates.R
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.databinding.ConfirmMessageDisplayBinding
import com.welvenex.delegates.delegates.BottomSheetButtonDelegate
import com.welvenex.delegates.delegates.BottomSheetCloseButtonDelegate
import com.welvenex.delegates.delegates.ConfirmSendGiftDelegate
import com.welvenex.delegates.delegates.GiftReceivedDelegate
import com.welvenex.delegates.delegates.InfoMessagesDelegate
import com.welvenex.delegates.delegates.PaymentSuccessMessageDelegate
import com.welvenex.delegates.delegates.TopNotchDelegate
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import org.koin.android.ext.android.inject

class ConfirmMessagesBottomSheet : BottomSheetDialogFragment(), AdapterDelegateAction.Callback {
  companion object {
    const val TAG = "ConfirmMessagesBottomSheet"

    @JvmStatic
    fun newInstance(): ConfirmMessagesBottomSheet {
      return ConfirmMessagesBottomSheet().apply {
        isCancelable = true
      }
    }
  }

  private var _binding: ConfirmMessageDisplayBinding? = null
  /**
   * Throws if read before onCreateView has set _binding.
   */
  private val binding get() = _binding!!
  private val adapter: EhDelegatesAdapter by inject()

  private var completedCallback: Callback? = null
  fun setOnCompletedCallback(callback: Callback? ): ConfirmMessagesBottomSheet {
    this.completedCallback = callback
    return this
  }

  private var adapterDelegateItem: List<AdapterDelegateItem>? = null
  /**
   * The list is read only in onViewCreated, so a list set after the view exists is not shown.
   */
  fun setAdapterDelegateItem(adapterDelegateItem: List<AdapterDelegateItem>): ConfirmMessagesBottomSheet {
    this.adapterDelegateItem = adapterDelegateItem
    return this
  }

  /**
   * Stays true until a button click clears it, so onDismiss can tell a button close from any other
   * close.
   */
  private var takeAction: Boolean = true

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = ConfirmMessageDisplayBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The delegates built with this send their clicks back to onAction through the action callback
    // set below.
    adapter.addDelegates(
      GiftReceivedDelegate(),
      BottomSheetButtonDelegate(this),
      TopNotchDelegate(),
      InfoMessagesDelegate(),
      BottomSheetCloseButtonDelegate(this),
      ConfirmSendGiftDelegate(this),
      PaymentSuccessMessageDelegate(),
    )
    adapter.setActionCallback(this)
    binding.eventMessagesRecyclerView.adapter = adapter as RecyclerView.Adapter<*>
    // With no list set, the adapter is left without items from this sheet.
    adapterDelegateItem?.let { populateViews(it) }

    // Open the sheet fully expanded once the dialog is shown
    dialog?.setOnShowListener {
        dialog ->
      val bottomSheetDialog = dialog as BottomSheetDialog
      // design_bottom_sheet is the Material container that holds the content; setting
      // STATE_EXPANDED on its behavior stops the sheet opening at peek height.
      val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
      val behavior = BottomSheetBehavior.from(bottomSheet)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
  }

  private fun populateViews(adapterDelegateItem: List<AdapterDelegateItem>) {
    adapter.setItems(adapterDelegateItem)
  }

  override fun onAction(action: AdapterDelegateAction) {
    when (action) {
      is BottomSheetButtonDelegate.Action.ClickAction -> {
        // The callback gets takeAction before it is cleared. A positive click therefore yields
        // onPositiveButtonClick(true, item), then onDismiss(false).
        completedCallback?.onPositiveButtonClick(takeAction, action.item)
        takeAction = false
        dismiss()
      }
      is BottomSheetCloseButtonDelegate.Action.ClickAction -> {
        completedCallback?.onNegativeButtonClick(takeAction, action.item)
        takeAction = false
        dismiss()
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // Reports true only when no button was clicked, such as a swipe, back press or outside touch,
    // since the sheet is cancelable.
    completedCallback?.onDismiss(takeAction)

  }

  /**
   * t carries the clicked delegate item for the button methods; onDismiss is called here without
   * it.
   */
  interface Callback {
    fun onPositiveButtonClick(takeAction: Boolean, t: Any? = null)
    fun onNegativeButtonClick(takeAction: Boolean, t: Any? = null)
    fun onDismiss(takeAction: Boolean, t: Any? = null)
  }
}
