/*
 * Callback that dismisses the progress dialog it was built with each time it is invoked.
 */
package welvenex.feature.preorder

import androidx.appcompat.app.AlertDialog

internal class OrderFinalizeProgressDismisser(
    private val orderFinalizeProgressDialog: AlertDialog
) : () -> Unit {

    override fun invoke() {
        orderFinalizeProgressDialog.dismiss()
    }
}
