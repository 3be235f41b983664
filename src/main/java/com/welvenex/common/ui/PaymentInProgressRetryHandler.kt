/*
 * Hides the retry button, the first message and the close button, centres the title and replaces
 * its text with the loading string, and shows the progress bar. It then calls onRetry directly;
 * the function neither suspends nor launches anything itself.
 */
package com.welvenex.common.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.welvenex.common.R
import welvenex.common.extensions.hide
import welvenex.common.extensions.show
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the Retry button click for payment in progress dialogs.
 *
 * Switches the dialog into its loading state before calling [onRetry].
 */
internal suspend fun CoroutineScope.handlePaymentInProgressRetry(
    dialog: View,
    retryButton: AppCompatButton,
    titleText: AppCompatTextView?,
    context: Context,
    messageOne: AppCompatTextView?,
    onRetry: () -> Unit
) {
    retryButton.hide()
    titleText?.gravity = Gravity.CENTER_HORIZONTAL

    // Both lookups may return null, and the safe calls then skip that view instead of failing.
    val progressBar = dialog.findViewById<ProgressBar>(R.id.progressBar)
    progressBar?.show()

    titleText?.text =
        context.getString(R.string.direct_payment_loading_text)
    messageOne?.hide()
    val btnClose = dialog.findViewById<AppCompatButton>(R.id.btnClose)
    btnClose?.hide()

    onRetry.invoke()
}
