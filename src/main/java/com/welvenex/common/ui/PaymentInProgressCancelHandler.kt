package com.welvenex.common.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Handles the Cancel button click for payment in progress dialogs.
 */
internal suspend fun CoroutineScope.handlePaymentInProgressCancel(
    onCancel: () -> Unit
) {
    // The receiver scope is not used; the cancel action runs directly.
    onCancel.invoke()
}
