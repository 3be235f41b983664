/*
 * Shows the member's payment cards as a list and lets the user add a card, pick the preferred one
 * or remove one. Card data arrives only through the member observable, and each emission rebuilds
 * the whole adapter list in populateViews. Taps on list items come back through onAction and
 * become view model calls, with the loading state shown until populateViews runs again and shows
 * the content. A successful return from the add-card screen triggers a member fetch instead of
 * editing the list locally.
 */
package com.welvenex.profile.payment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.welvenex.common.util.Constants
import com.welvenex.delegates.adapter.EhDelegatesAdapter
import com.welvenex.delegates.delegates.PaymentCardDelegate
import com.welvenex.delegates.delegates.PaymentCardDelegate.Action.ClickPreferredCard
import com.welvenex.delegates.delegates.PaymentCardDelegate.Action.ClickRemoveCard
import com.welvenex.delegates.items.PaymentCardItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.profile.BaseProfileListLceFragment
import com.welvenex.profile.R
import com.welvenex.profile.viewmodel.ProfileViewModel

import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.model.PaymentTokenModel
import welvenex.core.model.getSimplifiedCardIssuer
import welvenex.core.model.isNotPreferred
import welvenex.core.repositories.MemberRepo

import io.reactivex.BackpressureStrategy

import org.koin.android.ext.android.inject

class SettingsPayCardsFragment : BaseProfileListLceFragment() {
    private val profileViewModel: ProfileViewModel by inject()
    private val screenTracker: ScreenTracker by inject()
    private val memberRepo: MemberRepo by inject()
    private val adapter: EhDelegatesAdapter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loadingHolder.root.setBackgroundResource(R.color.off_white)
        binding.lceContent.setBackgroundResource(R.color.off_white)
        toolbar?.title = getString(R.string.profile_settings_manage_cards)

        binding.btnAddPaymentCard.show()
        binding.btnAddPaymentCard.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(Constants.SettingsIntents.ADD_CARD.uri))
            // The same request code is matched in onActivityResult, where it triggers a member
            // fetch on success.
            startActivityForResult(i, CardRegistrationActivity.DEFAULT_REQUEST_CODE)
        }

        // Registers this fragment as the adapter's action callback, so taps on card rows reach
        // onAction.
        adapter.setActionCallback(this)
        binding.recyclerView.adapter = adapter as RecyclerView.Adapter<*>

        // LATEST keeps only the newest member model when emissions outpace the observer, and the
        // observation is tied to the view lifecycle so it stops when the view is destroyed.
        memberRepo.getMemberModelObservable()
                .toLiveData(BackpressureStrategy.LATEST)
                .observeNonNull(viewLifecycleOwner) { memberModel ->
                    if (memberModel.paymentTokens.size == 1) {
                        // A single card is always made the preferred one
                        memberModel.paymentTokens.first()
                            .takeIf(PaymentTokenModel::isNotPreferred)?.let {
                                // The list below is still built from the current model, so until a
                                // new model arrives the lone card shows as not preferred.
                                profileViewModel.setPreferredCard(it.tokenKey, true)
                            }

                    }
                    populateViews(memberModel)
                }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    private fun populateViews(memberModel: MemberModel) {
        // With no cards the empty state is shown, and the adapter's previous items are left as
        // they were.
        if (memberModel.paymentTokens.isNotEmpty()) {
            with(mutableListOf<AdapterDelegateItem>()) {
                memberModel.paymentTokens.forEach {
                    // Each card is followed by a spacer row, so two cards give four adapter items,
                    // and the last item is always a spacer.
                    addAll(listOf(
                            it.toPaymentCardItem(memberModel.paymentTokens.size),
                            SpaceItem(size = "nano", backgroundColor = ContextCompat.getColor(requireContext(), R.color.white_two))))
                }
                adapter.setItems(this)
            }
            // This is the only place that leaves the loading state set by the card actions, so the
            // spinner stays up until the member observable emits again.
            showLceContent()
            binding.emptyHolderNoPaymentCard.root.hide()
        } else {
            showLcePaymentEmpty()
        }
    }

    override fun onAction(action: AdapterDelegateAction) {
        if (action is PaymentCardDelegate.Action) {
            handlePaymentCardItemClick(action = action)
        }
    }

    private fun handlePaymentCardItemClick(action: PaymentCardDelegate.Action) {
        when (action) {
            is ClickPreferredCard -> {
                // Tapping the card that is already preferred does nothing and shows no loading
                // state.
                if (!action.paymentCardItem.preferred) {
                    showLceLoading()
                    profileViewModel.setPreferredCard(action.paymentCardItem.tokenKey, true)
                }
            }
            is ClickRemoveCard -> {
                // Loading stays visible until a new member model reaches populateViews.
                showLceLoading()
                profileViewModel.deletePaymentCard(action.paymentCardItem.tokenKey)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            CardRegistrationActivity.DEFAULT_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled or failed registration leaves the current list untouched.
                    memberRepo.fetchMember()
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The check mark is shown only when there is more than one card, so a single card, which is
     * made preferred automatically, gets none; the drawable lookup throws if it returns null.
     */
    private fun PaymentTokenModel.toPaymentCardItem(totalItems: Int): PaymentCardItem {

        return PaymentCardItem(
            tokenKey = this.tokenKey,
            cardNumberMasked = this.cardNumberMasked,
            preferred = this.preferred,
            cardIssuer = this.getSimplifiedCardIssuer(),
            icon = ContextCompat.getDrawable(binding.recyclerView.context, R.drawable.ic_pay_card)!!,
            showCheckMark = totalItems > 1)
    }
}
