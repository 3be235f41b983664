package se.welvenex.app.activities

import androidx.appcompat.app.AlertDialog
import com.welvenex.common.ui.EhDialog
import welvenex.core.livedata.LceResource
import welvenex.core.usecases.partner.RedemptionResponseModel
import kotlin.jvm.internal.Ref
import se.welvenex.app.R

/**
 * Drives the redemption dialogs from each resource state. The loader dialog lives in a shared Ref
 * so the error handler can dismiss the same instance.
 */
internal class HandleRedemptionCodeResourceHandler(
    private val loadingDialog: Ref.ObjectRef<AlertDialog>,
    private val activity: MainActivity
) : Function1<LceResource<RedemptionResponseModel>, Unit> {
    override fun invoke(resource: LceResource<RedemptionResponseModel>) {
        if (resource is LceResource.Error) {
            // Rethrowing sends the error to the stream's error callback, which dismisses the
            // loader and shows a mapped error.
            throw resource.error
        } else if (resource is LceResource.Loading) {
            // Each Loading state replaces the stored dialog without dismissing the previous one.
            loadingDialog.element =
                EhDialog.createLoaderDialog(
                    activity,
                    activity.getString(R.string.redemption_loading_message)
                )
            loadingDialog.element?.show()
        } else if (resource is LceResource.Content) {
            // Dismiss the loader before the result dialog so the two never stack; a null element
            // is skipped.
            loadingDialog.element?.dismiss()

            // A blank server message, such as whitespace only, falls back to the local success
            // text.
            val message: String = if (resource.data.message.isNotBlank())
                resource.data.message else activity.getString(R.string.redemption_successful_message)

            EhDialog.createDialog(
                activity,
                title = activity.getString(R.string.redemption_successful_title),
                message = message,
                positiveText = activity.getString(R.string.general_ok_text)
            ).apply {
                show()
            }
        }
    }
}
