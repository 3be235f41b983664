/*
 * Builds modal error dialogs styled with the app's main theme: a general alert for an error
 * object, and an authentication alert that restarts the process. Developer mode in prefs decides
 * whether the general alert adds a debug line from DebugPrint.
 */
package se.welvenex.app.errorhandling

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.view.ContextThemeWrapper
import com.welvenex.common.ui.EhDialog
import com.jakewharton.processphoenix.ProcessPhoenix
import welvenex.core.error.BaseErrorClass
import welvenex.core.error.ErrorAlertFactory
import welvenex.core.prefs.EhPrefs
import se.welvenex.app.R

class ErrorAlertFactoryImpl(private val prefs: EhPrefs) : ErrorAlertFactory {

    override fun simpleAlert(context: Context, errorClass: BaseErrorClass, buttonText: String?): Dialog {
        val title = errorClass.title
        // A null message becomes an empty body, and a null buttonText falls back to the localized
        // OK label.
        val message = errorClass.message ?: ""
        val contextThemeWrapper = ContextThemeWrapper(context, R.style.MainTheme)
        val errorBody = createErrorBody(errorClass)
        val buttonTextOrDefault = buttonText ?: context.getString(R.string.general_ok_text)

        val dialog = EhDialog.createDialog(title = title, body = message, context = contextThemeWrapper, body2 = errorBody, positiveActionButtonText = buttonTextOrDefault)
        // Neither the back key nor a touch outside dismisses the dialog, so the user must act
        // through its button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun createErrorBody(err: BaseErrorClass): String? {
        // Only a true flag adds the DebugPrint line; otherwise body2 is null.
        if(prefs.DEVELOPER_MODE == true){
            return DebugPrint.toString(err)
        } else{
            return null
        }
    }

    override fun simpleAuthenticationAlert(context: Context): Dialog {
        // Its button restarts the app process through ProcessPhoenix rather than returning to the
        // current screen.
        val dialog = EhDialog.createDialog(
            title = context.getString(R.string.dialog_autherror_title),
            body = context.getString(R.string.dialog_autherror_text),
            context = ContextThemeWrapper(context, R.style.MainTheme),
            positiveActionButtonText = context.getString(R.string.dialog_autherror_button),
            positiveActionButtonClickListener = { _: DialogInterface, _: Int ->
                ProcessPhoenix.triggerRebirth(context)
            }
        )

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
