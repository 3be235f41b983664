/*
 * Shows the member's coffee card screen: a barcode with the member number, the balance and
 * discounts, and three tappable rows for topping up one's own card, topping up someone else's card
 * and scanning offers. onCreate wires the adapter's click callback, and onViewCreated subscribes
 * to the member resource stream and rebuilds the whole list on each Content. The top-up flows
 * check feature toggles and stored payment tokens, and with no usable payment method they prompt
 * card registration, started for a result. onActivityResult then reads the first member model and,
 * if it now has tokens, resumes the flow that matches the request code.
 */
package se.welvenex.app.fragments.coffeecard

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.welvenex.common.ui.EhDialog
import com.welvenex.common.util.SwishHandler
import com.welvenex.delegates.adapter.ItemDelegatesAdapter
import com.welvenex.delegates.delegates.DividerItem
import com.welvenex.delegates.delegates.IconAndTextDelegate
import com.welvenex.delegates.items.BarcodeItem
import com.welvenex.delegates.items.CardBalanceItem
import com.welvenex.delegates.items.IconAndTextItem
import com.welvenex.delegates.items.SpaceItem
import com.welvenex.scanner.ScannerActivity
import com.welvenex.topup.TopUpAmountDialogFragment
import com.welvenex.topup.TopUpBaseDialogFragment
import com.welvenex.topup.TopUpRecipientDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDispose

import welvenex.common.ui.PaddingViewModel
import welvenex.common.ui.adapterdelegates.AdapterDelegateAction
import welvenex.common.ui.adapterdelegates.AdapterDelegateItem
import welvenex.core.analytics.ScreenTracker
import welvenex.core.featuretoggle.EhFeatureToggles
import welvenex.core.livedata.LceResource
import welvenex.core.livedata.observeNonNull
import welvenex.core.livedata.toLiveData
import welvenex.core.model.MemberModel
import welvenex.core.prefs.EhPrefs
import welvenex.core.repositories.MemberRepo
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.rx.ignoreDisposable

import io.reactivex.BackpressureStrategy

import kotlinx.android.synthetic.main.fragment_coffee_card.view.*

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ViewModelOwner
import org.koin.android.viewmodel.ext.android.getViewModel

import se.welvenex.app.R

class CoffeeCardFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments in the same activity get the same instance; NONE
     * locking assumes access only from the main thread.
     */
    private val paddingViewModel: PaddingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<PaddingViewModel>(owner = { ViewModelOwner.from(requireActivity()) })
    }
    private val screenTracker: ScreenTracker by inject()
    private val memberRepo: MemberRepo by inject()
    private val featureToggles: EhFeatureToggles by inject()
    private val topUpValuesRepo: TopUpValuesRepo by inject()
    private val prefs: EhPrefs by inject()

    private lateinit var adapter: ItemDelegatesAdapter
    /**
     * Set only in onCreate when a context exists; the observer and the own top-up success callback
     * assume it has been set.
     */
    private lateinit var loaderDialog: AlertDialog

    /**
     * These two request codes tell onActivityResult which top-up flow to resume after card
     * registration; both are passed through showAddCardPrompt.
     */
    private val sStartTopUpOtherAfterCardRegistration = 1358
    internal val sStartTopUpCardRegistration = 1379

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        context?.let {
            loaderDialog = EhDialog.createLoaderDialog(it)
        }

        adapter = ItemDelegatesAdapter().apply {
            setActionCallback(object : AdapterDelegateAction.Callback {
                override fun onAction(action: AdapterDelegateAction) {
                    when (action) {
                        is IconAndTextDelegate.Action.ClickAction -> {
                            // Rows are told apart by comparing their text with the same string
                            // resources createData uses, so the texts must stay identical in both
                            // places; a row whose text matches none of these does nothing.
                            when {
                                action.item.text == getString(R.string.coffee_card_top_up_your_card) -> startTopUp()
                                action.item.text == getString(R.string.top_up_someone_elses_card) -> startTopUpOther()
                                action.item.text == getString(R.string.title_scan_offers) -> startScanner()
                            }
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coffee_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both edges get padding from the shared view model before the adapter is attached.
        paddingViewModel.applyTopPadding(requireView().recyclerView)
        paddingViewModel.applyBottomPadding(requireView().recyclerView)

        requireView().recyclerView.adapter = adapter

        // LATEST keeps only the newest member resource if emissions outrun the observer, and each
        // Content rebuilds the list from scratch.
        memberRepo.getMemberResourceObservable()
                .toLiveData(BackpressureStrategy.LATEST)
                .observeNonNull(this) {
                    // Error hides the spinner and the loader dialog but leaves the current items
                    // untouched, so the last rendered balance stays visible.
                    when (it) {
                        is LceResource.Content -> {
                            requireView().loadingHolder.visibility = View.GONE
                            loaderDialog.dismiss()
                            createData(it.data)
                        }

                        is LceResource.Loading -> {
                            requireView().loadingHolder.visibility = View.VISIBLE
                        }

                        is LceResource.Error -> {
                            requireView().loadingHolder.visibility = View.GONE
                            loaderDialog.dismiss()
                        }
                    }
                }
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen(this)
    }

    /**
     * Skipped entirely when the fragment has no context; otherwise it builds a fresh list and
     * replaces all adapter items.
     */
    private fun createData(member: MemberModel) {
        context?.let {
            val delegateItems = mutableListOf<AdapterDelegateItem>()

            // Barcode item
            delegateItems.add(
                    BarcodeItem(
                            prefs.memberNumberOrLogout,
                            "${it.getText(R.string.fragment_coffecard_membernumber)} ${prefs.memberNumberOrLogout}"
                    )
            )

            // Card balance item
            val topUpAmount = if (topUpValuesRepo.topUpValues.isNotEmpty()) {
                // Only the first configured top-up amount is passed to the balance item; with an
                // empty list a non-fatal exception is recorded and null is passed instead.
                topUpValuesRepo.topUpValues[0].amount
            } else {
                FirebaseCrashlytics.getInstance().recordException(Exception("No topUpValues"))
                null
            }

            delegateItems.add(
                    CardBalanceItem(
                            member.balance.currency,
                            member.balance.amount,
                            member.coffeeCardDiscount.eatIn,
                            member.coffeeCardDiscount.takeAway,
                            topUpAmount,
                            member.coffeeCardDiscount.remarks
                    )
            )

            // Space between
            delegateItems.add(SpaceItem("tiny", ContextCompat.getColor(it, R.color.white_two)))
            // The next row is clickable only with top-up values present and either paycard enabled
            // or Swish both enabled and installed; for example, values present, paycard off and
            // Swish enabled but not installed gives a non-clickable row.
            delegateItems.add(DividerItem(ContextCompat.getColor(it, R.color.white_four)))

            // Top up your card
            delegateItems.add(
                    IconAndTextItem(
                            icon = ContextCompat.getDrawable(it, R.drawable.ic_wallet)!!,
                            text = getString(R.string.coffee_card_top_up_your_card),
                            isClickable = topUpValuesRepo.topUpValues.isNotEmpty() && (featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!! || (featureToggles.PAYMENT_OPTION_SWISH_ENABLED!! && SwishHandler.isSwishInstalled(it)))
                    )
            )

            // Unlike the own-card row, the next row ignores Swish: it needs both paycard enabled
            // and top-up values present.
            delegateItems.add(DividerItem(ContextCompat.getColor(it, R.color.white_four)))

            // Top up someone elses card
            delegateItems.add(
                    IconAndTextItem(
                            icon = ContextCompat.getDrawable(it, R.drawable.ic_transfer)!!,
                            text = getString(R.string.top_up_someone_elses_card),
                            isClickable = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!! && topUpValuesRepo.topUpValues.isNotEmpty()
                    )
            )

            delegateItems.add(DividerItem(ContextCompat.getColor(it, R.color.white_four)))

            // Scan offers
            delegateItems.add(
                    IconAndTextItem(
                            icon = ContextCompat.getDrawable(it, R.drawable.ic_scanner)!!,
                            text = getString(R.string.title_scan_offers)
                    )
            )

            adapter.items = delegateItems
        }
    }

    /**
     * Started through the activity, so the scanner result goes to the activity's onActivityResult,
     * not this fragment's.
     */
    private fun startScanner() {
        val activity = activity
        if (activity != null) {
            activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe.example/scanner")), ScannerActivity.REQUEST_CODE)
        }
    }

    private fun startTopUp() {
        val swishAvailable = featureToggles.PAYMENT_OPTION_SWISH_ENABLED!! && SwishHandler.isSwishInstalled(context)
        // A null latest member model counts as having no card, because isNullOrEmpty is true for
        // null and the comparison then gives false.
        val hasPaymentCard = featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!! &&
                memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty() == false

        when {
            // The prompt appears only when neither method is usable; for example, Swish installed
            // but its toggle off, and no stored tokens, leads to the registration prompt.
            !swishAvailable && !hasPaymentCard ->
                showAddCardPrompt(sStartTopUpCardRegistration)
            else -> {
                TopUpAmountDialogFragment
                        .newInstance(null, null, false)
                        .setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                            override fun onSuccess() {
                                // The loader stays up until the observer sees the next Content or
                                // Error after the refetch.
                                loaderDialog.show()
                                memberRepo.fetchMember()
                            }
                        })
                        .show(childFragmentManager, TopUpAmountDialogFragment.TAG)
            }
        }
    }

    private fun startTopUpOther() {
        // The prompt is shown only when paycard is enabled and there are no tokens (or no member
        // model); with paycard disabled the recipient dialog opens directly. This dialog uses the
        // parent fragment manager and shows no loader on success.
        if (featureToggles.PAYMENT_OPTION_PAYCARD_ENABLED!! && memberRepo.latestMemberModel?.paymentTokens.isNullOrEmpty()) {
            showAddCardPrompt(sStartTopUpOtherAfterCardRegistration)
        } else {
            TopUpRecipientDialogFragment
                    .newInstance(false)
                    .setOnCompletedCallback(object : TopUpBaseDialogFragment.Callback {
                        override fun onSuccess() {
                            memberRepo.fetchMember()
                        }
                    })
                    .show(parentFragmentManager, TopUpRecipientDialogFragment.TAG)
        }
    }

    private fun showAddCardPrompt(request: Int) {
        // The subscription is not tied to the lifecycle, so the callback can run after detach;
        // activity?.let and the isAdded check guard that case. On error the member is null.
        memberRepo.getLatestMemberSingle().subscribe { member: MemberModel?, throwable: Throwable? ->
            activity?.let { activity ->
                val discount = if (request == sStartTopUpCardRegistration) {
                    // The eat-in discount is formatted with no decimals, so 10.0 gives "10%", 12.4
                    // gives "12%" and a missing member gives "0%". Only the own-card prompt uses
                    // it.
                    String.format("%.0f", member?.coffeeCardDiscount?.eatIn ?: 0.0) + "%"
                } else {
                    null
                }

                EhDialog.createDialog(activity,
                        message = when (request) {
                            sStartTopUpCardRegistration -> activity.getString(R.string.discount_if_register_credit_card, discount)
                            else -> activity.getString(R.string.dialog_topup_friend_no_bank_card_text)
                        },
                        title = activity.getString(R.string.first_register_credit_card),
                        positiveButtonText = activity.getString(R.string.general_ok_text),
                        positiveCallback = DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                            // Started from the fragment, so the result returns to this fragment's
                            // onActivityResult with the same request code.
                            if (isAdded) {
                                startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse("eh://app.cafe.example/register_pay_card")), request)
                            } else {
                                FirebaseCrashlytics.getInstance().recordException(Exception("CoffeeCardFragment wasn't currently added to its activity."))
                            }
                        }
                ).show()
            }
        }.ignoreDisposable()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // Only OK results for the two registration codes are handled here; every other result
            // goes to the superclass.
            resultCode == Activity.RESULT_OK && (requestCode == sStartTopUpCardRegistration || requestCode == sStartTopUpOtherAfterCardRegistration) -> {
                // Takes a single member model, and autoDispose drops the subscription if the
                // lifecycle ends before it arrives.
                memberRepo.getMemberModelObservable().firstOrError()
                        .autoDispose(AndroidLifecycleScopeProvider.from(this))
                        .subscribe { member ->
                            if (member.paymentTokens.isNotEmpty()) {
                                // The flow restarts only if the member now has payment tokens;
                                // otherwise nothing further happens and no message is shown.
                                when (requestCode) {
                                    sStartTopUpCardRegistration -> startTopUp()
                                    sStartTopUpOtherAfterCardRegistration -> startTopUpOther()
                                }
                            }
                        }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
