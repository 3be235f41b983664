/*
 * Collects and checks the recipient's phone number before the amount step. A valid number,
 * normalised where possible, goes to a new amount dialog together with the screen name and the
 * same callback, and this dialog closes. An invalid number only shows an error and keeps the
 * dialog open.
 */
package com.welvenex.topup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.welvenex.common.util.HelperFunctions

/**
 * First step of topping up someone else's card: the member enters the recipient's phone number;
 * the amount step follows with that number.
 */
class TopUpRecipientDialogFragment : TopUpBaseDialogFragment() {

    /**
     * No binding is kept; views are found directly, so nothing needs clearing when the view is
     * destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_top_up_recipient, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputLayout = view.findViewById<TextInputLayout>(R.id.textInputLayout)
        val input = view.findViewById<TextInputEditText>(R.id.textInputEditText)

        view.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // Null text becomes empty, and surrounding spaces are dropped before validation.
            val phoneNumber = input.text?.toString().orEmpty().trim()
            if (!HelperFunctions.isValidPhoneNumber(requireContext(), phoneNumber)) {
                inputLayout.error = getString(R.string.Invalid_phone_number_error_title)
            } else {
                // Clears any earlier error before moving on.
                inputLayout.error = null
                TopUpAmountDialogFragment
                    .newInstance(
                        screenName = screenName,
                        recipientPhoneNumber = HelperFunctions.fixPhoneNumber(requireContext(), phoneNumber) ?: phoneNumber
                    )
                    .setOnCompletedCallback(completedCallback)
                    .show(parentFragmentManager, TopUpAmountDialogFragment.TAG)
                dismiss()
            }
        }
    }

    /**
     * newInstance sets an empty Bundle, so requireArguments in the base class does not throw and
     * its getters read their defaults.
     */
    companion object {
        var TAG = "TopUpRecipientDialogFragment"

        /**
         * insideAutoTopUp is taken as the callers pass it; a top-up for someone else is never
         * automatic.
         */
        @JvmStatic
        fun newInstance(insideAutoTopUp: Boolean = false): TopUpRecipientDialogFragment =
            TopUpRecipientDialogFragment().apply { arguments = Bundle() }
    }
}
