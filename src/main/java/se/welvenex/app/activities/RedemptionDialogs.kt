/*
 * Two Activity extensions that build a redemption dialog and show it straight away: a loader, and
 * a success notice.
 */
package se.welvenex.app.activities

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.welvenex.common.ui.EhDialog
import welvenex.core.usecases.partner.RedemptionResponseModel
import se.welvenex.app.R

/**
 * The loader dialog shown while a redemption code is redeemed.
 */
typealias EhProgressDialog = AlertDialog

/**
 * Returned already shown, so the caller keeps it to dismiss later; cancelable decides whether back
 * can close it.
 */
fun Activity.showProgressDialog(cancelable: Boolean): EhProgressDialog =
    EhDialog.createLoaderDialog(
        this,
        getString(R.string.redemption_loading_message)
    ).apply {
        setCancelable(cancelable)
        show()
    }

fun Activity.showSuccessfullyRedeemed(response: RedemptionResponseModel) {
    // A blank message in the response falls back to the default success text.
    val message: String = if (response.message.isNotBlank())
        response.message else getString(R.string.redemption_successful_message)

    EhDialog.createDialog(
        this,
        title = getString(R.string.redemption_successful_title),
        body = message,
        positiveActionButtonText = getString(R.string.general_ok_text)
    ).apply {
        show()
    }
}
