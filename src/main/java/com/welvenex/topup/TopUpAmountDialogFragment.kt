/*
 * Lets the member choose a top-up amount and then opens the payment method step. Values come from
 * the repository, which is observed for the view's lifetime, and every emission rebuilds the
 * list's adapter. A tap stores the value, shows any reward punches and enables both continue
 * controls. Continuing passes the value, the recipient and the callback to the next dialog and
 * dismisses this one.
 */
package com.welvenex.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welvenex.topup.databinding.FragmentTopUpAmountBinding
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import welvenex.core.repositories.TopUpValuesRepo
import welvenex.core.usecases.topup.TopupValueModel
import org.koin.android.ext.android.inject

/**
 * First step of a top-up: the member picks one of the top-up values; the payment method step
 * follows.
 */
class TopUpAmountDialogFragment : TopUpBaseDialogFragment() {

    /**
     * Set only between onCreateView and onDestroyView; reading binding outside that window throws.
     */
    private var _binding: FragmentTopUpAmountBinding? = null
    private val binding get() = _binding!!

    private val topUpValuesRepo: TopUpValuesRepo by inject()

    /**
     * Null until the member taps a value; both continue controls stay disabled while it is null.
     */
    private var selectedValue: TopupValueModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTopUpAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.text = getString(
            if (isTopUpToFriend) R.string.top_up_someone_elses_card else R.string.top_up_select_amount_title
        )
        binding.tvFikaPoints.hide()
        setUpContinueButton()

        // Tied to the view's lifecycle, so emissions stop at onDestroyView and never reach a
        // cleared binding.
        topUpValuesRepo.topUpValuesObserver.observe(viewLifecycleOwner) { values ->
            binding.recyclerView.adapter = TopUpAmountAdapter(values, object : TopUpAmountAdapter.OnValueSelectedCallback {
                override fun onValueSelected(value: TopupValueModel) {
                    selectedValue = value
                    showRewardPunches(value)
                    setUpContinueButton()
                }
            })
        }
        topUpValuesRepo.fetchTopUpValues {
            // Without values (none cached either) there is nothing to choose from.
            if (topUpValuesRepo.topUpValues.isEmpty()) {
                completedCallback?.onError()
                // Tolerates state loss, because the fetch may finish after the fragment's state
                // has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showRewardPunches(value: TopupValueModel) {
        // A null count counts as zero. For example, 3 punches fills the subtitle with "3" and
        // shows it, while 0 or null hides it.
        val punches = value.rewardPunchCount ?: 0
        if (punches > 0) {
            binding.tvFikaPoints.text = getString(R.string.topup_confirmation_attributed_subtitle, punches.toString())
            binding.tvFikaPoints.show()
        } else {
            binding.tvFikaPoints.hide()
        }
    }

    private fun setUpContinueButton() {
        binding.viewButton.isEnabled = selectedValue != null
        binding.btnCOntinue.isEnabled = selectedValue != null
        // The listeners read selectedValue at click time, so re-setting them after each choice
        // always acts on the latest value.
        binding.viewButton.setOnClickListener { selectedValue?.let { onValueChosen(it) } }
        binding.btnCOntinue.setOnClickListener { selectedValue?.let { onValueChosen(it) } }
    }

    private fun onValueChosen(value: TopupValueModel) {
        TopUpPaymentMethodDialogFragment
            // Shown on an activity's fragment manager there is no parent fragment: the activity
            // then receives the web payment's result.
            .newInstance(value, recipientPhoneNumber, screenName, tryToHandleSwishEvent, parentFragment == null)
            .setOnCompletedCallback(completedCallback)
            .show(parentFragmentManager, TopUpPaymentMethodDialogFragment.TAG)
        // This step closes only after the next one has been shown on the same fragment manager.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        var TAG = "TopUpAmountDialogFragment"

        /**
         * displayAutoTopUp, insideAutoTopUp and swishSelected are taken as the callers pass them;
         * this step offers no automatic top-up and no method choice.
         */
        @JvmStatic
        fun newInstance(
            displayAutoTopUp: Boolean = false,
            insideAutoTopUp: Boolean = false,
            swishSelected: Boolean = false,
            screenName: String = "",
            recipientPhoneNumber: String = ""
        ): TopUpAmountDialogFragment {
            // Only the recipient number and the screen name are stored. The base class getters
            // therefore fall back to their defaults, so tryToHandleSwishEvent reads true.
            return TopUpAmountDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(sBundleDataRecipientPhoneNumber, recipientPhoneNumber)
                    putString(sBundleDataScreenName, screenName)
                }
            }
        }
    }
}
