package welvenex.api.doeapi

import welvenex.api.beproud.models.CreateAccountDeletionRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Path

/**
 * Deletes a user's account
 */
interface DeleteAccountAPI {
    /**
     * Deletes all account data for a specific customer.
     */
    @HTTP(method = "DELETE", path = "api/Member/v1/{myWelveNexNumber}", hasBody = true)
    fun deleteUserAccount(
        @Path("myWelveNexNumber") myWelveNexNumber: String,
        @Body createAccountDeletionRequest: CreateAccountDeletionRequest?
    ): Single<ResponseBody>
}
