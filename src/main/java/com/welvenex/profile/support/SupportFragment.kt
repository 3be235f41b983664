/*
 * Shows the profile support screen as a list of faq, contacts and terms rows between the base
 * class's top and bottom items, rebuilt each time the member stream emits. A row tap reaches
 * onAction, which picks a handler by the row's label. The faq and terms handlers open deep links
 * for a result, so onActivityResult can close the activity when those screens exit upward.
 */
package com.welvenex.profile.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.ListItem
import com.welvenex.delegates.delegates.ListItemDelegate
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R

import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.repositories.MemberRepo

import io.reactivex.BackpressureStrategy

import org.koin.android.ext.android.inject

class SupportFragment : BaseProfileListLceFragment() {
  private val screenTracker: ScreenTracker by inject()
  private val memberRepo: MemberRepo by inject()
  private val adapter: EhDelegatesAdapter by inject()

  /**
   * Loading is shown before the member stream is subscribed, so the screen stays in loading until
   * the first non-null member arrives and populateViews calls showLceContent.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    showLceLoading()
    requireView().findViewById<CoordinatorLayout>(R.id.lce_content).setBackgroundResource(R.color.white_two)

    toolbar?.title = getString(R.string.profile_support_title)

    adapter.addDelegates(ListItemDelegate())
    adapter.setActionCallback(this)
    requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter as RecyclerView.Adapter<*>

    // With LATEST backpressure, only the newest member model is kept when emissions outpace the
    // observer, and every emission replaces the whole list.
    memberRepo.getMemberModelObservable().toLiveData(BackpressureStrategy.LATEST)
      .observeNonNull(this) {
        populateViews(it)
      }
  }

  override fun onResume() {
    super.onResume()
    screenTracker.trackScreen(this)
  }

  private fun populateViews(memberModel: MemberModel) {
    val itemList = mutableListOf<AdapterDelegateItem>().apply {
      addAll(getTopItems())
      add(ListItem(label = getString(R.string.profile_support_faq)))
      add(ListItem(label = getString(R.string.profile_support_contacts)))
      add(ListItem(label = getString(R.string.profile_support_terms)))
      addAll(getBottomItems())
    }

    adapter.setItems(itemList)

    showLceContent()
  }

  /**
   * Rows carry no id, so a click is matched by comparing its label with the same string resources
   * used in populateViews; a label matching none of the three does nothing.
   */
  override fun onAction(action: AdapterDelegateAction) {
    when (action) {
      is ListItemDelegate.Action.ClickAction -> {
        val label = action.item.label
        when (label) {
          getString(R.string.profile_support_faq) -> handleFAQ()
          getString(R.string.profile_support_contacts) -> handleContactSupport()
          getString(R.string.profile_support_terms) -> handleTerms()
        }
      }
    }
  }

  private fun handleTerms() {
    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe-app.example/membership_terms")), REQUEST_CODE)
  }

  private fun handleFAQ() {
    startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe-app.example/faq")), REQUEST_CODE)
  }

  // Closes the hosting activity when the opened screen was left via up navigation
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    when {
      requestCode == REQUEST_CODE -> {
        when {
          // Only an EXIT_TYPE extra equal to UP finishes the activity; a missing or different
          // extra falls through to default handling.
          data != null && data.hasExtra("EXIT_TYPE") && data.getStringExtra("EXIT_TYPE") == "UP" -> {
            requireActivity().finish()
          }
          else -> super.onActivityResult(requestCode, resultCode, data)
        }
      }
      else -> super.onActivityResult(requestCode, resultCode, data)
    }
  }

  companion object {
    /**
     * Both deep-link launches use this code, so onActivityResult handles their results alike.
     */
    const val REQUEST_CODE = 4578
  }
}
