/*
 * Ends a failed redemption by closing any stored progress dialog and then showing the mapped error
 * on the activity.
 */
package se.welvenex.app.activities

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

internal class HandleRedemptionCodeErrorHandler(
    private val loadingDialog: Ref.ObjectRef<AlertDialog>,
    private val activity: MainActivity
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        // The ?. skips dismissal when nothing has been stored in the reference yet.
        loadingDialog.element?.dismiss()
        // The mapper turns the raw Throwable into the BaseErrorClass that showBaseError takes.
        activity.showBaseError(activity.baseErrorMapper.toBaseError(e))
    }
}
