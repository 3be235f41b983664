/*
 * Immutable state for the error code 707 flow; every field defaults to off or null.
 */
package welvenex.feature.preorder.domain

import com.welvenex.events.model.DirectPaymentSuccess

data class ErrorCode707State(
    val isEnabled: Boolean = false,
    val showTimePicker: Boolean = false,
    val directPaymentSuccess: DirectPaymentSuccess? = null,
    val error: Throwable? = null
)
