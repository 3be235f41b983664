/*
 * Builds dialogs for errors: one from a BaseErrorClass with optional button text, and a separate
 * authentication alert.
 */
package welvenex.core.error

import android.app.Dialog
import android.content.Context

interface ErrorAlertFactory {
    fun simpleAlert(context: Context, errorClass: BaseErrorClass, buttonText: String? = null): Dialog
    fun simpleAuthenticationAlert(context: Context): Dialog
}
