/*
 * Sends an account deletion request for the given number through the Koin-supplied
 * DeleteAccountAPI and passes the raw response body on unchanged.
 */
package welvenex.core.usecases.deleteaccount

import welvenex.api.beproud.models.CreateAccountDeletionRequest
import welvenex.api.doeapi.DeleteAccountAPI
import welvenex.core.usecases.SingleUseCase
import io.reactivex.Single
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteAccountUseCase(
    private val myWelveNexNumber: String,
    private val createAccountDeletionRequest: CreateAccountDeletionRequest,
) : SingleUseCase<ResponseBody>(), KoinComponent {

    private val deleteAccountAPI: DeleteAccountAPI by inject()

    /**
     * No mapping or error handling here; any API failure reaches subscribers as-is.
     */
    override fun createSingle(): Single<ResponseBody> =
        deleteAccountAPI.deleteUserAccount(myWelveNexNumber, createAccountDeletionRequest)

}
