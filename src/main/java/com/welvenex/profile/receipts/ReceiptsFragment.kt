/*
 * Lists receipts page by page and opens the detail screen for a tapped one. onCreate builds the
 * adapter and a paged LiveData source whose boundary callbacks switch the LCE state between empty
 * and content. It observes that source with the fragment's lifecycle, so loading can start before
 * the view exists. onViewCreated styles the screen and attaches the adapter. A click stores the
 * receipt in the activity-shared ProfileViewModel, which ReceiptDetailsFragment reads, and then
 * navigates.
 */
package com.welvenex.profile.receipts

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.delegates.ReceiptDelegate
import com.welvenex.profile.viewmodel.ProfileViewModel
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.core.analytics.ScreenTracker
import welvenex.core.error.showError
import welvenex.core.model.ReceiptModel
import welvenex.core.repositories.ReceiptsRepo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ReceiptsFragment : BaseProfileListLceFragment() {

  private val profileViewModel: ProfileViewModel by sharedViewModel()
  private val screenTracker: ScreenTracker by inject()

  lateinit var adapter: ReceiptsPagedListDelegationAdapter

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    adapter = ReceiptsPagedListDelegationAdapter()
    adapter.setActionCallback(this)

    // 20 is the page size; ReceiptsRepo.Factory supplies the data source.
    val pagedListLiveData = LivePagedListBuilder(
        ReceiptsRepo.Factory(),
        20
    ).setBoundaryCallback(object : PagedList.BoundaryCallback<ReceiptModel>() {
      // context?.let skips the state change when the fragment is not attached.
      override fun onZeroItemsLoaded() {
        context?.let { showLceEmpty(it.getString(R.string.profile_settings_no_receipts)) }
        super.onZeroItemsLoaded()
      }

      override fun onItemAtEndLoaded(itemAtEnd: ReceiptModel) {
        context?.let { showLceContent() }
        super.onItemAtEndLoaded(itemAtEnd)
      }

      override fun onItemAtFrontLoaded(itemAtFront: ReceiptModel) {
        context?.let { showLceContent() }
        super.onItemAtFrontLoaded(itemAtFront)
      }
    }).build()

    // Each new PagedList shows the loading state first; content or the empty message appears once
    // a boundary callback fires.
    pagedListLiveData.observe(this) { paged ->
      showLceLoading()
      adapter.submitList(paged)
    }

  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.apply {
      lceContent.setBackgroundResource(R.color.off_white)
    }

    toolbar?.title = this.getString(R.string.profile_receipts_title)

    toolbar?.setBackgroundColor(
        ContextCompat.getColor(
            requireContext(),
            R.color.off_white
        )
    )
    binding.loadingHolder.root.background = ContextCompat.getDrawable(
        requireContext(),
        R.color.off_white
    )

    binding.recyclerView.adapter = adapter
  }

  override fun onResume() {
    super.onResume()
    screenTracker.trackScreen(this)
  }

  override fun onAction(action: AdapterDelegateAction) {
    // Other action types are ignored.
    if (action !is ReceiptDelegate.Action.ClickAction) return
    profileViewModel.logEventSpecificReceiptClick()
    profileViewModel.chosenReceipt = action.receipt
    try {
      // navigate throws when the action is not valid from the current destination, for example
      // after a second quick tap; the error is shown instead of crashing.
      findNavController().navigate(ReceiptsFragmentDirections.actionReceiptsFragmentToReceiptDetailsFragment())
    } catch (e: Exception) {
      showError(e)
    }
  }
}
