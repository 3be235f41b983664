/*
 * Reacts to each state of a redemption request. Loading opens a progress dialog and keeps it in
 * the mutable reference. Content closes that dialog and shows the redeemed data. Error throws the
 * held error out of invoke.
 */
package se.welvenex.app.activities

import androidx.appcompat.app.AlertDialog
import welvenex.core.livedata.LceResource
import welvenex.core.usecases.partner.RedemptionResponseModel
import kotlin.jvm.internal.Ref

internal class HandleRedemptionCodeResourceHandler(
    private val loadingDialog: Ref.ObjectRef<AlertDialog>,
    private val activity: MainActivity
) : Function1<LceResource<RedemptionResponseModel>, Unit> {
    override fun invoke(resource: LceResource<RedemptionResponseModel>) {
        if (resource is LceResource.Error) {
            // The dialog is left open here, so the code that catches this throw must close it.
            throw resource.error
        } else if (resource is LceResource.Loading) {
            // The dialog is stored in the reference so that the Content branch, or any other
            // holder of the reference, can dismiss it later.
            loadingDialog.element = activity.showProgressDialog(false)
        } else if (resource is LceResource.Content) {
            loadingDialog.element?.dismiss()

            activity.showSuccessfullyRedeemed(resource.data)
        }
    }
}
